package com.renmetix.androidcore.grid.channel.style

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.table.TableStyle

/**
 * Styling for the 'List' channel cell.
 *
 * - style rules
 *  - minimum width 300 unless set otherwise
 *  - full span, with shadow and no corner radius
 *
 * - style properties
 *  - background color from text background color
 *  - title and body font sizes: title (14pt), body (12pt)
 */
class ChannelListCellStyle(
    context: ChannelContext,
    fixedStyleData: Map<String, Any?>? = null
) : TableStyle(context.root, fixedStyleData) {
    /**
     * A configured MINIMUM_WIDTH wins, and 300 applies only when it is unset.
     */
    override val minimumWidth
        get() = getFloat(StyleProperty.MINIMUM_WIDTH) ?: 300f
    /**
     * These are fixed and not configurable: a shadow, square corners and full span. Unlike the
     * thumb styles, this class builds on TableStyle with the root context.
     */
    override val shadowEnabled = true
    override val cornerRadius = 0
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
            StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(14f),
            StyleProperty.BODY_FONT to FontSizeValues.withNormalSize(12f)
        )
}
