/*
 * Configures the channels grid. Each spacing value uses an explicit style property when one is set
 * and otherwise takes the matching CHANNELS_GRID entry from the spacing table. Layout type, thumb
 * type, minimum column width and thumb height ratio also come from style properties, with defaults
 * of COLUMNS, NORMAL, 150 and 1. Empty-state texts and the icon are resolved lazily from
 * translations.
 */
package com.renmetix.androidcore.grid.styling

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.SpacingProperty
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.channel.ChannelThumbType

open class ChannelsGridStyle(
    context: Context,
    fixedData: Map<String, Any?>? = null
) : GridStyle(context, fixedData) {

    /**
     * This is computed once at construction. A missing EDGE_PADDING falls back to the spacing
     * table rather than to zero.
     */
    protected override val edgePadding: Float =
        getFloat(StyleProperty.EDGE_PADDING) ?: spacing.value(SpacingProperty.CHANNELS_GRID_EDGE_PADDING)

    override val verticalGap: Float =
        getFloat(StyleProperty.VERTICAL_GAP) ?: spacing.value(SpacingProperty.CHANNELS_GRID_VERTICAL_GAP)

    override val horizontalGap: Float =
        getFloat(StyleProperty.HORIZONTAL_GAP) ?: spacing.value(SpacingProperty.CHANNELS_GRID_HORIZONTAL_GAP)

    override val name: StyleableComponentName
        get() = StyleableComponentName.CHANNELS_GRID

    /**
     * This is re-read on every access. NORMAL is used when the property is absent or when fromCode
     * returns null for its value.
     */
    val thumbType: ChannelThumbType
        get() = getString(StyleProperty.CHANNEL_THUMB_TYPE)?.let { ChannelThumbType.fromCode(it) } ?: ChannelThumbType.NORMAL

    override val defaultEmptyViewTitle: String by lazy {
        context.localize.translate(TranslationKey.EMPTY_CHANNEL_TITLE)
    }

    override val defaultEmptyViewMessage: String by lazy {
        context.localize.translate(TranslationKey.EMPTY_CHANNEL_MESSAGE)
    }

    override val emptyViewIcon: LocalImageResource by lazy {
        LocalImageResource("empty_channel.png")
    }

    override val layoutType: GridLayoutType =
        getString(StyleProperty.GRID_LAYOUT_TYPE)?.let { GridLayoutType.fromCode(it) } ?: GridLayoutType.COLUMNS

    override val minimumWidthForColumn: Float
        get() = getFloat(StyleProperty.MINIMUM_WIDTH_FOR_COLUMN) ?: 150f

    val thumbHeightRatio: Float
        get() = getFloat(StyleProperty.THUMB_HEIGHT_RATIO) ?: 1F
}
