/*
 * Extends the box style for social posts by adding an author font (14pt, mapped to the title
 * font), an author text color taken from the theme color, and a fallback avatar image. Both maps
 * are added to the parent maps with +, so these entries replace any parent entry with the same
 * key.
 */
package com.renmetix.androidcore.grid.channel.style

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.Theme

/**
 * Styling for the posts in the social variant of the box channel cell.
 */
class NikosBoxSocialStyle(
    context: Context,
    fixedStyleData: Map<String, Any?>? = null,
    fixedTheme: Theme? = null
) : NikosBoxStyle(context, fixedStyleData, fixedTheme) {
    /**
     * Built on every read. When AVATAR_FALL_BACK is set, the remote-config image for the current
     * theme is used, with the bundled avatar_fallback image as its fallback; otherwise only the
     * bundled image is used.
     */
    val defaultAvatarImage : LocalImageResource
        get() = ( LocalImageResource("avatar_fallback") )
            .let { default ->
                getString(StyleProperty.AVATAR_FALL_BACK)?.let { remoteConfig.imageResourceFor(it, context.appModel.darkThemeEnabled) }
                    ?.copy(fallback = default)
                    ?: default
            }
    /**
     * Font size mapping.
     */
    override fun createFontSizeMap() = super.createFontSizeMap() +
        mapOf(
            StyleProperty.AUTHOR_FONT to FontSizeValues.withNormalSize(14f)
        )

    /**
     * Property map.
     */
    override fun createPropertyMap() = super.createPropertyMap() +
        mapOf(
            StyleProperty.AUTHOR_FONT to StyleProperty.TITLE_FONT,
            StyleProperty.AUTHOR_TEXT_COLOR to StyleProperty.THEME_COLOR
        )
}
