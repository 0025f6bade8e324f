/*
 * Lists the grid layout kinds, ties each to a string code, and looks a kind up from its code.
 */
package com.renmetix.androidcore.grid

enum class GridLayoutType(val code: String) {
    COLUMNS("columns"),
    ROWS("rows"),
    REVERSED_LINEAR("reversedLinear"),
    FLEX_BOX("flexBox"),
    CAROUSEL("carousel"),
    BRICKS("bricks"),
    BAR("bar"),
    CARDS("cards");

    companion object {
        /**
         * Compares the code exactly, case included, against each constant in declaration order; an
         * unknown code returns null rather than throwing.
         */
        fun fromCode(code:String): GridLayoutType? {
            for (gridLayoutType in GridLayoutType.values()) {
                if (gridLayoutType.code == code) {
                    return gridLayoutType
                }
            }
            return null
        }
    }
}
