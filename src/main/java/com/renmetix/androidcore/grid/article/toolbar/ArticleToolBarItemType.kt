package com.renmetix.androidcore.grid.article.toolbar

/**
 * Defines the types of toolbar items that can be displayed in the article view.
 *
 * These types represent the various actions and information that can be presented to the user.
 *
 * @property SHARE Represents the share action.
 * @property BOOKMARK Represents the bookmark action.
 * @property COMMENTS Represents the comments section.
 * @property LIKE Represents the like action.
 * @property LIKE_MODERN Represents the modern like action.
 * @property AUTHOR Represents the author information.
 * @property SOURCE Represents the source information.
 * @property DATE Represents the date information.
 * @property EDIT Represents the edit action.
 */
enum class ArticleToolBarItemType(val code: String) {
    SHARE("share"),
    BOOKMARK("bookmark"),
    COMMENTS("comments"),
    LIKE("like"),
    LIKE_MODERN("like_modern"),
    AUTHOR("author"),
    SOURCE("source"),
    DATE("date"),
    EDIT("edit");

    companion object {
        /**
         * Matches the code exactly, so case counts, and an unknown code gives null instead of
         * throwing. Codes must stay unique, because the first constant in declaration order wins.
         */
        fun fromCode(code: String): ArticleToolBarItemType? {
            return values().firstOrNull { it.code == code }
        }
    }

}
