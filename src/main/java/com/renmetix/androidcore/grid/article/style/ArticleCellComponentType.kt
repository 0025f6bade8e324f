/*
 * Names the parts of an article cell by string code; fromCode returns the entry whose code matches
 * exactly, or null when none does.
 */
package com.renmetix.androidcore.grid.article.style

enum class ArticleCellComponentType(val type: String){
    BYLINE("byline"),
    TITLE("title"),
    MEDIA("media"),
    BODY("body");

    companion object {
        fun fromCode(code: String): ArticleCellComponentType? {
            return values().firstOrNull { it.type == code }
        }
    }

}
