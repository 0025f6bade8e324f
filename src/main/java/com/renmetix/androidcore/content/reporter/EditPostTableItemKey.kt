/*
 * Names the editor table's rows, each with a string code; fromCode maps a code back to its key and
 * returns null when no entry matches.
 */
package com.renmetix.androidcore.content.reporter

import com.renmetix.androidcore.engine.table.TableItemKey

enum class EditPostTableItemKey(override val code: String) : TableItemKey {
    TITLE("title"),
    SOURCE("source"),
    PUBLICATION_DATE("publication_date"),
    IMAGE("image"),
    MEDIA("media"),
    TAGS("tags"),
    CONTENT("content");

    companion object {
        fun fromCode(code: String): EditPostTableItemKey? {
            return values().find { it.code == code }
        }

    }
}
