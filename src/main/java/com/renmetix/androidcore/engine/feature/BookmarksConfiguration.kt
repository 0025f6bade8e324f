/*
 * Tracks and changes whether the context's article is saved in the bookmarks channel. isBookmarked
 * relays a database LiveData of that membership, and toggle reads its current value to choose
 * between add and remove. Both write or delete a copy of the article placed in the bookmarks
 * channel and record an analytics event. The bookmarks channel is loaded once by whichever path
 * runs first and then shared.
 */
package com.renmetix.androidcore.engine.feature

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.config.ConfigKey
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bookmarks feature configuration in [ArticleContext].
 *
 * Consult the documentation of [RemoteConfig], and [ArticleFeatureConfiguration] for more
 * information.
 */
class BookmarksConfiguration(remoteConfig: RemoteConfig, context: ArticleContext) :
        ArticleFeatureConfiguration(remoteConfig, context, ConfigKey.BOOKMARKS) {

    /**
     * Bookmarks channel, loaded from the database on first use.
     */
    private lateinit var bookmarksChannel: Channel

    val isBookmarked: LiveData<Boolean> = liveData(context = Dispatchers.IO) {
        try {
            // The channel must be set before bookmark is read, since bookmark uses its id and
            // category.
            if (!::bookmarksChannel.isInitialized) {
                bookmarksChannel = context.database.channelDao().getBookmarksChannel()
            }
            emitSource(articleContext.database.articleDao().articleExistsInChannelLiveData(
                    article.id,
                    bookmarksChannel.id,
                    bookmarksChannel.category))
        } catch (e: Throwable) {
            // Any failure, including the channel lookup, is only logged, and the LiveData then
            // emits nothing.
            Log.e("BookmarksConfiguration", "liveDataScope", e)
        }
    }

    /**
     * The article as stored in the bookmarks channel.
     */
    private val bookmark: Article
        get() = if (article.channelCategory != bookmarksChannel.category) {
            // An article from another channel category is copied with the bookmarks channel's id
            // and category and sort 0, so the stored row belongs to the bookmarks channel.
            article.copy(
                    channelId = bookmarksChannel.id,
                    channelCategory = bookmarksChannel.category,
                    sort = 0)
        } else {
            article
        }

    fun toggle() {
        GlobalScope.launch(Dispatchers.IO) {
            // A null value, as before the LiveData has emitted, counts as not bookmarked, so add
            // runs.
            if (isBookmarked.value == true) {
                remove()
            } else {
                add()
            }
        }
    }

    suspend fun add() {
        // Only add checks the enabled flag; remove runs either way.
        if (!isEnabled) {
            return
        }
        if (!::bookmarksChannel.isInitialized) {
            bookmarksChannel = context.database.channelDao().getBookmarksChannel()
        }
        context.database.articleDao().insertOrUpdate(listOf(bookmark))
        // Tags are keyed to the copy's id and channel, so they attach to the stored bookmark.
        val tags = articleContext.tags.map {
            Tag(it, bookmark.id, bookmark.channelId, bookmark.channelCategory)
        }
        context.database.tagDao().insert(tags)
        context.analytics.add(AnalyticsEvent.addBookmark(article))
    }

    suspend fun remove() {
        if (!::bookmarksChannel.isInitialized) {
            bookmarksChannel = context.database.channelDao().getBookmarksChannel()
        }
        // Deletes the bookmarks-channel copy, not the article in its own channel.
        context.database.articleDao().delete(listOf(bookmark))
        context.analytics.add(AnalyticsEvent.removeBookmark(article))
    }
}
