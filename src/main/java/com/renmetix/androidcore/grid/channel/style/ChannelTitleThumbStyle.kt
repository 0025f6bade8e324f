package com.renmetix.androidcore.grid.channel.style

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

/**
 * Styling for the 'Title Thumb' channel cell.
 * - title font size: 16pt
 * - no property map of its own
 */
class ChannelTitleThumbStyle(
    context: ChannelContext,
    fixedStyleData: Map<String, Any?>? = null
) : ChannelThumbStyle(context, fixedStyleData) {
    /**
     * createPropertyMap returns null here instead of the parent's map, so the thumb style's
     * mappings to THEME_COLOR and LIGHT_TEXT_COLOR are not supplied by this class.
     */
    override val name get() = StyleableComponentName.CHANNEL_TITLE_THUMB
    override val parentName get() = StyleableComponentName.CHANNEL_THUMB

    /**
     * Property map.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty>? = null

    /**
     * Font size mapping.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> =
        mapOf(
            StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(16f)
        )
}
