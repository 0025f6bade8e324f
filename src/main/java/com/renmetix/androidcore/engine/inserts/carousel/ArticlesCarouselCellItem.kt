/*
 * Carousel insert cell that supplies its articles as LiveData of article cell items. When
 * articleRows becomes active, it asks the insert for filtered articles on the IO dispatcher, using
 * the carousel style's filter and item limit. It then maps each article into a cell item rendered
 * with that same style.
 */
package com.renmetix.androidcore.engine.inserts.carousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.engine.inserts.articles.ArticlesInsert
import com.renmetix.androidcore.grid.article.ArticleCellItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticlesCarouselCellItem(
    insert: Insert,
    override val context: ChannelContext,
    params: Map<String, Any?>? = null
): InsertCellItem(insert, context, params)
{
    val articleRows: LiveData<List<ArticleCellItem>> = liveData {
        withContext(Dispatchers.IO) {
            // Both casts throw ClassCastException if the style is not a CarouselStyle or the
            // insert is not an ArticlesInsert.
            val style = style as CarouselStyle
            insert as ArticlesInsert
            val articleFilter = style.filter
            val articlesData = insert.getFilteredArticlesLiveData(articleFilter, context, style.maxItems)
            // Turn each filtered article into a cell item using the carousel style
            val dataResult =
                map(articlesData) { filteredArticlesForView ->
                    filteredArticlesForView.map { article ->
                        ArticleContext.create(article, context).createCellItem(style)
                    }
                }
            // emitSource keeps forwarding later updates of the mapped source, so the rows follow
            // changes to the filtered articles.
            emitSource(dataResult)
        }
    }

    override fun createStyle(): CarouselStyle {
        return CarouselStyle(context, fixedStyleData)
    }

    override val layoutResource: Int = R.layout.cell_articles_carousel_insert
}
