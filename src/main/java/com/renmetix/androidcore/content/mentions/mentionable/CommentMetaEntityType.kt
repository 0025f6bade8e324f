/*
 * Maps each entity kind to the string stored under the JSON "type" key; fromCode returns null for
 * any unmatched code.
 */
package com.renmetix.androidcore.content.mentions.mentionable

enum class CommentMetaEntityType(val code: String) {
    USER_MENTION("user_mention"),
    URL("url");

    companion object {
        fun fromCode(code: String): CommentMetaEntityType? {
            return values().firstOrNull { it.code == code }
        }
    }
}
