/*
 * Lists the spacing properties that Spacing.valuesFor gives numbers for, each tied to a camelCase
 * string code that fromCode resolves back to the entry.
 */
package com.renmetix.androidcore.engine.styling

/**
 * A list of spacings that versions of the application may want to have their own specific numeric values for.
 */
enum class SpacingProperty(val code: String) {
    /**
     * Each code is the camelCase form of the entry name, so CELL_VERTICAL_GAP is
     * "cellVerticalGap".
     */
    CELL_VERTICAL_GAP("cellVerticalGap"),
    CELL_HORIZONTAL_GAP("cellHorizontalGap"),
    CELL_PADDING_TOP("cellPaddingTop"),
    CELL_PADDING_BOTTOM("cellPaddingBottom"),
    CELL_PADDING_LEFT("cellPaddingLeft"),
    CELL_PADDING_RIGHT("cellPaddingRight"),
    SCREEN_EDGE_MARGIN_TOP("screenEdgeMarginTop"),
    SCREEN_EDGE_MARGIN_BOTTOM("screenEdgeMarginBottom"),
    SCREEN_EDGE_MARGIN_LEFT("screenEdgeMarginLeft"),
    SCREEN_EDGE_MARGIN_RIGHT("screenEdgeMarginRight"),
    GRID_MAGAZINE_EDGE_PADDING("gridMagazineEdgePadding"),
    GRID_MAGAZINE_VERTICAL_GAP("gridMagazineVerticalGap"),
    GRID_MAGAZINE_HORIZONTAL_GAP("gridMagazineHorizontalGap"),
    CHANNELS_GRID_EDGE_PADDING("channelsGridEdgePadding"),
    CHANNELS_GRID_VERTICAL_GAP("channelsGridVerticalGap"),
    CHANNELS_GRID_HORIZONTAL_GAP("channelsGridHorizontalGap"),
    TEXT_FIELD_INSET_VERTICAL("textFieldInsetVertical"),
    TEXT_FIELD_INSET_HORIZONTAL("textFieldInsetHorizontal"),
    HTML_LINE_HEIGHT("htmlLineHeight");

    companion object {
        /**
         * This is a linear, exact, case-sensitive search that returns null for an unknown code.
         * For example, "htmlLineHeight" gives HTML_LINE_HEIGHT, but "HTML_LINE_HEIGHT" gives null.
         */
        fun fromCode(code: String): SpacingProperty? = entries.find { it.code == code }
    }
}
