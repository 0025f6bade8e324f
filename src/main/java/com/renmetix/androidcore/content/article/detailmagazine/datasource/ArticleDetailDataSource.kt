/*
 * Pages a channel's articles, keyed by article id, from the local database, starting at the
 * article held in the given context and moving both ways through the channel's ordered id list.
 * Each load runs as a coroutine on the IO dispatcher, reads the id list again, works out a window
 * around the key and turns the stored rows into contexts. When an initial or forward window comes
 * near the end of the local list in a "platform_channel" channel, it first asks the backend for
 * older articles. Two flags kept across loads decide whether that fetch still runs.
 */
package com.renmetix.androidcore.content.article.detailmagazine.datasource

import android.util.Log
import androidx.paging.PageKeyedDataSource
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ArticleDetailDataSource(private val context: ArticleContext,
                              private val channelContext: ChannelContext,
                              private val coroutineScope: CoroutineScope): PageKeyedDataSource<Long, ArticleContext>() {

    private val dao = context.database.articleDao()

    /**
     * A window whose last index falls within this many positions of the list's end starts a
     * backend fetch: with 30 ids, last index 22 or more.
     */
    private val remotePrefetchDistance = 8

    /**
     * If a job here is still active, a backend fetch waits for it before it starts.
     */
    private var refreshJob: Job? = null

    /**
     * Once set, no later load fetches from the backend again.
     */
    private var reachedEndOfTimeline: Boolean = false

    /**
     * Set by a failed fetch so that an unchanged id count is not taken as the end of the timeline.
     */
    private var lastBackendLoadFailed: Boolean = false

    /**
     * The id list gives the paging order. Its positions turn page keys into windows.
     */
    private suspend fun getChannelArticleIds() = dao.getChannelArticlesIds(channelContext.channel.id, channelContext.channel.category)

    override fun loadInitial(params: LoadInitialParams<Long>,
                             callback: LoadInitialCallback<Long, ArticleContext>) {

        coroutineScope.launch(coroutineScope.coroutineContext + Dispatchers.IO) {
            var articleIds = getChannelArticleIds()

            val index = articleIds.indexOf(context.article.id)

            // An article not found in the channel is shown alone, with no keys in either
            // direction, so paging stops there.
            if (index < 0) {
                callback.onResult(listOf(context), null, null)
                return@launch
            }

            // Inclusive window end: index 20, load size 10 and 30 ids give 30, which is clamped to
            // 29.
            var last = (index + params.requestedLoadSize).coerceAtMost(articleIds.size - 1)

            if (last >= articleIds.size - remotePrefetchDistance
                    && !reachedEndOfTimeline && channelContext.channel.category == "platform_channel") {
                loadMoreArticlesFromBackend()

                val oldCount = articleIds.size
                // The list is read again so that the window and the next key can see articles the
                // fetch stored.
                articleIds = getChannelArticleIds()
                // no new articles came from the backend
                if (oldCount == articleIds.size && !lastBackendLoadFailed)
                    // The flag stays set for this data source's lifetime. A failed fetch does
                    // not end remote loading.
                    reachedEndOfTimeline = true

            }

            // The window includes the start article. distinct drops repeated ids before the query.
            val articleIdsToLoad = articleIds.subList(index, last + 1).distinct()

            val profiles = dao.getChannelArticlesById(channelContext.channel.id, channelContext.channel.category, articleIdsToLoad)
            val articles = profiles.map { ArticleContext.create(it, channelContext) }

            // The neighbours just outside the window become the keys for the next loadBefore and
            // loadAfter.
            val prevKey = if (index > 0) articleIds[index - 1] else null
            val nextKey = if (last < articleIds.size - 1) articleIds[last + 1] else null

            callback.onResult(articles, prevKey, nextKey)

        }
    }

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, ArticleContext>) {
        coroutineScope.launch(coroutineScope.coroutineContext + Dispatchers.IO) {
            val articleIds = getChannelArticleIds()

            val index = articleIds.indexOf(params.key)

            if (index < 0) {
                callback.onResult(emptyList(), null)
                return@launch
            }

            // The window runs back from the key and includes the key itself: index 3 with load
            // size 10 gives first 0, rows 0..3 and no previous key.
            val first = (index - params.requestedLoadSize).coerceAtLeast(0)
            val articleIdsToLoad = articleIds.subList(first, index + 1).distinct()

            val profiles = dao.getChannelArticlesById(channelContext.channel.id, channelContext.channel.category, articleIdsToLoad)
            val articles = profiles.map { ArticleContext.create(it, channelContext) }

            val prevKey = if (first > 0) articleIds[first - 1] else null

            callback.onResult(articles, prevKey)
        }
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, ArticleContext>) {

        coroutineScope.launch(coroutineScope.coroutineContext + Dispatchers.IO) {
            var articleIds = getChannelArticleIds()

            val index = articleIds.indexOf(params.key)

            // A missing key or a key at position 0 yields an empty page with no next key, which
            // ends appending.
            if (index <= 0) {
                callback.onResult(emptyList(), null)
                return@launch
            }

            var last = (index + params.requestedLoadSize).coerceAtMost(articleIds.size - 1)

            if (last >= articleIds.size - remotePrefetchDistance
                    && !reachedEndOfTimeline && channelContext.channel.category == "platform_channel") {
                loadMoreArticlesFromBackend()

                val oldCount = articleIds.size
                articleIds = getChannelArticleIds()
                // no new articles came from the backend
                if (oldCount == articleIds.size && !lastBackendLoadFailed)
                    reachedEndOfTimeline = true

            }

            // The window starts at the key, so the key article itself is part of this page.
            val articleIdsToLoad = articleIds.subList(index, last + 1).distinct()

            val profiles = dao.getChannelArticlesById(channelContext.channel.id, channelContext.channel.category, articleIdsToLoad)
            val articles = profiles.map { ArticleContext.create(it, channelContext) }

            val nextKey = if (last < articleIds.size - 1) articleIds[last + 1] else null

            callback.onResult(articles, nextKey)
        }
    }

    private suspend fun loadMoreArticlesFromBackend() {
        if (refreshJob?.isActive == true) {
            // wait until the current load completes
            refreshJob?.join()
        }

        try {
            lastBackendLoadFailed = false
            val count = dao.countChannelArticles(channelContext.channel.id, channelContext.channel.category)

            // The local article count is passed in, so the request is placed after the articles
            // already stored.
            context.timelineClient.load(channelContext.channel, count + 24, count)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops. Any other error only
            // sets the flag and is logged.
            if (e is CancellationException) throw e
            lastBackendLoadFailed = true
            Log.w("Timeline", "Failed to load older articles", e)
        }
    }

}
