/*
 * Inherits all toolbar, byline, footer and date behaviour of the flex article cell, and changes
 * only the inflated layout and the style object built from the fixed style data.
 */
package com.renmetix.androidcore.grid.article

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.grid.article.style.CompactArticleCellStyle

class CompactArticleCellItem(
    context: ArticleContext,
    params: Map<String, Any?>?,
    onClickHandler: ((View, Context) -> Unit)? = null) : FlexArticleCellItem(context, params, onClickHandler) {

	override val layoutResource: Int = R.layout.cell_compact_article

    override fun createStyle(): CompactArticleCellStyle {
        return CompactArticleCellStyle(context, fixedStyleData, null)
    }
}
