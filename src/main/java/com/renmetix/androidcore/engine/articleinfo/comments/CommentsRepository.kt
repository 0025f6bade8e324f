/*
 * Keeps one article's comments in the local Room database in step with the server, and records the
 * user's comment actions as analytics events. Paging data sources read root comments, or a comment
 * with its replies, straight from the comment DAO. refreshArticleComments loads the server JSON
 * and flattens each root comment with its direct replies. It then diffs them against stored rows
 * by id and checksum and applies deletes and upserts in one transaction. Refresh, add and delete
 * end by rewriting the stored comment count through updateArticleComments, while edit changes only
 * the comment row.
 */
package com.renmetix.androidcore.engine.articleinfo.comments

import android.util.Log

import androidx.paging.DataSource
import androidx.room.withTransaction

import com.renmetix.androidcore.content.mentions.mentionable.CommentMetaEntity
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.articleinfo.ArticleInfoClient
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.CommentContext
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.models.CommentAndProfile
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentsRepository(
    private val context: ArticleContext
) {

    /**
     * Built on first access, which only refreshArticleComments triggers, so the other methods
     * never create the client or touch platform preferences and services.
     */
    private val articleInfoClient: ArticleInfoClient by lazy {
        val appPreferencesRepository = context.root.platform.appPreferencesRepository
        val platformServices = context.root.platform.platformServices
        ArticleInfoClient(appPreferencesRepository, platformServices)
    }

    /**
     * Captured once at construction; every query here scopes by this article's id, channelId and
     * channelCategory together.
     */
    private val article = context.article
    private val commentDao = context.database.commentDao()

    // ==============================================================================================
    // Getting comments from the database
    // ==============================================================================================

    fun getCommentsDataSource(): DataSource.Factory<Int, CommentAndProfile> =
        commentDao.getRootCommentsForArticleDataSource(
            article.id,
            article.channelId,
            article.channelCategory
        )

    /**
     * Scoped by the given comment's own article, channel and category values rather than the
     * repository's article.
     */
    fun getCommentRepliesDataSource(comment: Comment): DataSource.Factory<Int, CommentAndProfile> =
        commentDao.getCommentAndRepliesDataSource(
            comment.id,
            comment.articleId,
            comment.channelId,
            comment.channelCategory
        )

    // ==============================================================================================
    // Refreshing the comments from the server
    // ==============================================================================================

    suspend fun refreshArticleComments() {
        // Get the data from the server
        val json = articleInfoClient.loadArticleComments(article) ?: return
        // A null response or a missing or differently shaped comments list ends the refresh with
        // no database change, so stored comments survive a failed load.
        val jsonComments = json.valueAt("articles.${article.id}.comments").cast<List<Map<String, Any?>>>() ?: return

        // Parse the comments for the specific article from the json
        val allJsonComments = jsonComments.flatMap {
            // Only one level of nesting is flattened, and the replies' own "comments" lists are
            // not read. For example, a root with two replies yields three entries, root first.
            val comment = listOf(it)
            val replies = it.valueAt("comments").cast<List<Map<String, Any?>>>() ?: emptyList()
            if (replies.isEmpty()) {
                comment
            } else {
                comment + replies
            }
        }
        val comments = allJsonComments.mapNotNull {
            // Each map is serialized back to a JSON string and parsed with Moshi into the JSON
            // model. Entries for which the parse or Comment.fromJson returns null are dropped.
            val adapter = moshiSingleton.adapter(com.renmetix.androidcore.engine.articleinfo.comments.json.Comment::class.java)
            val jsonString = it.toJsonString() ?: ""
            adapter.fromJson(jsonString)
        }.mapNotNull { Comment.fromJson(it, article.id, article.channelId, article.channelCategory) }

        // Determine the comments we've already stored
        val storedComments = commentDao.getCommentsForArticle(article.id, article.channelId, article.channelCategory)

        // Comments we need to store are those we haven't seen, or those that have changed (based on
        // checksum). We'll ignore comments that have been deleted.
        val commentsToStore = comments.filter { newComment ->
            storedComments.none { oldComment -> oldComment.id == newComment.id && oldComment.checksum == newComment.checksum }
        }

        // Comments we need to delete are those that have been deleted
        val commentsToDelete = storedComments.filter { oldComment ->
            comments.none { newComment -> newComment.id == oldComment.id }
        }

        // Store the comments into the database
        context.database.withTransaction {
            // Deletes and upserts share one transaction, so readers never see a half-applied diff.
            // Example: stored {1, 2} and server {2 with a new checksum, 3} delete 1 and upsert 2
            // and 3.
            commentDao.delete(commentsToDelete)
            commentDao.insertOrUpdate(commentsToStore)
        }

        // Update the article count
        updateArticleComments(article.id, comments.size)
    }

    // ==============================================================================================
    // Modifying Comments
    // ==============================================================================================

    suspend fun addComment(message: String, entities: List<CommentMetaEntity>?, parentComment: Comment? = null) {
        // Read before the event is sent, so the new total builds on the count stored before this
        // call.
        val articleWithChannel = context.database.articleDao().getArticle(article.id, article.channelId, article.channelCategory)

        // Track the action.
        try {
            val jsonEntities = entities?.map { it.toJson() }
            val userName = context.userProfile?.fullName ?: ""
            val commentEvent = AnalyticsEvent.addComment(message, jsonEntities, userName, article, parentComment)
            // A throw from building or adding the event, or from the count update, is caught,
            // logged and shown as an alert rather than rethrown. This method writes no comment row
            // itself.
            context.analytics.add(commentEvent, true)

            // Update the article count
            val newTotal = articleWithChannel?.article?.numberOfComments?.plus(1) ?: 0
            // A missing article row gives a total of 0, not 1.
            updateArticleComments(article.id, newTotal)

        } catch (ex: Throwable) {
            Log.e("CommentsRepository", "Error syncing events")
            context.alerts.show(AlertParams.commentStoredButNotSyncedError(context.localize))
        }
    }

    suspend fun editComment(
        message: String,
        entities: List<CommentMetaEntity>?,
        comment: Comment,
        parentComment: Comment? = null
    ) {
        // Null entities give null meta, which replaces any earlier metadata. Otherwise the
        // entities are wrapped as a JSON object under "entities".
        val newMetaData = entities?.let { mapOf("entities" to entities.map { it.toJson() }).toJsonString() }
        val newComment = comment.copy(text = message, meta = newMetaData)

        // Written before the event is tracked, so a failing event still leaves the edit stored.
        // The comment count is left alone.
        commentDao.update(listOf(newComment))

        // Track the action.
        try {
            val jsonEntities = entities?.map { it.toJson() }
            val userName = context.userProfile?.fullName ?: ""
            // A comment is never reported as the parent of itself
            val eventParent = parentComment?.takeIf { it.id != comment.id }
            val commentEvent = AnalyticsEvent.editComment(message, jsonEntities, comment, userName, article, eventParent)
            context.analytics.add(commentEvent, true)

        } catch (ex: Throwable) {
            Log.e("CommentsRepository", "Error syncing events")
            context.alerts.show(AlertParams.commentStoredButNotSyncedError(context.localize))
        }
    }

    /**
     * The event is sent first. If it throws, the method returns before touching the database, so
     * the comment and count stay as they were.
     */
    suspend fun deleteComment(commentContext: CommentContext) {
        try {
            val commentEvent = AnalyticsEvent.deleteComment(commentContext.comment, article)
            context.analytics.add(commentEvent, true)
        } catch (ex: Throwable) {
            Log.e("CommentsRepository", "Error syncing events")
            context.alerts.show(AlertParams.commentStoredButNotSyncedError(context.localize))
            return
        }

        try {
            // The count, delete and article read run on the IO dispatcher, and any throw inside
            // lands in the catch below.
            withContext(Dispatchers.IO) {
                val comment = commentContext.comment
                val articleId = comment.articleId
                // Counted before deleting, since the rows are gone afterwards. The result is
                // subtracted from the stored total, so 10 stored minus 4 gives 6.
                val totalDeleted = commentDao.countCommentAndReplies(
                    comment.id,
                    comment.articleId,
                    comment.channelId,
                    comment.channelCategory
                )
                commentDao.deleteCommentAndReplies(comment.id, comment.articleId, comment.channelId)

                // Record the new total
                val articleWithChannel = context.database.articleDao().getArticle(article.id, article.channelId, article.channelCategory)
                // A missing article row gives 0 instead of a negative or null total.
                val newTotal = articleWithChannel?.article?.numberOfComments?.minus(totalDeleted) ?: 0
                updateArticleComments(articleId, newTotal)
            }

        } catch (ex: Throwable) {
            Log.e("CommentsRepository", "Error syncing events")
            context.alerts.show(AlertParams.commentStoredButNotSyncedError(context.localize))
        }
    }

    // ==============================================================================================
    // Private functions
    // ==============================================================================================

    private suspend fun updateArticleComments(articleId: Long, numberOfComments: Int) {
        // Every row sharing the id is set to the same count, whatever its channel. Rows already
        // holding it are filtered out: with counts 5 and 7 and a target of 7, only the first is
        // written.
        val articleDao = context.database.articleDao()
        val articles = articleDao.getArticlesById(articleId).filter {
                it.article.numberOfComments != numberOfComments
            }.map {
                val article = it.article
                article.copy(numberOfComments = numberOfComments)
            }
        // Can receive an empty list when nothing changed.
        articleDao.update(articles)
    }
}
