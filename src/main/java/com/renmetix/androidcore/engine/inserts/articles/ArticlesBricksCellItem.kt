/*
 * Builds a bricks-layout insert cell. It derives one ArticlesBricksStyle from the inherited
 * context and fixed style data. That same style filters and caps the article query and styles
 * every produced article cell. The resulting rows are exposed as LiveData.
 */
package com.renmetix.androidcore.engine.inserts.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.grid.article.ArticleCellItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticlesBricksCellItem(
    insert: Insert,
    channelContext: ChannelContext,
    params: Map<String, Any?>? = null) : InsertCellItem(insert, channelContext, params) {
    private val gridStyle = ArticlesBricksStyle(context, fixedStyleData)

    override val layoutResource: Int
        get() = R.layout.cell_articles_bricks_insert

    val articleRows: LiveData<List<ArticleCellItem>> = liveData<List<ArticleCellItem>> {
        withContext(Dispatchers.IO) {
            // The insert must be an ArticlesInsert or this cast throws when the LiveData first
            // runs. emitSource keeps following the filtered source, so each new article list is
            // mapped into fresh cell items.
            emitSource(map((insert as ArticlesInsert).getFilteredArticlesLiveData(gridStyle.filter, channelContext, gridStyle.maxItems)) { list ->
                list.map {
                    ArticleContext.create(it, context).createCellItem(gridStyle, params)
                }
            })
        }
    }

    override fun createStyle(): ArticlesBricksStyle {
        return gridStyle
    }
}
