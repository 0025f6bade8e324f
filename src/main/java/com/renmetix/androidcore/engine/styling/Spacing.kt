/*
 * Defines named spacing levels and a table that gives each SpacingProperty a set of numbers for
 * those levels. value(property) first picks the table row for the property through valuesFor, then
 * asks that SpacingValues row for the number matching this level. fromCode turns a string code
 * into a level.
 */
package com.renmetix.androidcore.engine.styling

/**
 * code is private and is read only by fromCode.
 */
enum class Spacing(private val code: String) {

    NONE("none"),
    TIGHT("tight"),
    NORMAL("normal"),
    LOOSE("loose");

    companion object {
        /**
         * This is an exact, case-sensitive match that returns null for unknown text, so "Normal"
         * gives null.
         */
        fun fromCode(code: String): Spacing? = entries.find { it.code == code }

        /**
         * The when has no else branch, so adding a SpacingProperty entry without a row here fails
         * to compile. Each row passes only none, normal and loose, and every call builds a new
         * SpacingValues.
         */
        fun valuesFor(property: SpacingProperty): SpacingValues =
            when (property) {
                SpacingProperty.CELL_VERTICAL_GAP -> SpacingValues(none = 4.0f, normal = 16.0f, loose = 20.0f)
                SpacingProperty.CELL_HORIZONTAL_GAP -> SpacingValues(none = 4.0f, normal = 16.0f, loose = 20.0f)
                SpacingProperty.CELL_PADDING_TOP -> SpacingValues(none = 8.0f, normal = 16.0f, loose = 32.0f)
                SpacingProperty.CELL_PADDING_BOTTOM -> SpacingValues(none = 8.0f, normal = 16.0f, loose = 32.0f)
                SpacingProperty.CELL_PADDING_LEFT -> SpacingValues(none = 8.0f, normal = 16.0f, loose = 32.0f)
                SpacingProperty.CELL_PADDING_RIGHT -> SpacingValues(none = 8.0f, normal = 16.0f, loose = 32.0f)
                SpacingProperty.SCREEN_EDGE_MARGIN_TOP -> SpacingValues(none = 0.0f, normal = 8.0f, loose = 16.0f)
                SpacingProperty.SCREEN_EDGE_MARGIN_BOTTOM -> SpacingValues(none = 0.0f, normal = 8.0f, loose = 16.0f)
                SpacingProperty.SCREEN_EDGE_MARGIN_LEFT -> SpacingValues(none = 0.0f, normal = 8.0f, loose = 16.0f)
                SpacingProperty.SCREEN_EDGE_MARGIN_RIGHT -> SpacingValues(none = 0.0f, normal = 8.0f, loose = 16.0f)
                SpacingProperty.GRID_MAGAZINE_EDGE_PADDING -> SpacingValues(none = 0.0f, normal = 8.0f, loose = 16.0f)
                SpacingProperty.GRID_MAGAZINE_VERTICAL_GAP -> SpacingValues(none = 0.0f, normal = 8.0f, loose = 16.0f)
                SpacingProperty.GRID_MAGAZINE_HORIZONTAL_GAP -> SpacingValues(none = 0.0f, normal = 8.0f, loose = 16.0f)
                SpacingProperty.CHANNELS_GRID_EDGE_PADDING -> SpacingValues(none = 0.0f, normal = 8.0f, loose = 16.0f)
                // The channel grid gaps use 1.0 at none, where the other grid rows use 0.0.
                SpacingProperty.CHANNELS_GRID_VERTICAL_GAP -> SpacingValues(none = 1.0f, normal = 8.0f, loose = 16.0f)
                SpacingProperty.CHANNELS_GRID_HORIZONTAL_GAP -> SpacingValues(none = 1.0f, normal = 8.0f, loose = 16.0f)
                SpacingProperty.TEXT_FIELD_INSET_VERTICAL -> SpacingValues(none = 4.0f, normal = 6.0f, loose = 8.0f)
                SpacingProperty.TEXT_FIELD_INSET_HORIZONTAL -> SpacingValues(none = 4.0f, normal = 6.0f, loose = 8.0f)
                // Unlike the rows above, this row runs from 1.2 to 2.0.
                SpacingProperty.HTML_LINE_HEIGHT -> SpacingValues(none = 1.2f, normal = 1.6f, loose = 2.0f)
            }
    }

    /**
     * For example, LOOSE.value(CELL_PADDING_TOP) reads the row built with none 8, normal 16 and
     * loose 32, and SpacingValues.value picks the number for LOOSE.
     */
    fun value(property: SpacingProperty): Float = valuesFor(property).value(this)
}
