/*
 * Names the icons for empty-content messages by string code; fromCode matches codes exactly and
 * returns null otherwise, and each icon's image is a LocalImageResource named from its code.
 */
package com.renmetix.androidcore.engine.styling

/**
 * The icon to show with an empty message.
 */
enum class EmptyIcon(val code: String) {
    COMMENTS("comments"),
    REPLIES("replies"),
    BOOKMARKS("bookmarks"),
    CHANNEL("channel"),
    USER_CHANNEL("userChannel"),
    CONVERSATION("conversation"),
    CONVERSATIONS("conversations"),
    DETAIL_VIEW("detailView"),
    DRAFTS("drafts"),
    ERROR("error"),
    PROFILES("profiles"),
    SEARCH("search"),
    NOTIFICATIONS("notifications"),
    FALLBACK("fallback");

    companion object {
        fun fromCode(code: String): EmptyIcon? =
            values().find {
                it.code == code
            }
    }

    /**
     * For example, USER_CHANNEL gives the resource name empty_userChannel.
     */
    val image: LocalImageResource
        get() = LocalImageResource("empty_$code")
}
