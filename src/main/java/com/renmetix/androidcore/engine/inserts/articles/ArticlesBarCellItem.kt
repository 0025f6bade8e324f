/*
 * Builds a bar cell whose rows are live article cells. The style supplies the filter and item cap,
 * and the insert supplies a filtered LiveData of profiles. Each profile is wrapped in an
 * ArticleContext to create a cell item that shares this bar's style.
 */
package com.renmetix.androidcore.engine.inserts.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.grid.article.ArticleCellItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticlesBarCellItem(
    insert: Insert,
    override val context: ChannelContext,
    params: Map<String, Any?>? = null
) : InsertCellItem(insert, context, params) {

    override val layoutResource = R.layout.cell_articles_bar_insert

    override fun createStyle() = ArticlesBarStyle(context, fixedStyleData)

    /**
     * The liveData builder runs once it is observed, doing its work on IO. emitSource forwards
     * every later emission of the mapped source, so the rows are rebuilt whenever the filtered
     * articles change.
     */
    val articleRows: LiveData<List<ArticleCellItem>> = liveData {
        withContext(Dispatchers.IO) {
            // These casts throw ClassCastException if the style is not an ArticlesBarStyle or the
            // insert is not an ArticlesInsert.
            val style = this@ArticlesBarCellItem.style as ArticlesBarStyle
            val articlesInsert = insert as ArticlesInsert
            emitSource(articlesInsert.getFilteredArticlesLiveData(style.filter, context, style.maxItems).map { profiles ->
                profiles.map { profile ->
                    ArticleContext.create(profile, context).createCellItem(style = style)
                }
            })
        }
    }
}
