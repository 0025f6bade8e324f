/*
 * Describes a channel thumb cell as a Style whose settings are read from style properties on each
 * access, with a fixed default when a property is unset. The background color comes first from the
 * channel's own color info and only then from the inherited style. The property map links
 * background and text colors to the theme and light text colors, and subclasses may override these
 * maps and the open values.
 */
package com.renmetix.androidcore.grid.channel.style

import android.graphics.Color
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Corner
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

/**
 * Styling for the 'Channel Thumb' channel cell.
 * - background color from the channel's color info, if present
 * - title and body font sizes: title (16pt), body (12pt)
 * - title and body font colors
 */
open class ChannelThumbStyle(
    context: Context,
    fixedStyleData: Map<String, Any?>? = null
) : Style(context, fixedStyleData, null) {
    /**
     * Null unless the context is a ChannelContext; when it is null, backgroundColor always uses
     * the inherited value.
     */
    private val channel = ( context as? ChannelContext )?.channel
    override val name = StyleableComponentName.CHANNEL_THUMB
    override val containerName = StyleableComponentName.CHANNELS_GRID

    /**
     * Recomputed on every read; a color string that Color.parseColor cannot read makes it throw
     * IllegalArgumentException.
     */
    override val backgroundColor : Int
    get() = channel?.getInfoProperty(ChannelInfoKey.COLOR)
        ?.cast(String::class.java, true)
        ?.let { Color.parseColor(it) }
        ?: super.backgroundColor

    // additional configurable styles
    val backgroundGradientStartColor get() = getColorIfSet(StyleProperty.BACKGROUND_GRADIENT_START_COLOR)
    val backgroundGradientEndColor get() = getColorIfSet(StyleProperty.BACKGROUND_GRADIENT_END_COLOR)
    val backgroundGradientDirection get() = getString(StyleProperty.BACKGROUND_GRADIENT_DIRECTION)
    /**
     * Open so subclasses can change the default, as the icon thumb style does by using false.
     */
    open val useNewestArticleForBackgroundImage
        get() = getBool(StyleProperty.USE_ARTICLE_IMAGE) ?: true
    val useArticleTitle
        get() = getBool(StyleProperty.USE_ARTICLE_TITLE) ?: false
    val backgroundImageLink get() = getString(StyleProperty.BACKGROUND_IMAGE)
    val heightRatio
        get() = getFloat(StyleProperty.HEIGHT_RATIO) ?: 1f
    val showShroud
        get() = getBool(StyleProperty.SHOW_SHROUD) ?: true
    val shroudColor
        get() = getColorIfSet(StyleProperty.SHROUD_COLOR) ?: Color.parseColor("#33000000")
    val showGradient
        get() = getBool(StyleProperty.SHOW_GRADIENT) ?: false

    /**
     * Null when no corner image is set; otherwise it is resolved through remote config for the
     * current light or dark theme.
     */
    open val cornerImageResource : LocalImageResource?
        get() = getString(StyleProperty.CORNER_IMAGE)?.let { remoteConfig.imageResourceFor(it, context.appModel.darkThemeEnabled) }

    open val cornerImageSize : Int
        get() = getInt(StyleProperty.CORNER_IMAGE_SIZE) ?: 48
    /**
     * Falls back to TOP_LEFT when no corner code is set.
     */
    val corner
        get() = getString(StyleProperty.CORNER)?.let { Corner.fromCode(it) } ?: Corner.TOP_LEFT

    /**
     * Property map.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty?>? =
        mapOf(
            StyleProperty.BACKGROUND_COLOR to StyleProperty.THEME_COLOR,
            StyleProperty.TEXT_BACKGROUND_COLOR to StyleProperty.THEME_COLOR,
            StyleProperty.TITLE_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
            StyleProperty.BODY_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR
        )
    /**
     * Font size mapping.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> =
        mapOf(
            StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(16f),
            StyleProperty.BODY_FONT to FontSizeValues.withNormalSize(12f)
        )
}
