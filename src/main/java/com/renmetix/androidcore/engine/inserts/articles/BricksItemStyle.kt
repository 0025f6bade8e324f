/*
 * Style for a single brick article cell, named ARTICLE_BRICK_CELL with ARTICLE_CELL as its parent.
 * It adds property links, an 18f title font size and separator settings on top of
 * ArticleCellStyle. Each getter reads its property on every access rather than caching it.
 */
package com.renmetix.androidcore.engine.inserts.articles

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.grid.article.style.ArticleCellStyle

class BricksItemStyle(context: Context, fixedData: Map<String, Any?>?) : ArticleCellStyle(context, fixedData, null) {
    override val name: StyleableComponentName = StyleableComponentName.ARTICLE_BRICK_CELL
    override val parentName: StyleableComponentName = StyleableComponentName.ARTICLE_CELL

    /**
     * Ties the text background to the theme color, and the title, meta and icon colors to the
     * light text color.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty?> = mapOf(
        StyleProperty.TEXT_BACKGROUND_COLOR to StyleProperty.THEME_COLOR,
        StyleProperty.TITLE_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
        StyleProperty.META_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
        StyleProperty.ICON_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
    )

    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues?> = mapOf(
        StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(18f)
    )

    /**
     * Unset values fall back to false for omitting the margin and to 40f for separator size.
     */
    val omitMarginOnSeparator: Boolean get() = getBool(StyleProperty.OMIT_MARGIN_ON_SEPARATOR) ?: false
    val separatorSize: Float get() = getFloat(StyleProperty.SEPARATOR_SIZE) ?: 40f
    /**
     * When the inherited style gives no ratio, the remote config media ratio is used.
     */
    override val preferredMediaRatio: Float? get() = super.preferredMediaRatio ?: remoteConfig.media.preferredMediaRatio
    /**
     * The separator name is looked up in remote config for the current dark theme setting, and the
     * image is null when no name is set; the vertical one works the same way.
     */
    val horizontalSeparatorImage: LocalImageResource? get() = getString(StyleProperty.HORIZONTAL_SEPARATOR)?.let { remoteConfig.imageResourceFor(it, context.appModel.darkThemeEnabled) }
    val verticalSeparatorImage: LocalImageResource? get() = getString(StyleProperty.VERTICAL_SEPARATOR)?.let { remoteConfig.imageResourceFor(it, context.appModel.darkThemeEnabled) }
}
