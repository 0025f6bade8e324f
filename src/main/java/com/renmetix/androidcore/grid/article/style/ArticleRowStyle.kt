/*
 * Row variant of the article cell style: it keeps every ArticleCellStyle value, names itself
 * ARTICLE_ROW with ARTICLE_CELL as parent, and supplies its own normal font sizes for title, meta
 * and body text.
 */
package com.renmetix.androidcore.grid.article.style

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme

open class ArticleRowStyle(context: Context, fixedData: Map<String, Any?>?, fixedTheme: Theme?) : ArticleCellStyle(context, fixedData, fixedTheme) {

    override val name: StyleableComponentName get() = StyleableComponentName.ARTICLE_ROW
    override val parentName: StyleableComponentName get() = StyleableComponentName.ARTICLE_CELL
    val detailIcon: Icon get() = Icon.DROP_RIGHT_ARROW

    /**
     * Normal sizes are 16 for the title and 14 for meta and body text; only these three fonts get
     * sizes from this map.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(
            StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(16f),
            StyleProperty.META_FONT to FontSizeValues.withNormalSize(14f),
            StyleProperty.BODY_FONT to FontSizeValues.withNormalSize(14f)
        )
    }

}
