/*
 * Lists the article cell variants by string code; fromCode returns null for unknown codes.
 */
package com.renmetix.androidcore.grid.article

enum class ArticleCellType(val code: String) {
    NORMAL("normal"),
    SOCIAL("social"),
    COMPACT("compact"),
    ;

    companion object {
        fun fromCode(code: String) = values().find { it.code == code }
    }
}
