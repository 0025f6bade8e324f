/*
 * Ties each configuration section to its string code; fromCode scans the constants in declaration
 * order and returns null when no code matches exactly, case included.
 */
package com.renmetix.androidcore.engine.config

enum class ConfigKey(val code: String) {
    PEOPLEFINDER("peopleFinder"),
    BOOKMARKS("bookmarks"),
    SHARE("share"),
    COMMENTS("comments"),
    LIKE("like"),
    YAMMER("yammer"),
    REPORTER("reporter"),
    PLUGINS("plugins"),
    MEDIA("media"),
    GENERAL("general"),
    NOTIFICATION_CENTER("notificationCenter"),
    MESSENGER("messenger"),
    APP_UPDATE("appUpdate"),
    BEHAVIOR("behavior"),
    SEARCH("search");
    companion object {
        fun fromCode(code: String) = values().find { it.code == code }
    }
}
