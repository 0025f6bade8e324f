/*
 * Maps each insert kind to the string expected in an insert's "type" field.
 */
package com.renmetix.androidcore.engine.inserts

enum class InsertType(val code: String) {
    TEXT("text"),
    CHANNEL_TILE("channelTile"),
    ARTICLES("articles"),
    ARTICLE("article"),
    SURVEY("survey"),
    POLL("s_poll"),
    QUIZ("quiz"),
    AD_PLUGIN("plugin_ad"),
    AD_IMG("img"),
    PLUGIN("plugin"),
    IMAGE("image"),
    CHANNELS("channels"),
    EVENT_HEADER("eventHeader"),
    LOGIN("login"),
    WEB("web");

    companion object {
        fun fromCode(code: String): InsertType? {
            // Exact, case-sensitive match over all entries; any unlisted code gives null.
            return InsertType.entries.find { it.code == code }
        }
    }
}
