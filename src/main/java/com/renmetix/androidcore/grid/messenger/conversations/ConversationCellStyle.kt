/*
 * Styles a conversation row by fixing title and body font sizes and supplying a detail arrow icon,
 * image corner radius and crop mode. It also derives avatar images and the unread counter's text
 * style. Both image getters read the same AVATAR_FALL_BACK key from remote config for the current
 * dark-theme setting. They differ only in the local fallback they attach: the bundled avatar image
 * or the group chat icon.
 */
package com.renmetix.androidcore.grid.messenger.conversations

import android.graphics.Color
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.CornerRadius
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.engine.styling.Theme

class ConversationCellStyle(
    context: Context,
    fixedData: Map<String, Any?>?,
    fixedTheme: Theme?
) : Style(context, fixedData, fixedTheme) {
    override val name = StyleableComponentName.CONVERSATION_ROW

    override fun createFontSizeMap() = mapOf(
        StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(16f),
        StyleProperty.BODY_FONT to FontSizeValues.withNormalSize(12f)
    )

    val detailIcon = Icon.DROP_RIGHT_ARROW

    /**
     * Returns the bundled avatar_fallback image when the key is unset or remote config has no
     * match; otherwise it returns the remote image with that bundled image as its fallback.
     */
    val defaultAvatarImage: LocalImageResource
        get() {
            val fallBack = getString(StyleProperty.AVATAR_FALL_BACK)
            return LocalImageResource("avatar_fallback").let { fallback: LocalImageResource ->
                fallBack?.let {
                    remoteConfig
                        .imageResourceFor(it, context.appModel.darkThemeEnabled)
                        ?.copy(fallback = fallback)
                } ?: fallback
            }
        }
    /**
     * Uses the same lookup as defaultAvatarImage, so a configured key yields the same remote
     * image; only the unresolved case differs, returning the GROUP_CHAT icon.
     */
    val defaultGroupImage: LocalImageResource
        get() {
            val fallBack = getString(StyleProperty.AVATAR_FALL_BACK)
            return Icon.GROUP_CHAT.imageResource.let { fallback: LocalImageResource ->
                fallBack?.let {
                    remoteConfig
                        .imageResourceFor(it, context.appModel.darkThemeEnabled)
                        ?.copy(fallback = fallback)
                } ?: fallback
            }
        }

    val imageCornerRadius = CornerRadius.MEDIUM.value

    val centerCropImage = true

    /**
     * Typeface and size come from META_FONT, but the text color is always white.
     */
    val counterTextStyle: TextStyle
        get() {
            val (typeface, sizeInSp) = getFont(StyleProperty.META_FONT)
            return TextStyle(typeface, Color.WHITE, sizeInSp)
        }
}
