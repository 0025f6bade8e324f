/*
 * Row cell for an article in the box channel layout; it only swaps in its own layout and a
 * NikosBoxStyle built from the fixed style data, inheriting all other behaviour.
 */
package com.renmetix.androidcore.grid.article

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.grid.channel.style.NikosBoxStyle

class NikosBoxArticleRowCellItem(context: ArticleContext, params: Map<String, Any?>?) :
        ArticleCellItem(context, params) {
    override val layoutResource: Int = R.layout.cell_nikos_box_article_row

    override fun createStyle(): NikosBoxStyle {
        return NikosBoxStyle(context, fixedStyleData)
    }
}
