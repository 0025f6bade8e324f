/*
 * Fetches articles from a remote timeline service and stores them in the Room database as
 * per-channel article rows with their tags. Channel loading builds one request spec per channel
 * from its source ids and newest stored mdate, asks the service for article collections, patches
 * rows that already exist and then downloads the missing articles by id in one batch. The
 * single-article downloads parse a detail response into an ArticleDetail and write nothing. load
 * and refresh run one at a time under a shared mutex, and every request gets its service object
 * from a PlatformServiceCache using the configured base URL.
 */
package com.renmetix.androidcore.engine.timeline

import android.util.Log
import androidx.room.withTransaction
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.engine.conf.ConfClient
import com.renmetix.androidcore.engine.config.RemoteConfigClient
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Article as ArticleEntity
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.entity.Tag
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.timeline.json.Article
import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse
import com.renmetix.androidcore.engine.user.UserProfileRepository
import com.renmetix.androidcore.json.toJsonString
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TimelineClient(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices,
    internal val database: CoreDatabase,
    private val remoteConfigClient: RemoteConfigClient,
    private val confClient: ConfClient,
    private val userProfileRepository: UserProfileRepository
) {
    /**
     * One collection entry that has no stored row yet for its channel and category; sort is the
     * position it must take, the spec offset plus its index in the returned collection.
     */
    data class MissingArticle(
        val articleId: Long,
        val channelId: Long,
        val channelCategory: String,
        val sort: Int,
    )

    private val serviceCache = PlatformServiceCache(platformServices)
    /**
     * Held by load and refresh so that two refreshBySpecs runs cannot interleave their
     * check-then-insert of article rows.
     */
    private val mutex = Mutex()

    /**
     * The base URL is read again on every call, and the !! throws if the magazine configuration
     * has no base URL.
     */
    internal fun getService() =
        serviceCache.get(appPreferencesRepository.getMagazineConfiguration().baseUrl!!, TimelineService::class.java)


    /**
     * The user's variationLanguage comes first, then the remote config language, then the device
     * locale language; the same value also decides whether createRequestSpecFor sends an mdate.
     */
    internal fun getLanguage(): String {
        return userProfileRepository.getUser()?.variationLanguage
            ?: remoteConfigClient.remoteConfig?.language ?: Locale.getDefault().language
    }

    suspend fun downloadExternalArticle(id: String) = rethrow {
        val rawArticle = getService().getArticleByExternalId(id, getLanguage())
        // A null response body makes the !! throw inside the rethrow block.
        parseArticleDetailFromJson(rawArticle!!)
    }

    suspend fun downloadArticle(id: Long) = rethrow {
        val rawArticle = getService().getArticle(id, getLanguage())
        parseArticleDetailFromJson(rawArticle!!)
    }

    /**
     * The link is sent wrapped in a JSON object under the key "link"; if that encoding yields
     * null, no request is made and null is returned.
     */
    suspend fun downloadArticleByLink(link: String): ArticleDetail? {
        val jsonParameters = toJsonString(mapOf("link" to link))
        val rawArticle = jsonParameters?.let { json ->
            rethrow { getService().getArticleByLink(json, getLanguage()) }
        }
        return rawArticle?.let { wrappedArticle ->
            val articleDetailResponse = ArticleDetailResponse(wrappedArticle.toArticleJson(), wrappedArticle.sources)
            parseArticleDetailFromJson(articleDetailResponse)
        }
    }

    /**
     * Keys are article ids, and each value lists the channel ids to file that article under. All
     * failures are logged and swallowed, except CancellationException, which is rethrown so
     * coroutine cancellation still propagates.
     */
    suspend fun downloadChannelArticles(articlesAndChannels: Map<Long, List<Long>>) {
        try {
            val onDeviceChannels = database.channelDao().getAllPlatformChannels()
            val ids = ArrayList<Long>()
            for (pair in articlesAndChannels) {
                for (id in pair.value) {
                    ids.add(id)
                }
            }
            // Example: {5: [1, 2], 6: [2, 3]} with channels 1 and 2 on the device gives [3], which
            // triggers a configuration refresh before the articles are requested.
            val missingChannelIds = ids.distinct().filter { id -> onDeviceChannels.none { it.id == id } }
            if (missingChannelIds.isNotEmpty()) {
                confClient.refresh()
            }

            // Do one service request to get all articles
            val articleIds = articlesAndChannels.keys.joinToString()
            // joinToString uses ", " by default, so the keys become "5, 6"; an empty map gives an
            // empty string and returns before any request.
            if (articleIds.isEmpty()) return

            val result = getService().getArticlesById(articleIds, getLanguage()) ?: return
            val articlesToBeAdded = ArrayList<ArticleEntity>()
            val tagsToBeAdded = ArrayList<Tag>()
            for (article in result.articles) {
                // When channels were given for the article, one row is built per channel, all
                // using the article's first source.
                val articleChannels = articlesAndChannels[article.article.id.toLong()]
                if (articleChannels != null && articleChannels.isNotEmpty()) {
                    articlesToBeAdded.addAll(articleChannels.mapNotNull { channelId ->
                        database.sourceDao().getChannelSources(channelId)
                        // An article with no sources yields null here, so mapNotNull drops every
                        // row for it.
                        article.sources.firstOrNull()?.let {
                            val articleEntity = ArticleEntity.fromJson(
                                article.article, it.id, channelId, "platform_channel", null,
                                article.article.hasCoverMedia()
                            )
                            article.article.tags?.let { tags ->
                                for (tag in tags) {
                                    tagsToBeAdded.add(Tag(tag, articleEntity.id, channelId, "platform_channel"))
                                }
                            }
                            return@mapNotNull articleEntity
                        }
                    })
                } else {
                    // Without given channels, the first source linked to any channel decides the
                    // channel. Sources without a link are skipped, and the break keeps the article
                    // to at most one row.
                    for (source in article.sources) {
                        val sourceToChannelEntity = database.sourceDao()
                            .getFirstChannelSourceWithSourceId(source.id)
                        val channelId = sourceToChannelEntity?.channelId ?: continue
                        val articleEntity = ArticleEntity.fromJson(
                            article.article, source.id, channelId, "platform_channel", -1,
                            article.article.hasCoverMedia()
                        )
                        article.article.tags?.let { tags ->
                            for (tag in tags) {
                                tagsToBeAdded.add(Tag(tag, articleEntity.id, channelId, "platform_channel"))
                            }
                        }
                        articlesToBeAdded.add(articleEntity)
                        break
                    }
                }
            }

            // Articles are written before tags, and each write is skipped when its list is empty.
            if (articlesToBeAdded.isNotEmpty()) {
                database.articleDao().insertOrUpdate(articlesToBeAdded)
            }
            if (tagsToBeAdded.isNotEmpty()) {
                database.tagDao().insert(tagsToBeAdded)
            }
        } catch (e: Throwable) {
            Log.e("TimelineClient", "Error loading articles", e)
            if (e is CancellationException) throw e
        }
    }

    /**
     * Only the first source is used, and first() throws on an empty source list. The channel id
     * falls back to 0 when no platform_channel channel contains that source.
     */
    private suspend fun parseArticleDetailFromJson(rawJson: ArticleDetailResponse): ArticleDetail {
        val article = rawJson.article
        val sourceId = rawJson.sources.first().id
        val channel =
            database.channelDao().getChannelsContainingSource(sourceId)
                .firstOrNull { it.category == "platform_channel" }
        val channelId = channel?.id ?: 0
        val articleEntity =
            ArticleEntity.fromJson(article, sourceId, channelId, "platform_channel", -1, article.hasCoverMedia())
        val sourceEntity =
            Source.fromJson(rawJson.sources.first(), remoteConfigClient.remoteConfig?.sourceTypes)
        val tags = article.tags ?: listOf()
        return ArticleDetail(articleEntity, sourceEntity, tags)
    }

    /**
     * A channel without sources gives a null spec, so refreshBySpecs receives an empty list and
     * returns at once.
     */
    suspend fun load(channel: Channel, max: Int, offset: Int) = locked {
        val spec = createRequestSpecFor(channel, max, offset)
        refreshBySpecs(listOfNotNull(spec))
    }

    /**
     * Requests the first page of 24 articles for each channel; channels without sources are left
     * out.
     */
    suspend fun refresh(channels: List<Channel>) = locked {
        refreshBySpecs(channels.mapNotNull { createRequestSpecFor(it, 24, 0) })
    }

    /**
     * Returns null when the channel has no sources of its category. Both id fields hold the
     * channel id as text, and refreshBySpecs parses the id back into the channel id.
     */
    private suspend fun createRequestSpecFor(channel: Channel, max: Int, offset: Int): ArticleCollectionSpec? {
        // Get the channel's sources
        val sources = database.sourceDao().getChannelSources(channel.id, channel.category)
        if (sources.isEmpty()) {
            return null
        }

        // Get the latest mdate of the channel's articles, unless the language has changed
        val language = getLanguage()
        // No mdate is sent when the current language differs from the language stored on the
        // channel; otherwise the newest mdate among the channel's stored articles is sent.
        val mdate = if (language != channel.language) {
            Log.i("TimelineClient", "The variationLanguage appears to have changed, not sending an mdate.")
            null
        } else {
            database.articleDao().getMaxMdateFromChannelArticles(channel.id, channel.category)
        }

        // Build the request spec from the channel and its source ids
        val articleCollectionGroup = ArticleCollectionSpec(
            channel.id.toString(),
            channel.id.toString(),
            channel.category,
            sources.map { it.id },
            max,
            offset,
            mdate
        )
        return articleCollectionGroup
    }

    private suspend fun refreshBySpecs(specs: List<ArticleCollectionSpec>) {
        if (specs.isEmpty()) {
            return
        }

        // Load collections of articles based on the provided spec(s)
        val collections = supervisorScope {
            val language = getLanguage()
            val option = getService()
                .getArticles(specs, language)
            // A null response becomes an empty collection list, which leaves nothing missing and
            // ends the refresh.
            option?.collections.orEmpty()
        }

        // Get information about the returned articles (does not include article content)
        val missingArticlesInfo = database.withTransaction {
            val missing = ArrayList<MissingArticle>()
            for (collection in collections) {
                // Collections are matched to their spec by id; a collection whose id matches no
                // spec is skipped.
                val spec = specs.firstOrNull { it.id == collection.id } ?: continue
                val channelId = spec.id.toLong()
                collection.articles.forEachIndexed { index, rawArticle ->
                    val sort = spec.offset + index
                    val existing =
                        database.articleDao().getArticle(rawArticle.id.toLong(), channelId, spec.channelCategory)
                    if (existing == null) {
                        missing.add(MissingArticle(rawArticle.id.toLong(), channelId, spec.channelCategory, sort))
                    } else {
                        database.articleDao()
                            .insertOrUpdate(listOf(patchExistingArticle(existing.article, sort, rawArticle)))
                    }
                }
            }
            missing
        }
        if (missingArticlesInfo.isEmpty()) {
            return
        }

        // Download missing articles
        val missingArticles = rethrow {
            getService().getArticlesById(missingArticlesInfo.joinToString { it.articleId.toString() }, getLanguage())
                ?.articles?.map { it.article }
        } ?: return

        // Create database article entries from downloaded article data
        val articleMap = missingArticles.flatMap { article ->
            missingArticlesInfo.filter { missingArticle -> missingArticle.articleId == article.id.toLong() }
                .mapNotNull { articleInfo ->
                    val articleEntity =
                        createArticleEntity(article, articleInfo.channelId, articleInfo.channelCategory, articleInfo.sort)
                    if (articleEntity == null) {
                        null
                    } else {
                        Pair(articleEntity, Tag.fromJson(article.tags, articleEntity))
                    }
                }
        }

        if (articleMap.isEmpty()) {
            return
        }

        // Insert downloaded articles into the database
        val articles = articleMap.mapNotNull { it.first }
        database.articleDao().insertOrUpdate(articles)

        // Insert tags related to the downloaded articles into the database
        database.tagDao().insert(articleMap.flatMap { it.second })
    }

    /**
     * Picks the first of the article's source ids that is assigned to the channel in the given
     * category, or returns null when none is. The !! throws if the article has no source list. The
     * lookup runs on the IO dispatcher.
     */
    internal suspend fun createArticleEntity(
        rawArticle: Article,
        channelId: Long,
        channelCategory: String,
        index: Int
    ): ArticleEntity? {
        val articleEntity = withContext(Dispatchers.IO) {
            // Find a source that is assigned to the same channel as the category is for
            val sources = database.sourceDao().getChannelSources(channelId, channelCategory)
            val sourceIdToUse = rawArticle.sources!!.firstOrNull { channelSourceId -> sources.any { it.id == channelSourceId } }
            if (sourceIdToUse != null) {
                ArticleEntity.fromJson(
                    rawArticle,
                    sourceIdToUse,
                    channelId,
                    channelCategory,
                    index,
                    rawArticle.hasCoverMedia()
                )
            } else {
                null
            }
        }
        return articleEntity
    }

    /**
     * Each field takes the delta's value when it is non-null and otherwise keeps the stored one.
     * sort is always replaced, coverMedia is recomputed only when the delta carries media, and
     * contentSpecTag always comes from the delta, even when that value is null.
     */
    internal fun patchExistingArticle(entity: ArticleEntity, sort: Int, delta: Article): ArticleEntity {
        return entity.copy(
            cdate = delta.cdate ?: entity.cdate,
            mdate = delta.mdate ?: entity.mdate,
            link = delta.link ?: entity.link,
            title = delta.title ?: entity.title,
            intro = delta.intro ?: entity.intro,
            content = delta.content ?: entity.content,
            descr = delta.descr ?: entity.descr,
            authorId = delta.authorUid ?: entity.authorId,
            authorName = delta.author ?: entity.authorName,
            media = delta.media ?: entity.media,
            meta = delta.meta ?: entity.meta,
            numberOfLikes = delta.numLikes ?: entity.numberOfLikes,
            numberOfComments = delta.numComments ?: entity.numberOfComments,
            liked = delta.liked ?: entity.liked,
            sort = sort,
            coverMedia = if (delta.media != null) delta.hasCoverMedia() else entity.coverMedia,
            sourceId = delta.sources?.firstOrNull() ?: entity.sourceId,
            contentSpecTag = delta.contentSpecTag
        )
    }

    /**
     * Keeps only articles that already have a row in the bookmark channel with the same sourceId,
     * and rewrites that row from the given article with sort 0. Articles with no bookmark row, or
     * whose bookmark row has a different source, are left out, and nothing is written when none
     * remain.
     */
    internal suspend fun updateAnyExistingBookmarks(originalArticles: List<ArticleEntity>, bookmarkChannel: Channel) {
        val articlesReWrittenFromBookmarkChannel = originalArticles.filter { article ->
            database.articleDao().getArticle(article.id, bookmarkChannel.id, bookmarkChannel.category)?.let {
                return@filter it.article.sourceId == article.sourceId
            }
            false
        }
            .map { it.copy(channelId = bookmarkChannel.id, channelCategory = bookmarkChannel.category, sort = 0) }

        if (articlesReWrittenFromBookmarkChannel.isEmpty()) {
            return
        }

        database.articleDao().insertOrUpdate(articlesReWrittenFromBookmarkChannel)
    }

    /**
     * kotlinx Mutex is not reentrant, so calling load or refresh from inside the block would
     * suspend forever.
     */
    private suspend fun locked(submitBlock: suspend () -> Unit) {
        mutex.withLock {
            submitBlock()
        }
    }
}
