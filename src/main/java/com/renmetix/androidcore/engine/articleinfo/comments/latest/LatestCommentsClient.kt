/*
 * Fetches a batch of recent comments from a remote service and stores them locally once the data
 * they point to is present. `refresh` works on the IO dispatcher in a fixed order: it refreshes
 * configuration when a comment names an unknown source, downloads missing articles keyed to
 * channels found through their sources, syncs unknown commenter profiles into the main profile
 * collection, and then inserts the comments whose article is in the database. The service comes
 * from a cache keyed by the base URL in the stored magazine configuration. Any failure is logged
 * and not passed on, so callers see no error.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.latest

import android.content.Context
import android.util.Log

import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.conf.ConfClient
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.profiles.ProfilesClient
import com.renmetix.androidcore.engine.timeline.TimelineClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LatestCommentsClient(
    platformServices: PlatformServices,
    private val database: CoreDatabase,
    private val confClient: ConfClient,
    private val timelineClient: TimelineClient,
    private val profileClient: ProfilesClient,
    private val context: Context
) {
    companion object {
        const val TAG = "LatestCommentsClient"

        /**
         * The database and clients come from the app components of the given context, so the
         * caller supplies only the platform services.
         */
        fun create(platformServices: PlatformServices, appContext: Context) = appContext.getAppComponents().run {
            LatestCommentsClient(
                platformServices,
                database,
                confClient,
                timelineClient,
                profilesClient,
                appContext
            )
        }
    }

    private val serviceCache = PlatformServiceCache(platformServices)

    /**
     * Loaded from the database the first time a profile sync is needed, then reused by later
     * refreshes.
     */
    private lateinit var profilesMainCollection: ProfileCollection

    suspend fun refresh(count: Int = 10) = withContext(Dispatchers.IO) {
        try {
            // A null response and an empty list both leave the database untouched.
            getService().getLatestComments(count)?.let {
                if (it.isNotEmpty()) {
                    // Comments referencing unknown sources require a configuration refresh
                    val neededSources = it.flatMap { comment -> comment.sources }
                        .filter { database.sourceDao().getSource(it) == null  }
                    if (neededSources.isNotEmpty()) {
                        confClient.refresh()
                    }

                    // Missing articles mapped to the channels of their sources
                    val articles = mutableMapOf<Long, MutableList<Long>>()
                    // Each missing article gets an entry even when none of its sources maps to a
                    // channel, in which case its list stays empty. For example, article 7 with
                    // sources 1 and 2, whose first channel sources have channels 3 and 4, becomes
                    // 7 to [3, 4]. If two comments share a missing article, the later one replaces
                    // the list.
                    it.map { Pair(it.article, it.sources) }
                        .filterNot { (articleId, _) -> database.articleDao().articleExists(articleId) }
                        .forEach { pair ->
                            articles[pair.first] = mutableListOf()
                            pair.second.forEach { sourceId ->
                                database.sourceDao().getFirstChannelSourceWithSourceId(sourceId)?.let { channelSource ->
                                    articles[pair.first]?.add(channelSource.channelId)
                                }
                            }
                        }
                    if (articles.isNotEmpty()) {
                        timelineClient.downloadChannelArticles(articles)
                    }

                    // The set removes duplicate uids, so each unknown profile is synced once per
                    // refresh.
                    it.mapNotNull { comment -> comment.uid }
                        .filter { uid -> !database.profileDao().profileIdExists(uid) }
                        .toSet()
                        .apply {
                            if (this.isNotEmpty()) {
                                if (!::profilesMainCollection.isInitialized) {
                                    profilesMainCollection = database.profileCollectionDao().getMainCollection()
                                }
                                profileClient.syncProfiles(this, profilesMainCollection)
                            }
                        }

                    // Articles are read only after the download and sync steps, so newly fetched
                    // articles can be matched.
                    val articlesById = database.articleDao()
                        .getArticlesByIds(it.map{it.article})

                    database.latestCommentDao().insert(
                        it.mapNotNull { comment ->
                            val article = articlesById.find { comment.article == it.id }

                            // A comment whose article is still not stored is dropped rather than
                            // saved without channel data.
                            if (article != null) {
                                com.renmetix.androidcore.engine.database.entity.LatestComment.fromJson(
                                    comment,
                                    article.id,
                                    article.channelId,
                                    article.channelCategory
                                )
                            } else {
                                null
                            }
                        })
                }
            }
        } catch (ex: Throwable) {
            // Steps that already finished, such as a configuration refresh or article downloads,
            // are not undone.
            Log.e(TAG, "Error loading latest comments", ex)
        }
    }

    /**
     * A null base URL throws here, and `refresh` catches and logs that error.
     */
    private fun getService(): LatestCommentsService {
        return serviceCache.get(
            context.getAppComponents().appPreferencesRepository.getMagazineConfiguration().baseUrl!!,
            LatestCommentsService::class.java
        )
    }
}
