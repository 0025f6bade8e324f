/*
 * Styles the latest-comment cell. It sets fixed font size triples for the title, body and date,
 * and draws the author text in the theme color. It also resolves an avatar fallback image from
 * remote config.
 */
package com.renmetix.androidcore.grid.reaction

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.Theme

class LatestCommentCellStyle(context: Context, fixedData: Map<String, Any?>? = null, fixedTheme: Theme? = null) : Style(context, fixedData, fixedTheme) {
    override fun createFontSizeMap() = mapOf(
        StyleProperty.TITLE_FONT to FontSizeValues(10f, 15f, 17f),
        StyleProperty.BODY_FONT to FontSizeValues(10f, 14f, 16f),
        StyleProperty.DATE_FONT to FontSizeValues(8f, 10f, 12f)
    )

    override fun createPropertyMap() = mapOf(
        StyleProperty.AUTHOR_TEXT_COLOR to StyleProperty.THEME_COLOR
    )

    /**
     * This is recomputed on every access. If AVATAR_FALL_BACK names an image that remote config
     * has for the current dark-theme setting, that image is returned with the bundled
     * avatar_fallback attached as its fallback. If either lookup yields null, only the bundled
     * resource is returned.
     */
    val defaultAvatarImage: LocalImageResource
        get() = LocalImageResource("avatar_fallback").let { fallBack ->
            getString(StyleProperty.AVATAR_FALL_BACK)?.let { configFallback ->
                remoteConfig.imageResourceFor(configFallback, context.appModel.darkThemeEnabled)?.let {
                    it.copy(fallback = fallBack)
                } ?: fallBack
            } ?: fallBack
        }
}
