package com.renmetix.androidcore.content

import android.util.Log
import android.view.View
import androidx.annotation.MainThread
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.alerts.Alerts
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.timeline.TimelineClient

private const val TAG = "Navigation"

class ContentNavigation(private val rootContext: RootContext): Injected {

    val database: CoreDatabase by we()
    private val timeline: TimelineClient by we()
    val alerts: Alerts by we()
    val localize: Localize by we()
    val appModel: CoreApplicationModel by we()

    @MainThread
    suspend fun handleSelectOnArticle(articleId: Long, channelId: Long?, onView: View) {
        Log.d(TAG, "handleSelectOnArticle: a:$articleId/c:$channelId")

        // Try the database first
        val loaded = loadArticleFromDatabase(articleId, channelId)
            // Otherwise try the backend
            ?: loadArticleFromBackend(articleId)

        if (loaded == null) {
            alerts.show(
                // TODO: Follow channel
                AlertParams.articleNotFound(localize)
            )
            return
        }

        loaded.apply {
            // TODO: Cleaner way to do this once and for all!
            setRendererShouldHideTabBar(true)
        }

        handleSelect(loaded, onView)
    }

    suspend fun loadArticleFromDatabase(articleId: Long, channelId: Long?): ArticleContext? {
        if (channelId == null) {
            // No channel specified, lookup by article ID only
            val articleWithSource = database.articleDao().getArticleById(articleId)
                ?: return null
            return generateArticleContextFor(articleWithSource)
        }

        // Look up the article within the given channel
        val persistedArticle = database.articleDao().getByKey(articleId, channelId)
            ?: return null
        // Both the article and its channel must exist; otherwise null sends the caller to the
        // backend.
        val channel = database.channelDao().findPlatformChannelById(channelId)
            ?: return null
        return ArticleContext.create(persistedArticle, ChannelContext(channel, rootContext))
    }

    suspend fun loadArticleFromBackend(articleId: Long): ArticleContext? {
        // The global loading state stays on while the article is downloaded
        var res: ArticleContext? = null

        try {
            appModel.showGlobalLoadingState.set(true)

            val downloadedArticle = timeline.downloadArticle(articleId)
            val channel = database.channelDao().getPlatformChannelsById(
                listOf(downloadedArticle.article.channelId)
            ).firstOrNull()

            res = ArticleContext.create(
                downloadedArticle,
                channel?.let { ChannelContext(it, rootContext) } ?: rootContext
            )
        } catch(t: Throwable) {
            // Any failure yields null, which the caller reports as article not found.
            Log.w(TAG, "Failed to download article", t)
        } finally {
            // This runs even when the download throws, so the global loading state never stays on
            // after a failure.
            appModel.showGlobalLoadingState.set(false)
        }

        return res
    }

    @MainThread
    suspend fun handleSelectOnNotificationLink(link: String, onView: View) {
        Log.d(TAG, "handleSelectOnNotificationLink: $link")

        // An http(s) link is handled as an external URL and never reaches the "|" parsing.
        val externalUrl = link.toHttpUrlOrNull()
        if (externalUrl != null) {
            handleSelectOnExternalUrl(externalUrl, onView)
            return
        }

        val splits = link.split("|")
        val ids = splits.mapNotNull { it.toLongOrNull() }

        // Non-numeric parts are dropped, so "12|34" and "12|x|34" both open article 12; the second
        // ID is not used and the lookup runs without a channel.
        if (ids.size == 2) {
            handleSelectOnArticle(ids[0], null, onView)
            return
        }

        Log.w(TAG, "Not sure what to do with this link: '$link'")
    }
}
