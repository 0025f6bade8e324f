/*
 * Implements ArticleDao with hand-written SQL on a RoomDatabase. Rows from Article are mapped with
 * toArticle, and withRelations then attaches each article's source, its channel-scoped tags and
 * its author profile through further queries. Small private helpers do the blocking reads; suspend
 * methods wrap them in db.io, observed ones in db.live together with the tables they read, and
 * paged ones go through pagedRelated. Every write runs inside db.write, and updates and deletes
 * match rows on id, channelId and channelCategory. Many channel reads skip rows whose sort is NULL
 * and order the rest by ORDER.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.renmetix.androidcore.engine.database.converters.DateConverter
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.models.ArticleMedia
import com.renmetix.androidcore.engine.database.models.ArticleSourceTagsProfile
import java.util.Date

/**
 * The table that every write targets, and the only table passed to db.live for reads that return
 * no relations.
 */
private const val TABLES = "Article"
/**
 * Article plus every table that withRelations reads; it is passed to live and paged reads whose
 * results include relations.
 */
private val RELATION_TABLES = arrayOf("Article", "Source", "Tag", "Profile")
/**
 * The channelId placeholder comes first and channelCategory second, so every caller passes its
 * arguments in that order.
 */
private const val CHANNEL = "channelId = ? AND channelCategory = ?"
/**
 * Lowest sort first; rows with equal sort come newest cdate first, then highest id. For example,
 * sort values 2, 1 and 1 with cdates Mon and Tue put the Tue row first, the Mon row second and the
 * sort-2 row last. SQLite puts NULL sort values before all others.
 */
private const val ORDER = "ORDER BY sort, cdate DESC, id DESC"

/**
 * Each article with its source, its tags in its channel and its author's profile.
 */
internal fun RoomDatabase.withRelations(articles: List<Article>): List<ArticleSourceTagsProfile> = articles.map { a ->
    ArticleSourceTagsProfile().apply {
        // Issues up to three extra queries per article, so a list of 20 articles costs up to 60
        // more reads.
        article = a
        sources = select("SELECT * FROM Source WHERE id = ?", a.sourceId) { it.toSource() }
        // Tags are filtered by the article's own channel pair, so two copies of one article can
        // carry different tags.
        tagEntities = select("SELECT * FROM Tag WHERE articleId = ? AND channelId = ? AND channelCategory = ?",
            a.id, a.channelId, a.channelCategory) { it.toTag() }
        // When authorId is null no query runs and profiles is an empty list.
        profiles = a.authorId?.let { uid -> select("SELECT * FROM Profile WHERE uid = ?", uid) { it.toProfile() } }.orEmpty()
    }
}

class ArticleDao_Impl(private val db: RoomDatabase) : ArticleDao {

    /**
     * Maps rows only; related adds the relations on top of these rows.
     */
    private fun articles(sql: String, vararg args: Any?) = db.select(sql, *args) { it.toArticle() }

    private fun related(sql: String, vararg args: Any?) = db.withRelations(articles(sql, *args))

    /**
     * Each row is mapped with toArticle, and the relations are then added to each list of mapped
     * rows that db.paged passes on.
     */
    private fun pagedRelated(query: SupportSQLiteQuery): DataSource.Factory<Int, ArticleSourceTagsProfile> =
        db.paged(query, *RELATION_TABLES, row = { it.toArticle() }) { db.withRelations(it) }

    override suspend fun insert(article: Article) = insert(listOf(article))

    /**
     * CONFLICT_ABORT makes a row whose key already exists fail rather than replace the stored row.
     */
    override suspend fun insert(articles: List<Article>) =
        db.write { insertAll(TABLES, articles.map { it.values() }, android.database.sqlite.SQLiteDatabase.CONFLICT_ABORT) }

    override suspend fun insertOrUpdate(articles: List<Article>) =
        db.write { upsertAll(TABLES, articles.map { it.values() }, "id", "channelId", "channelCategory") }

    override suspend fun update(articles: List<Article>) =
        db.write { updateAll(TABLES, articles.map { it.values() }, "id", "channelId", "channelCategory") }

    override suspend fun delete(articles: List<Article>) =
        db.write { deleteAll(TABLES, articles.map { it.values() }, "id", "channelId", "channelCategory") }

    override suspend fun deleteChannelArticles(channelId: Long, channelCategory: String) =
        db.write { execSQL("DELETE FROM Article WHERE $CHANNEL", arrayOf(channelId, channelCategory)) }

    override suspend fun deleteRemovedArticles() = db.write {
        // The literal "platform_channel" limits the deletion to platform rows, and workUUID IS
        // NULL keeps hidden rows that still have a work UUID.
        execSQL("DELETE FROM Article WHERE sort IS NULL AND workUUID IS NULL AND channelCategory = ?", arrayOf("platform_channel"))
    }

    /**
     * COUNT(*) always yields exactly one row, so the !! cannot fail; a copy in any channel makes
     * the result true.
     */
    override suspend fun articleExists(articleId: Long) = db.io { db.long("SELECT COUNT(*) FROM Article WHERE id = ?", articleId)!! > 0 }

    /**
     * A blocking helper shared by the suspend form and the LiveData form.
     */
    private fun existsInChannel(articleId: Long, channelId: Long, channelCategory: String) =
        db.long("SELECT COUNT(*) FROM Article WHERE id = ? AND $CHANNEL", articleId, channelId, channelCategory)!! > 0

    override suspend fun articleExistsInChannel(articleId: Long, channelId: Long, channelCategory: String) =
        db.io { existsInChannel(articleId, channelId, channelCategory) }

    /**
     * Observes only Article, because the check reads no relation table.
     */
    override fun articleExistsInChannelLiveData(articleId: Long, channelId: Long, channelCategory: String): LiveData<Boolean> =
        db.live(TABLES) { existsInChannel(articleId, channelId, channelCategory) }

    private fun article(articleId: Long, channelId: Long, channelCategory: String) =
        related("SELECT * FROM Article WHERE id = ? AND $CHANNEL", articleId, channelId, channelCategory).firstOrNull()

    override suspend fun getArticle(articleId: Long, channelId: Long, channelCategory: String) =
        db.io { article(articleId, channelId, channelCategory) }

    /**
     * Observes all four tables, because the result includes relations.
     */
    override fun getArticleLiveData(articleId: Long, channelId: Long, channelCategory: String): LiveData<ArticleSourceTagsProfile?> =
        db.live(*RELATION_TABLES) { article(articleId, channelId, channelCategory) }

    /**
     * Without an ORDER BY, LIMIT 1 returns whichever copy SQLite reads first.
     */
    override suspend fun getArticleById(articleId: Long) =
        db.io { related("SELECT * FROM Article WHERE id = ? LIMIT 1", articleId).firstOrNull() }

    override suspend fun getArticlesById(articleId: Long) = db.io { related("SELECT * FROM Article WHERE id = ?", articleId) }

    override suspend fun getArticlesByIds(articleIds: List<Long>) =
        db.io { articles("SELECT * FROM Article WHERE id IN (${marks(articleIds.size)})", *articleIds.toTypedArray()) }

    /**
     * channelCategory is not filtered here, so this returns the first copy in that channel id
     * whatever its category.
     */
    override suspend fun getByKey(articleId: Long, channelId: Long) =
        db.io { related("SELECT * FROM Article WHERE id = ? AND channelId = ? LIMIT 1", articleId, channelId).firstOrNull() }

    /**
     * Matches the link exactly; no pattern matching is applied.
     */
    override suspend fun getArticlesByLink(link: String) = db.io { related("SELECT * FROM Article WHERE link = ?", link) }

    override suspend fun getAllArticleInstances(articleId: Long, sourceId: Long) =
        db.io { articles("SELECT * FROM Article WHERE id = ? AND sourceId = ?", articleId, sourceId) }

    override suspend fun getAllArticleInstancesWithWorkUUID(workUUID: String) =
        db.io { articles("SELECT * FROM Article WHERE workUUID = ?", workUUID) }

    override suspend fun getActiveArticlesMedia() = db.io {
        // GROUP BY id collapses the per-channel copies into one row per article, and SQLite takes
        // media from one of them.
        db.select("SELECT id, media FROM Article WHERE media IS NOT NULL AND sort IS NOT NULL GROUP BY id") {
            // The !! holds because the WHERE clause already excludes a NULL media.
            ArticleMedia(it.long("id"), it.str("media")!!)
        }
    }

    override suspend fun getChannelArticles(channelId: Long, channelCategory: String) =
        db.io { articles("SELECT * FROM Article WHERE $CHANNEL $ORDER", channelId, channelCategory) }

    override suspend fun getChannelArticlesFromSourceIds(channelId: Long, channelCategory: String, sourceIds: List<Long>) = db.io {
        articles("SELECT * FROM Article WHERE $CHANNEL AND sourceId IN (${marks(sourceIds.size)}) $ORDER",
            channelId, channelCategory, *sourceIds.toTypedArray())
    }

    override suspend fun getChannelArticlesIds(channelId: Long, channelCategory: String) = db.io {
        // Reads column 0 by index because the query selects only id.
        db.select("SELECT id FROM Article WHERE $CHANNEL AND sort IS NOT NULL $ORDER", channelId, channelCategory) { it.getLong(0) }
    }

    override suspend fun getChannelArticlesById(channelId: Long, channelCategory: String, articleIds: List<Long>) = db.io {
        // The SQL has no ORDER BY, so the sort restores the caller's order. For ids [7, 3, 9] the
        // result comes back as 7, 3, 9; ids that are not stored are simply missing, and for a
        // repeated id indexOf uses its first position.
        related("SELECT * FROM Article WHERE $CHANNEL AND id IN (${marks(articleIds.size)})", channelId, channelCategory,
            *articleIds.toTypedArray()).sortedBy { articleIds.indexOf(it.article.id) }
    }

    private fun count(channelId: Long, channelCategory: String) =
        db.long("SELECT COUNT(*) FROM Article WHERE $CHANNEL AND sort IS NOT NULL", channelId, channelCategory)!!.toInt()

    override suspend fun countChannelArticles(channelId: Long, channelCategory: String) = db.io { count(channelId, channelCategory) }

    override suspend fun getNumberOfChannelArticles(channelId: Long, channelCategory: String) = countChannelArticles(channelId, channelCategory)

    override fun getLiveNumberOfChannelArticles(channelId: Long, channelCategory: String) =
        db.live(TABLES) { count(channelId, channelCategory) }

    override suspend fun getMaxMdateFromChannelArticles(channelId: Long, channelCategory: String): Date? = db.io {
        // MAX(mdate) is NULL when the channel has no visible row.
        DateConverter.toDate(db.string("SELECT MAX(mdate) FROM Article WHERE $CHANNEL AND sort IS NOT NULL", channelId, channelCategory))
    }

    override suspend fun getNewestChannelArticle(channelId: Long, channelCategory: String) = db.io {
        // This does not filter on sort, so a hidden article can be returned; first() throws
        // NoSuchElementException when the channel has no rows.
        related("SELECT * FROM Article WHERE $CHANNEL ORDER BY cdate DESC LIMIT 1", channelId, channelCategory).first()
    }

    override fun getNewestChannelArticleWithMedia(channelId: Long, channelCategory: String) = db.live(*RELATION_TABLES) {
        // Only rows with coverMedia = 1 qualify; it returns null when none qualifies.
        related("SELECT * FROM Article WHERE $CHANNEL AND coverMedia = 1 AND sort IS NOT NULL ORDER BY cdate DESC LIMIT 1",
            channelId, channelCategory).firstOrNull()
    }

    /**
     * db.long returns a nullable value, and the cast presents the observed value as Long without
     * changing it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getChannelsFirstArticleId(channelId: Long, channelCategory: String) = db.live(TABLES) {
        db.long("SELECT id FROM Article WHERE $CHANNEL AND sort IS NOT NULL $ORDER LIMIT 1", channelId, channelCategory)
    } as LiveData<Long>

    override fun getLiveChannelArticles(channelId: Long, channelCategory: String, maxCount: Int) = db.live(*RELATION_TABLES) {
        // maxCount is bound as the LIMIT value; in SQLite a negative limit means no limit.
        related("SELECT * FROM Article WHERE $CHANNEL AND sort IS NOT NULL $ORDER LIMIT ?", channelId, channelCategory, maxCount)
    }

    override fun getChannelArticlesAndRelationsDataSource(channelId: Long, channelCategory: String) =
        pagedRelated(SimpleSQLiteQuery("SELECT * FROM Article WHERE $CHANNEL AND sort IS NOT NULL $ORDER", arrayOf(channelId, channelCategory)))

    /**
     * term is bound as is to four LIKE clauses, so the caller supplies any wildcards, such as
     * "%cat%". Hidden rows are not filtered out here.
     */
    override fun searchChannelArticlesDataSource(channelId: Long, channelCategory: String, term: String) = pagedRelated(
        SimpleSQLiteQuery("SELECT * FROM Article WHERE $CHANNEL AND (title LIKE ? OR intro LIKE ? OR descr LIKE ? OR content LIKE ?) $ORDER",
            arrayOf(channelId, channelCategory, term, term, term, term))
    )

    /**
     * Each row is mapped with toArticle before relations are added, so the query must select
     * Article rows.
     */
    override suspend fun getArticles(query: SupportSQLiteQuery) = db.io { db.withRelations(db.select(query) { it.toArticle() }) }

    override fun getArticlesLiveData(query: SupportSQLiteQuery) =
        db.live(*RELATION_TABLES) { db.withRelations(db.select(query) { it.toArticle() }) }

    override fun getArticlesDataSource(query: SupportSQLiteQuery) = pagedRelated(query)

    companion object {
        // Returns an empty list: this DAO requires no extra converter classes.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
