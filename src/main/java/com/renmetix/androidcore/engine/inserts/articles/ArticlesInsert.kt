/*
 * Builds the grid cell for an article insert and supplies its article list. createCellItem first
 * resolves a parent channel context, blocking on the selectors, and returns no cell when none
 * resolves. It then picks a cell class from the "type" layout param and passes it this insert, the
 * parent context and the params. getFilteredArticlesLiveData returns live articles for a channel:
 * from a filter selector when one resolves, otherwise the channel's own articles.
 */
package com.renmetix.androidcore.engine.inserts.articles

import android.util.Log
import androidx.lifecycle.LiveData
import com.renmetix.androidcore.engine.context.ArticleContextSelector
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.ChannelContextSelector
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.models.ArticleSourceTagsProfile
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.engine.inserts.cards.CardsCarouselCellItem
import com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselCellItem
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.runBlocking

class ArticlesInsert(data: Map<String, Any?>, context: Context) : Insert(data, context) {
    /**
     * Both a null filterId and a selector that fails to resolve lead to the unfiltered channel
     * query, keyed by channel id and category and capped at maxCount.
     */
    suspend fun getFilteredArticlesLiveData(filterId: String?, channelContext: ChannelContext, maxCount: Int) : LiveData<List<ArticleSourceTagsProfile>> {
        val filteredGroupContext = filterId?.let { ArticleContextSelector.create(it, channelContext) }
        return if (filteredGroupContext == null) {
            context.database.articleDao().getLiveChannelArticles(channelContext.channel.id, channelContext.channel.category, maxCount)
        }
        else {
            // A selector can resolve yet still yield null live data, so the same unfiltered query
            // is used again as the fallback.
            filteredGroupContext.getArticlesLiveData(maxCount) ?:
                context.database.articleDao().getLiveChannelArticles(channelContext.channel.id, channelContext.channel.category, maxCount)
        }
    }

    override fun createCellItem(): InsertCellItem? {
        // figure out the parent context - from which any filtering will be defined and new selectors
        // will be created
        val parentId = params?.valueAt("parent")?.cast(String::class.java, true)
        // runBlocking holds the calling thread until the selectors finish, and a null result makes
        // this method return null.
        val parentContext = runBlocking {
            if (parentId == null)
                context as? ChannelContext
            else {
                // The parent id is first resolved against the current context when it is a
                // channel, and against the root otherwise; only the first match is used.
                val parentContext = ChannelContextSelector.create(parentId, (context as? ChannelContext) ?: context.root)?.first()
                if (parentContext != null)
                    parentContext
                else {
                    // If that fails, the id is resolved once more against the root context.
                    val rootContext = ChannelContextSelector.create(parentId, context.root)?.first()
                    return@runBlocking rootContext
                }
            }
        } ?: return null

        // If "type" is absent or fromCode returns null, the carousel layout is used.
        val type = params?.valueAt("type")?.cast(String::class.java, true)?.let { GridLayoutType.fromCode(it) }
            ?: GridLayoutType.CAROUSEL
        return when (type) {
            GridLayoutType.CAROUSEL -> ArticlesCarouselCellItem(this, parentContext, params)
            GridLayoutType.CARDS -> CardsCarouselCellItem(this, parentContext, params)
            GridLayoutType.BRICKS -> ArticlesBricksCellItem(this, parentContext, params)
            GridLayoutType.BAR -> ArticlesBarCellItem(this, parentContext, params)
            else -> {
                // Any other layout type is logged and yields no cell.
                Log.e("Inserts", "$type is not supported for a Carousel!")
                null
            }
        }
    }
}
