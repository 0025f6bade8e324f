/*
 * Lists the settings module kinds, each tied to a string code, and maps a code back to its kind.
 */
package com.renmetix.androidcore.content.settings

import com.renmetix.androidcore.engine.table.TableItemKey

enum class SettingsModuleType(override val code: String): TableItemKey {

    PREFERENCES("preferences"),
    PLUGIN("plugin"),
    ARTICLE("article"),
    BOOKMARKS("bookmarks"),
    PEOPLE_FINDER("peoplefinder"),
    USER_PROFILE("userProfile"),
    EDIT_USER_PROFILE("editUserProfile"),
    USER_ACCOUNT("userAccount"),
    SURVEY("survey"),
    POLL("poll"),
    WIZARD("wizard"),
    NOTIFICATIONS("notifications"),
    LANGUAGE("language"),
    CHANNEL("channel"),
    SEARCH("search"),
    VIEW_RAW_TEXT("viewRawText"),
    DEBUG("debug"),
    URL("url"),
    APP_PREFERENCES("appPreferences");

    companion object {
        /**
         * Matches the exact, case-sensitive code by a linear scan: "peoplefinder" gives
         * PEOPLE_FINDER, while "peopleFinder" or an unknown code gives null.
         */
        fun fromCode(code: String): SettingsModuleType? =
            SettingsModuleType.values().firstOrNull { it.code == code }
    }
}
