package com.renmetix.androidcore.grid.channel.style

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

/**
 * Styling for the 'Icon Thumb' channel cell.
 *
 * - style properties
 *      - newest article image as background only when enabled
 *      - title font size: 14pt
 */
class ChannelIconThumbStyle(
    context: ChannelContext,
    fixedStyleData: Map<String, Any?>? = null
) : ChannelThumbStyle(context, fixedStyleData) {
    override val name = StyleableComponentName.CHANNEL_ICON_THUMB
    override val parentName = StyleableComponentName.CHANNEL_THUMB
    /**
     * This overrides the parent's default of true, so the newest article image is used only when
     * USE_ARTICLE_IMAGE is explicitly true. Unset or false keeps it off.
     */
    override val useNewestArticleForBackgroundImage
        get() = getBool(StyleProperty.USE_ARTICLE_IMAGE) ?: false

    /**
     * Font size mapping.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> =
        mapOf(
            StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(14f)
        )
}
