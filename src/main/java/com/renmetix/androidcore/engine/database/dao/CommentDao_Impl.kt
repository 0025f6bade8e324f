/*
 * Implements CommentDao with hand-written SQL over the Comment table, attaching Profile rows
 * wherever a caller needs author data. Comments are keyed by id, article, channel and category.
 * The shared WHERE fragments bind their arguments in that order. Paged sources and LiveData counts
 * re-run when their tables change.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.models.CommentAndProfile

/**
 * A comment row is identified by all four columns together, so the same id under another article
 * or channel is a separate row.
 */
private val KEYS = arrayOf("id", "articleId", "channelId", "channelCategory")
private const val ARTICLE = "articleId = ? AND channelId = ? AND channelCategory = ?"
/**
 * Selects a comment together with its direct replies. Its five placeholders take commentId twice,
 * then article, channel and category.
 */
private const val THREAD = "(id = ? OR parent_id = ?) AND $ARTICLE"

class CommentDao_Impl(private val db: RoomDatabase) : CommentDao {

    /**
     * Runs one Profile query for each comment that has a uid; a null uid gives an empty profile
     * list.
     */
    private fun withProfiles(comments: List<Comment>) = comments.map { c ->
        CommentAndProfile().apply {
            comment = c
            profiles = c.uid?.let { uid -> db.select("SELECT * FROM Profile WHERE uid = ?", uid) { it.toProfile() } }.orEmpty()
        }
    }

    /**
     * Profiles are attached per loaded page, and a change to either Comment or Profile invalidates
     * the source.
     */
    private fun paged(sql: String, vararg args: Any?) =
        db.paged(SimpleSQLiteQuery(sql, args), "Comment", "Profile", row = { it.toComment() }) { withProfiles(it) }

    /**
     * COUNT(*) always returns one row, so the non-null assertion holds.
     */
    private fun count(sql: String, vararg args: Any?) = db.live("Comment") { db.long(sql, *args)!!.toInt() }

    override suspend fun insertOrUpdate(comments: List<Comment>) = db.write { upsertAll("Comment", comments.map { it.values() }, *KEYS) }

    override suspend fun update(comments: List<Comment>) = db.write { updateAll("Comment", comments.map { it.values() }, *KEYS) }

    override suspend fun delete(comments: List<Comment>) = db.write { deleteAll("Comment", comments.map { it.values() }, *KEYS) }

    override suspend fun deleteCommentAndReplies(commentId: Long, articleId: Long, channelId: Long) = db.write {
        delete("Comment", "(id = ? OR parent_id = ?) AND articleId = ? AND channelId = ?", arrayOf(commentId, commentId, articleId, channelId))
    }

    override suspend fun getCommentsForArticle(articleId: Long, channelId: Long, category: String) =
        db.io { db.select("SELECT * FROM Comment WHERE $ARTICLE ORDER BY cdate", articleId, channelId, category) { it.toComment() } }

    override suspend fun getCommentByIdForArticle(commentId: Long, articleId: Long, channelId: Long, category: String) = db.io {
        withProfiles(db.select("SELECT * FROM Comment WHERE id = ? AND $ARTICLE", commentId, articleId, channelId, category) { it.toComment() })
            .firstOrNull()
    }

    override suspend fun countCommentAndReplies(commentId: Long, articleId: Long, channelId: Long, category: String) = db.io {
        db.long("SELECT COUNT(*) FROM Comment WHERE $THREAD", commentId, commentId, articleId, channelId, category)!!.toInt()
    }

    override fun getRootCommentsForArticleDataSource(articleId: Long, channelId: Long, category: String) =
        paged("SELECT * FROM Comment WHERE parent_id IS NULL AND $ARTICLE ORDER BY cdate", articleId, channelId, category)

    /**
     * parent_id IS NOT NULL evaluates to 0 for a root comment and 1 for a reply. A root commentId
     * therefore comes first, and its replies follow by cdate.
     */
    override fun getCommentAndRepliesDataSource(commentId: Long, articleId: Long, channelId: Long, category: String) =
        paged("SELECT * FROM Comment WHERE $THREAD ORDER BY parent_id IS NOT NULL, cdate", commentId, commentId, articleId, channelId, category)

    override fun getRepliesCountForComment(commentId: Long, channelId: Long, category: String) =
        count("SELECT COUNT(*) FROM Comment WHERE parent_id = ? AND channelId = ? AND channelCategory = ?", commentId, channelId, category)

    /**
     * Runs the same query as getRepliesCountForComment, and each call builds its own LiveData.
     */
    override fun getCommentRepliesCount(commentId: Long, channelId: Long, category: String) =
        getRepliesCountForComment(commentId, channelId, category)

    override fun getArticleRootCommentsCount(articleId: Long, channelId: Long, category: String) =
        count("SELECT COUNT(*) FROM Comment WHERE parent_id IS NULL AND $ARTICLE", articleId, channelId, category)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
