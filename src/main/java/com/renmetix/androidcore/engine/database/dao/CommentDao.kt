/*
 * Declares the comment store: batch writes, one-shot reads of an article's comments in a channel
 * and category, paged sources for root comments and for one thread, and LiveData counts that
 * refresh when comments change.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.models.CommentAndProfile

/**
 * Comments of an article in one channel; a reply names its comment in parent_id.
 */
@Dao
interface CommentDao {
    suspend fun insertOrUpdate(comments: List<Comment>)

    suspend fun update(comments: List<Comment>)

    suspend fun delete(comments: List<Comment>)

    /**
     * Takes no category, so the comment and its direct replies are removed in every category of
     * that article and channel.
     */
    suspend fun deleteCommentAndReplies(commentId: Long, articleId: Long, channelId: Long)

    suspend fun getCommentsForArticle(articleId: Long, channelId: Long, category: String): List<Comment>

    suspend fun getCommentByIdForArticle(commentId: Long, articleId: Long, channelId: Long, category: String): CommentAndProfile?

    suspend fun countCommentAndReplies(commentId: Long, articleId: Long, channelId: Long, category: String): Int

    fun getRootCommentsForArticleDataSource(articleId: Long, channelId: Long, category: String): DataSource.Factory<Int, CommentAndProfile>

    /** The comment followed by its replies. */
    fun getCommentAndRepliesDataSource(commentId: Long, articleId: Long, channelId: Long, category: String):
        DataSource.Factory<Int, CommentAndProfile>

    /**
     * Counts the direct replies within the channel and category, without narrowing to an article.
     */
    fun getRepliesCountForComment(commentId: Long, channelId: Long, category: String): LiveData<Int>

    fun getCommentRepliesCount(commentId: Long, channelId: Long, category: String): LiveData<Int>

    fun getArticleRootCommentsCount(articleId: Long, channelId: Long, category: String): LiveData<Int>
}
