/*
 * Supplies the colors, fonts, icon and fallback avatar for drawing message rows, using the
 * inherited Style lookups. Primary and secondary variants separate the two bubble kinds. Most
 * values are getters that look up the style on each read. replyIconColor is read once, when the
 * object is built.
 */
package com.renmetix.androidcore.grid.messenger.messages

import android.graphics.Typeface
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.engine.styling.Theme

open class MessageRowStyle(
    context: Context,
    fixedData: Map<String, Any?>?,
    fixedTheme: Theme?,
) : Style(context, fixedData, fixedTheme) {

    val defaultAvatarImage: LocalImageResource
        get() {
            // Starts from the bundled avatar_fallback resource. If the style names a remote
            // avatar, the image resolved for the current dark-theme setting is used, with the
            // bundled resource kept as its fallback.
            var imageResource = LocalImageResource("avatar_fallback")
            val image = getString(StyleProperty.AVATAR_FALL_BACK)?.let {
                remoteConfig.imageResourceFor(it, context.appModel.darkThemeEnabled)
            }
            if (image != null) imageResource = image.copy(fallback = imageResource)
            return imageResource
        }

    val replyIcon: Icon = Icon.REPLY

    val replyIconColor: Int = getColor(StyleProperty.TITLE_TEXT_COLOR)

    /**
     * Gives each font property its normal size, for example body text at 14; subclasses can
     * replace this map, as the system row style does.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> =
        mapOf(
            StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(13.0f),
            StyleProperty.BODY_FONT to FontSizeValues.withNormalSize(14.0f),
            StyleProperty.META_FONT to FontSizeValues.withNormalSize(10.0f),
            StyleProperty.AUTHOR_FONT to FontSizeValues.withNormalSize(11.0f),
        )

    val systemBackgroundColor: Int
        get() = getColor(StyleProperty.SYSTEM_MESSAGE_BACKGROUND_COLOR)

    val primaryBubbleBackgroundColor: Int
        get() = getColor(StyleProperty.MESSAGE_PRIMARY_BUBBLE_BACKGROUND_COLOR)

    val secondaryBubbleBackgroundColor: Int
        get() = getColor(StyleProperty.MESSAGE_SECONDARY_BUBBLE_BACKGROUND_COLOR)

    val primaryMessageTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.BODY_FONT, StyleProperty.MESSAGE_PRIMARY_BUBBLE_TEXT_COLOR)

    val secondaryMessageTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.BODY_FONT, StyleProperty.MESSAGE_SECONDARY_BUBBLE_TEXT_COLOR)

    val emojiTextStyle: TextStyle
        get() {
            val typeFaceName = getFontName(StyleProperty.BODY_FONT)
            // Uses the body font's family, and falls back to the default typeface when no name is
            // set or the lookup finds nothing. The size is fixed at 60 whatever the body size is.
            var typeface = typeFaceName?.let { context.fontResources.find(it) }
            if (typeface == null) typeface = Typeface.DEFAULT
            val textColor = getColor(StyleProperty.MESSAGE_PRIMARY_BUBBLE_TEXT_COLOR)
            val textStyle = TextStyle(typeface, textColor, 60.0f)

            return textStyle
        }
}
