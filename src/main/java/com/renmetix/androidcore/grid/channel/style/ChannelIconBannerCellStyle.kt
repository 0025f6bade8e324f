package com.renmetix.androidcore.grid.channel.style

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

/**
 * Styling for the 'Icon Banner' channel cell.
 *
 * - style rules
 *  - minimum width 300 unless set otherwise
 *  - full span, with shadow and corner radius 8
 *
 * - style properties
 *  - background color from text background color
 *  - title font size: 20pt
 */
class ChannelIconBannerCellStyle(
    context: ChannelContext,
    fixedStyleData: Map<String, Any?>? = null
) : ChannelThumbStyle(context, fixedStyleData) {
    override val name = StyleableComponentName.CHANNEL_ICON_THUMB
    override val parentName = StyleableComponentName.CHANNEL_THUMB

    /**
     * A configured MINIMUM_WIDTH always wins, and 300 is used only when none is set.
     */
    override val minimumWidth
        get() = getFloat(StyleProperty.MINIMUM_WIDTH) ?: 300f
    /**
     * These are fixed values, not read from style data, so configuration cannot turn off the
     * shadow, change the corner radius of 8 or drop the full span.
     */
    override val shadowEnabled = true
    override val cornerRadius = 8
    override val preferFullSpan = true

    /**
     * Property map.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> =
        mapOf(
            StyleProperty.BACKGROUND_COLOR to StyleProperty.TEXT_BACKGROUND_COLOR
        )

    /**
     * Font size mapping.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> =
        mapOf(
            StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(20f)
        )
}
