/*
 * Declares article reads and writes in three forms: suspend calls for one-off work, LiveData for
 * observed results, and DataSource.Factory for paged lists. Most calls address a channel by the
 * pair channelId and channelCategory, because the same article id can appear once in each channel.
 * Free-form reads take either a raw SupportSQLiteQuery or a QueryBuilder, and the default methods
 * turn a QueryBuilder into a query with build().
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.sqlite.db.SupportSQLiteQuery
import com.renmetix.androidcore.engine.context.query.QueryBuilder
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.models.ArticleMedia
import com.renmetix.androidcore.engine.database.models.ArticleSourceTagsProfile
import java.util.Date

/**
 * Articles with their source, tags and author profile. An article is stored once per channel it
 * is shown in; a null sort hides it.
 */
@Dao
interface ArticleDao {
    /**
     * Plain insert: if a row already has the same key, the insert fails instead of replacing that
     * row.
     */
    suspend fun insert(article: Article)

    suspend fun insert(articles: List<Article>)

    /**
     * Matches rows on id, channelId and channelCategory, so each channel's copy is written on its
     * own.
     */
    suspend fun insertOrUpdate(articles: List<Article>)

    suspend fun update(articles: List<Article>)

    suspend fun delete(articles: List<Article>)

    /**
     * Removes every row of that channel, including hidden ones whose sort is null.
     */
    suspend fun deleteChannelArticles(channelId: Long, channelCategory: String)

    /** Deletes the platform articles hidden because the server no longer lists them. */
    suspend fun deleteRemovedArticles()

    /**
     * True if any channel holds a copy of the article.
     */
    suspend fun articleExists(articleId: Long): Boolean

    /**
     * Checks the copy in one channel, whether or not it is hidden.
     */
    suspend fun articleExistsInChannel(articleId: Long, channelId: Long, channelCategory: String): Boolean

    fun articleExistsInChannelLiveData(articleId: Long, channelId: Long, channelCategory: String): LiveData<Boolean>

    /**
     * Returns null when that channel has no copy of the article.
     */
    suspend fun getArticle(articleId: Long, channelId: Long, channelCategory: String): ArticleSourceTagsProfile?

    fun getArticleLiveData(articleId: Long, channelId: Long, channelCategory: String): LiveData<ArticleSourceTagsProfile?>

    /** Any one of the stored copies of the article. */
    suspend fun getArticleById(articleId: Long): ArticleSourceTagsProfile?

    suspend fun getArticlesById(articleId: Long): List<ArticleSourceTagsProfile>

    /**
     * Returns plain Article rows without relations, one per stored copy, so an id held by two
     * channels appears twice.
     */
    suspend fun getArticlesByIds(articleIds: List<Long>): List<Article>

    /**
     * Matches on id and channelId but not channelCategory, and returns the first match.
     */
    suspend fun getByKey(articleId: Long, channelId: Long): ArticleSourceTagsProfile?

    suspend fun getArticlesByLink(link: String): List<ArticleSourceTagsProfile>

    /**
     * Returns every copy of the article that belongs to that source, across all channels.
     */
    suspend fun getAllArticleInstances(articleId: Long, sourceId: Long): List<Article>

    suspend fun getAllArticleInstancesWithWorkUUID(workUUID: String): List<Article>

    /**
     * Returns one entry per article id, taken from visible rows whose media is set.
     */
    suspend fun getActiveArticlesMedia(): List<ArticleMedia>

    suspend fun getChannelArticles(channelId: Long, channelCategory: String): List<Article>

    suspend fun getChannelArticlesFromSourceIds(channelId: Long, channelCategory: String, sourceIds: List<Long>): List<Article>

    /** The ids of the channel's visible articles, in the channel's order. */
    suspend fun getChannelArticlesIds(channelId: Long, channelCategory: String): List<Long>

    /** The channel's articles of [articleIds], in that order. */
    suspend fun getChannelArticlesById(channelId: Long, channelCategory: String, articleIds: List<Long>): List<ArticleSourceTagsProfile>

    /**
     * Counts only visible rows, that is, rows whose sort is not null.
     */
    suspend fun countChannelArticles(channelId: Long, channelCategory: String): Int

    /**
     * Gives the same count as countChannelArticles and is implemented by delegating to it.
     */
    suspend fun getNumberOfChannelArticles(channelId: Long, channelCategory: String): Int

    fun getLiveNumberOfChannelArticles(channelId: Long, channelCategory: String): LiveData<Int>

    /**
     * Null when the channel has no visible article.
     */
    suspend fun getMaxMdateFromChannelArticles(channelId: Long, channelCategory: String): Date?

    suspend fun getNewestChannelArticle(channelId: Long, channelCategory: String): ArticleSourceTagsProfile

    /**
     * Returns the newest visible article with coverMedia = 1, or null when there is none.
     */
    fun getNewestChannelArticleWithMedia(channelId: Long, channelCategory: String): LiveData<ArticleSourceTagsProfile?>

    /**
     * The id of the first visible article in the channel's order.
     */
    fun getChannelsFirstArticleId(channelId: Long, channelCategory: String): LiveData<Long>

    /**
     * Returns at most maxCount visible articles, in the channel's order.
     */
    fun getLiveChannelArticles(channelId: Long, channelCategory: String, maxCount: Int): LiveData<List<ArticleSourceTagsProfile>>

    /**
     * Pages through the channel's visible articles with their relations.
     */
    fun getChannelArticlesAndRelationsDataSource(channelId: Long, channelCategory: String): DataSource.Factory<Int, ArticleSourceTagsProfile>

    /** [term] is a LIKE pattern matched against title, intro, description and content. */
    fun searchChannelArticlesDataSource(channelId: Long, channelCategory: String, term: String): DataSource.Factory<Int, ArticleSourceTagsProfile>

    /**
     * Each row the query returns must be an Article row, because the implementation maps it with
     * toArticle.
     */
    suspend fun getArticles(query: SupportSQLiteQuery): List<ArticleSourceTagsProfile>

    fun getArticlesLiveData(query: SupportSQLiteQuery): LiveData<List<ArticleSourceTagsProfile>>

    fun getArticlesDataSource(query: SupportSQLiteQuery): DataSource.Factory<Int, ArticleSourceTagsProfile>

    /**
     * Lets callers pass a QueryBuilder instead of a built query.
     */
    suspend fun getArticles(query: QueryBuilder) = getArticles(query.build())

    fun getArticlesLiveData(query: QueryBuilder) = getArticlesLiveData(query.build())

    fun getArticlesDataSource(query: QueryBuilder) = getArticlesDataSource(query.build())
}
