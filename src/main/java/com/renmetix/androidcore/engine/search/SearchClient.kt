/*
 * Runs a remote search for one channel and replaces that channel's stored results with the
 * response. search first clears the channel's articles and channel-source joins in one
 * transaction, then calls the service on the IO dispatcher and passes any non-null result to
 * storeSearchResponse. That method builds sources, channel joins, articles and tags in memory. It
 * then writes them all in a second transaction, updating rows whose keys already exist and
 * inserting the rest.
 */
package com.renmetix.androidcore.engine.search

import androidx.room.withTransaction
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.entity.Tag
import com.renmetix.androidcore.engine.database.entity.join.ChannelSource
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import com.renmetix.androidcore.engine.search.json.SearchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchClient(
    private val appPreferencesRepository: AppPreferencesRepository,
    platformServices: PlatformServices,
    private val database: CoreDatabase,
    private val remoteConfig: RemoteConfig
) {
    private val serviceCache = PlatformServiceCache(platformServices)

    /**
     * Evaluated on every access, so the service is looked up in the cache under the current
     * magazine base URL each time; a null base URL throws a NullPointerException here.
     */
    private val searchService: SearchService
        get() {
            val baseUrl = appPreferencesRepository.getMagazineConfiguration()
                .baseUrl
            return serviceCache.get(baseUrl!!, SearchService::class.java)
        }

    suspend fun search(searchRequestBody: SearchRequestBody, searchChannel: Channel) {
        withContext(Dispatchers.IO) {
            // Old results are cleared before the request is made, so when rethrow yields null
            // nothing is stored and the channel is left with no articles or joins.
            database.withTransaction {
                database.articleDao().deleteChannelArticles(
                    searchChannel.id,
                    searchChannel.category
                )
                database.channelSourceDao().deleteChannelSourceJoins(
                    searchChannel.id,
                    searchChannel.category
                )
            }

            rethrow {
                searchService.search(searchRequestBody)
            }?.let {
                storeSearchResponse(it, searchChannel)
            }
        }
    }

    private suspend fun storeSearchResponse(
        response: SearchResponse,
        channel: Channel
    ) {
        // Each source is built with the source types from remote config.
        val searchSources = response.sources.map { sourceJson ->
            Source.fromJson(sourceJson, remoteConfig.sourceTypes)
        }
        val currentSources = database.sourceDao().getAll()
        // Used only for id membership checks below, so a source present in both lists does no
        // harm.
        val allSources: List<Source> = searchSources + currentSources

        // distinct drops repeated joins when the response lists the same source more than once
        // with the same sort.
        val channelSources = searchSources.map { source ->
            ChannelSource(channel.id, source.id, source.sort, channel.category)
        }.distinct()

        val articles = ArrayList<Article>()
        val tags = ArrayList<Tag>()

        // sort takes the article's index in the response, so stored order follows the response.
        // Articles with no known source are skipped but still use up an index. For example, if the
        // second of three articles is dropped, the kept ones get sort 0 and 2.
        response.articles
            .map { it.toArticleJson() }
            .forEachIndexed { i, articleJson ->
                // The article is linked to its first source that is known
                val article = articleJson.sources?.firstOrNull { sourceId ->
                    allSources.any { source -> source.id == sourceId }
                }?.let { sourceId ->
                    val article = Article.fromJson(
                        json = articleJson,
                        sourceId = sourceId,
                        channelId = channel.id,
                        channelCategory = channel.category,
                        sort = i,
                        hasCoverMedia = articleJson.hasCoverMedia(),
                        authorUid = articleJson.authorUid
                    )
                    // Tags are gathered only for articles that were kept, since this runs inside
                    // the let.
                    val articleTags = Tag.fromJson(
                        tagsJson = articleJson.tags,
                        article = article
                    )
                    if (articleTags.isNotEmpty()) {
                        tags.addAll(articleTags)
                    }
                    article
                }

                if (article != null) {
                    articles.add(article)
                }
            }

        // All writes happen in one transaction, so sources, joins, articles and tags from a
        // response are stored together or not at all.
        database.withTransaction {
            if (searchSources.isNotEmpty()) {
                val sourceDao = database.sourceDao()
                // Sources are split by id into those already stored, which are updated, and new
                // ones, which are inserted.
                val sourcesToUpdate = searchSources.filter { source ->
                    currentSources.any { it.id == source.id }
                }
                sourceDao.update(sourcesToUpdate)

                val sourcesToInsert = searchSources.filter { source ->
                    currentSources.none { it.id == source.id }
                }
                sourceDao.insert(sourcesToInsert)

                val channelSourceDao = database.channelSourceDao()
                val currentChannelSources = channelSourceDao.getChannelSourceJoins(
                    channel.id, channel.category
                )

                // A join counts as existing only when channel id, category and source id all
                // match; matches are updated and the rest inserted.
                val (channelSourcesToUpdate, channelSourcesToInsert) = channelSources.partition { searchSource ->
                    currentChannelSources.any { existing ->
                        existing.channelId == searchSource.channelId &&
                                existing.channelCategory == searchSource.channelCategory &&
                                existing.sourceId == searchSource.sourceId
                    }
                }

                // The empty checks skip DAO calls that would receive no rows.
                if (channelSourcesToUpdate.isNotEmpty()) {
                    channelSourceDao.update(channelSourcesToUpdate)
                }
                if (channelSourcesToInsert.isNotEmpty()) {
                    channelSourceDao.insert(channelSourcesToInsert)
                }
            }
            if (articles.isNotEmpty()) {
                database.articleDao().insertOrUpdate(articles)
            }
            if (tags.isNotEmpty()) {
                database.tagDao().insert(tags)
            }
        }
    }
}
