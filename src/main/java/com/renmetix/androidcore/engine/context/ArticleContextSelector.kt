/*
 * Turns a map of selector settings (channel, include, exclude) into an SQL query over the article
 * table. It returns the matches as the first ArticleContext, a LiveData list, a count or a paging
 * factory. Every public query goes through getSortedQuery, which calls getQuery, so a fresh
 * QueryBuilder with all filters is built on each call. The channel comes from a lazily created
 * channel selector rooted at the root context, or else from a ChannelContext parent. Instances are
 * made by the companion create, which reads the raw data from remote config by selector id.
 */
package com.renmetix.androidcore.engine.context

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

import com.renmetix.androidcore.engine.context.query.QueryBuilder
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.models.ArticleSourceTagsProfile
import com.renmetix.androidcore.json.valueAt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticleContextSelector(data: Map<String, Any?>, private val parent: Context) : ContextSelector(data) {

    internal val rootContext = parent.root

    internal val database: CoreDatabase
        get() = parent.database

    /**
     * Created at most once, on first use; stays null when the data has no usable "channel" string,
     * and then getQuery falls back to the parent's channel.
     */
    private val channelSelector: ChannelContextSelector? by lazy {
        data.valueAt("channel").cast<String>()?.let {
            ChannelContextSelector.create(selectorId = it, parent = rootContext)
        }
    }

    /**
     * Limits the sorted query to one row and runs it on the IO dispatcher, wrapping that row with
     * this selector's parent; an empty result gives null.
     */
    override suspend fun first(): ArticleContext? {
        val query = getSortedQuery()
            .limit(1)
            .build()

        return withContext(Dispatchers.IO) { database.articleDao().getArticles(query) }.firstOrNull()?.let {
            ArticleContext.create(it, parent)
        }
    }

    /**
     * Grouping by article.id keeps one row per article even when the channel or source joins match
     * several rows; maxCount caps the list.
     */
    suspend fun getArticlesLiveData(maxCount: Int): LiveData<List<ArticleSourceTagsProfile>> {
        val query = getSortedQuery()
            .groupBy("article.id")
            .limit(maxCount)
            .build()

        return database.articleDao().getArticlesLiveData(query)
    }

    /**
     * Counts by loading every grouped row and taking the list size, so its cost grows with the
     * number of matching articles.
     */
    suspend fun getQueryResultsCount(): Int {
        return withContext(Dispatchers.IO){
            val query = getSortedQuery()
                .groupBy("article.id")
                .build()
            database.articleDao().getArticles(query).size
        }
    }

    /**
     * Uses the same grouped, sorted query as the count, without a limit, so paging covers every
     * match.
     */
    suspend fun getQueryDataSource(): DataSource.Factory<Int, ArticleSourceTagsProfile>?
    {

        val query = getSortedQuery()
            .groupBy("article.id")
            .build()
        return database.articleDao().getArticlesDataSource(query)
    }


    private suspend fun findSource(article: Article): Source = database.sourceDao().getSource(article.sourceId) ?: {
        Source(1, "", "", "")
    }()

    private suspend fun findTags(article: Article): List<String> = database.tagDao().getArticleTags(article.id, article.channelId)


    private suspend fun getQuery(): QueryBuilder {
        // The source table is joined at most once, shared by include and exclude filters
        var joinedSource = false
        val builder = QueryBuilder("article")

        try {
            // A channel found by the channel selector wins over the parent's; if neither gives
            // one, no channel join or channel filter is added.
            findChannel().let {
                (it ?: (parent as? ChannelContext)?.channel)?.let { resolvedChannel ->
                    builder
                        .innerJoin("channel", "article.channelId=channel.id")
                        .filter("channel.id=?", resolvedChannel.id)
                }
            }
            // Added whatever the channel outcome, so every query is limited to this channel
            // category.
            builder.filter("channelCategory = ?", "platform_channel")
            data.valueAt("include").cast<Map<String, Any?>>()?.also { include ->

                (include.valueAt("kind").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let {
                    if (!joinedSource) {
                        builder.innerJoin("source", "source.id=article.sourceId")
                        joinedSource = true
                    }
                    builder.filterIn("source.kind", it)

                } ?:
                (include.valueAt("type").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let {
                    if (!joinedSource) {
                        builder.innerJoin("source", "source.id=article.sourceId")
                        joinedSource = true
                    }
                    builder.filterIn("source.rawType", it)
                } ?:
                (include.valueAt("sourceId").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let {
                    if (!joinedSource) {
                        builder.innerJoin("source", "source.id=article.sourceId")
                        joinedSource = true
                    }
                    builder.filterIn("source.id", it)
                }

                // Matches articles whose coverMedia equals the given flag.
                include.valueAt("hasMedia").cast<Boolean>()?.let {
                    builder.filter("coverMedia = ?", it)
                }
                (include.valueAt("id").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let { ids ->
                    mutableListOf<Long>().run {
                        // Ids that do not parse as Long are dropped. If none parse, for example
                        // ["x"], no id filter is added at all, so the list does not restrict the
                        // result.
                        ids.forEach { strId-> strId.toLongOrNull()?.let { id-> add(id) } }
                        if (isNotEmpty()) {
                            builder.filterIn("article.id", this)
                        }
                    }
                }
                (include.valueAt("contentSpecTag").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let {
                    builder.filterIn("contentSpecTag", it)
                }
                (include.valueAt("tags").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let {
                    // Keeps articles that carry at least one of the listed tags, through a
                    // subquery of distinct article ids from the tag table.
                    builder.filterInSubQuery("article.id", QueryBuilder("tag", "DISTINCT articleId")
                        .filterIn("tag", it)
                    )
                }
            }

            // Mirrors the include block with negated filters; the same source join flag is
            // checked, so a join made for include is reused here.
            data.valueAt("exclude").cast<Map<String, Any?>>()?.also { exclude ->

                (exclude.valueAt("kind").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let {
                    if (!joinedSource) {
                        builder.innerJoin("source", "source.id=article.sourceId")
                        joinedSource = true
                    }
                    builder.filterNotIn("source.kind", it)

                } ?:
                (exclude.valueAt("type").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let {
                    if (!joinedSource) {
                        builder.innerJoin("source", "source.id=article.sourceId")
                        joinedSource = true
                    }
                    builder.filterNotIn("source.rawType", it)
                } ?:
                (exclude.valueAt("sourceId").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let {
                    if (!joinedSource) {
                        builder.innerJoin("source", "source.id=article.sourceId")
                        joinedSource = true
                    }
                    builder.filterNotIn("source.id", it)
                }


                exclude.valueAt("hasMedia").cast<Boolean>()?.let {
                    // Drops articles whose coverMedia equals the given flag.
                    builder.filter("coverMedia != ?", it)
                }
                (exclude.valueAt("id").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let { ids ->
                    mutableListOf<Long>().run {
                        ids.forEach { strId-> strId.toLongOrNull()?.let { id-> add(id) } }
                        if (isNotEmpty()) {
                            builder.filterNotIn("article.id", this)
                        }
                    }
                }
                (exclude.valueAt("contentSpecTag").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let {
                    builder.filterNullOrNotIn("contentSpecTag", it)
                }
                (exclude.valueAt("tags").cast<List<String>>()?.takeIf { it.isNotEmpty() })?.let {
                    // Removes every article that carries any one of the listed tags.
                    builder.filterNotInSubQuery("article.id", QueryBuilder("tag", "DISTINCT articleId")
                        .filterIn("tag", it)
                    )
                }
            }

            // Applied on every query, so articles without a sort value never appear in any result.
            builder.filter("article.sort IS NOT NULL")
        }catch (ex: Throwable){
            // Logs and rethrows, so callers still receive the failure.
            Log.e(ArticleContextSelector::class.simpleName, "Error processing selector data", ex)
            throw ex
        }
        return builder
    }

    private suspend fun getSortedQuery(): QueryBuilder {

        // Orders by sort, then cdate and id with false passed; id comes last so rows equal on sort
        // and cdate still get a fixed order.
        return getQuery()
            .orderBy("sort")
            .orderBy("cdate", false)
            .orderBy("id", false)
    }

    private suspend fun findChannel(): Channel? {
        // Runs the channel selector's first query on every call; only the selector itself is
        // cached.
        return channelSelector?.first()?.channel
    }


    companion object {

        fun create(selectorId: String, parent: Context): ArticleContextSelector? {
            // Returns null when remote config has no entry for this id or the entry has no raw
            // data.
            return parent.remoteConfig.findArticleSelectorConfig(selectorId)?.rawData?.let {
                ArticleContextSelector(data = it, parent = parent)
            }
        }
    }
}
