/*
 * Style for social post cells, built on the flex article cell style under the SOCIAL_CELL name
 * with ARTICLE_CELL as parent. It adds an avatar image that can come from remote config with a
 * local fallback, maps the author font and color onto the title font and theme color, sets its own
 * author and date font sizes, and leaves both byline sides empty unless configured.
 */
package com.renmetix.androidcore.grid.article.style

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItemType

open class FlexSocialPostCellStyle(context: Context, fixedData: Map<String, Any?>?, fixedTheme: Theme? = null) : FlexArticleCellStyle(context, fixedData, fixedTheme) {

    override val parentName: StyleableComponentName get() = StyleableComponentName.ARTICLE_CELL
    override val name: StyleableComponentName get() = StyleableComponentName.SOCIAL_CELL

    /**
     * Starts with the local avatar_fallback image; when AVATAR_FALL_BACK names a key, the remote
     * config image for the current dark-theme setting replaces it and carries the local image as
     * its fallback. A null lookup keeps the local image.
     */
    val defaultAvatarImage: LocalImageResource
        get() {
            var image = LocalImageResource("avatar_fallback")
            getString(StyleProperty.AVATAR_FALL_BACK)?.let { imageResourceKey ->
                image = remoteConfig.imageResourceFor(imageResourceKey, context.appModel.darkThemeEnabled)?.copy(fallback = image) ?: image
            }
            return image
        }
    /**
     * Replaces the parent map rather than adding to it, so it repeats the TOOL_BAR_ICON_COLOR
     * entry from FlexArticleCellStyle.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
        return mapOf(
            StyleProperty.TOOL_BAR_ICON_COLOR to StyleProperty.TEXT_COLOR,
            StyleProperty.AUTHOR_FONT to StyleProperty.TITLE_FONT,
            StyleProperty.AUTHOR_TEXT_COLOR to StyleProperty.THEME_COLOR
        )

    }

    /**
     * Normal sizes are 14 for author text and 12 for date text.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(
            StyleProperty.AUTHOR_FONT to FontSizeValues.withNormalSize(14f),
            StyleProperty.DATE_FONT to FontSizeValues.withNormalSize(12f)
        )
    }

    override val bylineLeftItemTypes: List<ArticleToolBarItemType>
        get() {
            return getToolBarItemTypes(StyleProperty.BYLINE_LEFT_ITEMS) ?: emptyList()
        }

    override val bylineRightItemTypes: List<ArticleToolBarItemType>
        get() {
            return getToolBarItemTypes(StyleProperty.BYLINE_RIGHT_ITEMS) ?: emptyList()
        }

}
