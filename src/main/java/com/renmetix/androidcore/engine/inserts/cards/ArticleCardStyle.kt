/*
 * Card style for article cells: it names itself the card component, declares the article cell as
 * its parent, and keeps the parent's property map except for the title text color.
 */
package com.renmetix.androidcore.engine.inserts.cards

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme
import com.renmetix.androidcore.grid.article.style.FlexArticleCellStyle

class ArticleCardStyle(
    context: Context,
    fixedData: Map<String, Any?>?,
    fixedTheme: Theme?
): FlexArticleCellStyle(context, fixedData, fixedTheme) {
    override val name: StyleableComponentName = StyleableComponentName.ARTICLE_CARD

    override val parentName: StyleableComponentName = StyleableComponentName.ARTICLE_CELL

    override fun createPropertyMap(): Map<StyleProperty, StyleProperty?> {
        // Reuse parent map & change the title color
        val map = super.createPropertyMap().toMutableMap()
        // TITLE_TEXT_COLOR now maps to LIGHT_TEXT_COLOR instead of the parent's entry; every other
        // entry is copied unchanged.
        map[StyleProperty.TITLE_TEXT_COLOR] = StyleProperty.LIGHT_TEXT_COLOR
        return map
    }
}
