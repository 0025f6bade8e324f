/*
 * Lists the system channel kinds with their category strings; fromCode returns the matching entry,
 * or null for an unknown code.
 */
package com.renmetix.androidcore.engine.database.models

enum class SystemChannelType(val type: String) {
    BOOKMARKS("bookmarks_channel"),
	SEARCH("search_channel");

	companion object {
        fun fromCode(code: String): SystemChannelType? {
            return values().firstOrNull { it.type == code }
        }

	}
}
