/*
 * Article cell drawn as a card: it inflates the card layout and styles itself with
 * ArticleCardStyle, built from its fixed style data with no fixed theme.
 */
package com.renmetix.androidcore.engine.inserts.cards

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.grid.article.FlexArticleCellItem

class ArticleCardCellItem(
    context: ArticleContext,
    params: Map<String, Any?>?
) : FlexArticleCellItem(context, params) {
    override fun createStyle(): ArticleCardStyle {
        return ArticleCardStyle(context, fixedStyleData, null)
    }

    override val layoutResource: Int
        get() = R.layout.cell_cards_article_item
}
