/*
 * Resolves grid settings from the style data through the inherited getFloat, getString, getBool,
 * getInt and getValue, falling back to defaults when a property is missing. Side paddings fall
 * back in a chain: first the side's own property, then EDGE_PADDING, then the spacing table value.
 * Most properties are getters that are worked out again on each read. The empty-view texts and
 * icon are lazy and cached, and inserts builds new Insert objects on every access.
 */
package com.renmetix.androidcore.grid.styling

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.device.DeviceLayoutType
import com.renmetix.androidcore.engine.device.Orientation
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.SpacingProperty
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.GridLayoutType

/**
 * Subclasses override the open members; because emptyViewTitle and emptyViewMessage read
 * defaultEmptyViewTitle and defaultEmptyViewMessage through the overridable property, an override
 * changes their fallback text.
 */
open class GridStyle(context: Context, fixedData: Map<String, Any?>?) : NavigationControlStyle(context, fixedData) {

    open val supportsSwipeAction = false

    // Used as a fallback for the grid's text on error
    open val defaultEmptyViewTitle by lazy {
        context.localize.translate(TranslationKey.EMPTY_ERROR_TITLE)
    }

    // Used as a fallback for the grid's text on error
    open val defaultEmptyViewMessage by lazy {
        context.localize.translate(TranslationKey.EMPTY_ERROR_MESSAGE)
    }

    // Used as a fallback for the grid's image on error
    open val emptyViewIcon by lazy {
        LocalImageResource("empty_channel.png")
    }

    /**
     * The EMPTY_TITLE value is treated as a translation key; the default is used when the value is
     * missing or translateKey returns null, and the result is cached after the first read.
     */
    val emptyViewTitle by lazy {
        getString(StyleProperty.EMPTY_TITLE)?.let {
            context.localize.translateKey(it)
        } ?: defaultEmptyViewTitle
    }

    val emptyViewMessage by lazy {
        getString(StyleProperty.EMPTY_MESSAGE)?.let {
            context.localize.translateKey(it)
        } ?: defaultEmptyViewMessage
    }

    open val layoutType : GridLayoutType
        get() = GridLayoutType.COLUMNS

    /**
     * This is the shared fallback for all four sides, e.g. EDGE_PADDING 8 and LEFT_EDGE_PADDING 16
     * give left 16 and 8 on the other three sides.
     */
    protected open val edgePadding : Float
        get() = getFloat(StyleProperty.EDGE_PADDING) ?: spacing.value(SpacingProperty.GRID_MAGAZINE_EDGE_PADDING)

    open val topEdgePadding : Float
        get() = getFloat(StyleProperty.TOP_EDGE_PADDING) ?: edgePadding

    open val bottomEdgePadding : Float
        get() = getFloat(StyleProperty.BOTTOM_EDGE_PADDING) ?: edgePadding

    open val leftEdgePadding : Float
        get() = getFloat(StyleProperty.LEFT_EDGE_PADDING) ?: edgePadding

    open val rightEdgePadding : Float
        get() = getFloat(StyleProperty.RIGHT_EDGE_PADDING) ?: edgePadding

    open val verticalGap : Float
        get() = getFloat(StyleProperty.VERTICAL_GAP) ?: spacing.value(SpacingProperty.GRID_MAGAZINE_VERTICAL_GAP)

    open val horizontalGap : Float
        get() = getFloat(StyleProperty.HORIZONTAL_GAP) ?: spacing.value(SpacingProperty.GRID_MAGAZINE_HORIZONTAL_GAP)

    val backgroundImage : String?
        get() = getString(StyleProperty.BACKGROUND_IMAGE)

    /**
     * Defaults to true, so GridSpacingDecoration drops edge offsets for single-column grids unless
     * the style turns this off.
     */
    val omitEdgePaddingForSingleColumn : Boolean
        get() = getBool(StyleProperty.OMIT_EDGE_PADDING_FOR_SINGLE_COLUMN) ?: true

    open val showScrollIndicator : Boolean
        get() = getBool(StyleProperty.SHOW_SCROLL_INDICATOR) ?: false

    val filter : String?
        get() = getString(StyleProperty.FILTER)

    open val minimumWidthForColumn: Float
        get() = getFloat(StyleProperty.MINIMUM_WIDTH_FOR_COLUMN) ?: 300f

    open val maximumNumberOfColumns: Int
        get() = getInt(StyleProperty.MAXIMUM_NUMBER_OF_COLUMNS) ?: 4

    val minimumHeightForRow: Float
        get() = getFloat(StyleProperty.MINIMUM_HEIGHT_FOR_ROW) ?: 120f

    val alwaysFillColumn: Boolean
        get() = getBool(StyleProperty.ALWAYS_FILL_COLUMN) ?: true

    /**
     * Always reads the value stored for portrait and compact layout, whatever the current device,
     * and falls back to 1 when it doesn't parse.
     */
    val numberOfRows : Int
        get() = getValue(StyleProperty.NUMBER_OF_ROWS, Orientation.PORTRAIT, DeviceLayoutType.COMPACT).parseInt() ?: 1

    val useSections: Boolean
        get() = getBool(StyleProperty.USE_SECTIONS) ?: false

    val inserts: List<Insert>
        get() {
            // When the INSERTS value can't be read as a list, the result is null and inserts
            // returns an empty list.
            val configurations = getValue(StyleProperty.INSERTS).cast(List::class.java, true)

            return configurations?.let {
                // Each entry is assumed to be a string-keyed map; entries the factory turns into
                // null are dropped, and the rest are kept only if meetsCondition is true when
                // read.
                it.mapNotNull { config ->
                    @Suppress("UNCHECKED_CAST")
                    Insert.Factory.create(config as Map<String, Any?>, context)
                }.filter {
                    it.meetsCondition
                }
            } ?: emptyList()
        }
}
