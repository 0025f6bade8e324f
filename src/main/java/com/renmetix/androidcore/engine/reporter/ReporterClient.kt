/*
 * Wraps the reporter HTTP service to create, update and delete articles, and hands queued posts to
 * a background worker. The service is resolved from the configured social URL on every access, so
 * a changed URL applies to the next request. Deleting either cancels pending WorkManager work or
 * calls the remote delete. It then removes the article's rows and tags in one Room transaction and
 * reloads the nearest platform channel.
 */
package com.renmetix.androidcore.engine.reporter

import androidx.room.withTransaction
import androidx.work.WorkManager
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.reporter.json.ReporterPostArticle
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.reporter.json.ReporterPostResponse
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.engine.workers.ReporterWorker
import java.util.UUID

class ReporterClient(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices
) {
    private val serviceCache = PlatformServiceCache(platformServices)

    /**
     * The getter runs on each access and reads socialUrl again; the !! throws NullPointerException
     * when no social URL is configured, before any request is built.
     */
    private val service: ReporterPostService
        get(): ReporterPostService {
            val baseUrl = appPreferencesRepository.magazineConfiguration.socialUrl!!
            return serviceCache.get(baseUrl, ReporterPostService::class.java)
        }

    suspend fun postArticle(requestBody: ReporterPostRequestBody): ReporterPostResponse =
        rethrow { service.postArticle(requestBody) }

    suspend fun updateArticle(
        articleId: Long,
        requestBody: ReporterPostRequestBody
    ): ReporterPostResponse =
        rethrow { service.updateArticle(articleId, requestBody) }

    suspend fun deleteArticle(articleContext: ArticleContext) {

        // A non-null workUUID means the article is still only queued, so no server call is made;
        // the stored string must parse as a UUID or UUID.fromString throws
        // IllegalArgumentException.
        val workUUID = articleContext.article.workUUID
        // If the remote delete yields null, the elvis return skips all the local cleanup below,
        // and the article stays in the database.
        if (workUUID != null) {
            // cancel the pending local work if the article was never posted
            WorkManager.getInstance(articleContext.root.platform.applicationContext)
                .cancelWorkById(UUID.fromString(workUUID))
        } else {
            // unless an error is thrown, this was successful, so then delete
            // the article locally as well, effectively removing it from the timeline
            rethrow { service.deleteArticle(articleId = articleContext.article.id) } ?: return
        }

        articleContext.root.database.apply {
            // Running both deletes in one transaction means a failure in either rolls back both,
            // so tags never outlive their article.
            withTransaction {
                // Deletes every stored instance that matches both the article id and its source
                // id, not only the instance held in the context.
                articleDao().delete(
                    articleDao().getAllArticleInstances(
                        articleContext.article.id, articleContext.article.sourceId
                    )
                )
                tagDao().deleteArticleTags(articleContext.article.id)
            }
        }

        // This is skipped when there is no enclosing platform channel; runCatching discards any
        // load failure, so the delete still counts as done.
        articleContext.closestPlatformChannelContext?.let {
            // refresh the channel to update the locally cached list
            runCatching { articleContext.timelineClient.load(it.channel, 24, 0) }
        }
    }

    suspend fun enqueueArticlePost(
        reporterPostArticle: ReporterPostArticle,
        sources: List<Long>,
        tags: List<String>? = null,
        context: Context
    ) {
        // Only passes the article, source ids and optional tags to ReporterWorker; this method
        // sends no request itself.
        ReporterWorker.enqueueArticlePost(reporterPostArticle, sources, tags, context)
    }

}
