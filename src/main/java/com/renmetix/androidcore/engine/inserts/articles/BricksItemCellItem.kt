/*
 * Article cell for a brick layout that uses the normal brick item layout. It styles itself with a
 * BricksItemStyle and, through gridStyle, an ArticlesBricksStyle, both built from the same fixed
 * style data.
 */
package com.renmetix.androidcore.engine.inserts.articles

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.grid.article.ArticleCellItem

class BricksItemCellItem(context: ArticleContext, params: Map<String, Any?>?) : ArticleCellItem(context, params) {
    val gridStyle = ArticlesBricksStyle(context, this.fixedStyleData)
    override val layoutResource: Int = R.layout.cell_bricks_item_normal
    override fun createStyle(): BricksItemStyle = BricksItemStyle(context, this.fixedStyleData)
}
