/*
 * Models a notification that the user was mentioned in a comment on an article. Instances come
 * either from a server JSON payload through create or from a stored ContentNotification entity
 * through the secondary constructor. The two text methods load the article and fill a translated
 * template with the author name and an article title. handleSelect finds the mentioned comment
 * locally, refreshing the article's comments once if it is absent, marks the notification read,
 * and then navigates on the main thread.
 */
package com.renmetix.androidcore.engine.notifications.content.contentnotifications

import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View
import com.renmetix.androidcore.android.makeStringBold
import com.renmetix.androidcore.android.toDate
import com.renmetix.androidcore.android.truncated
import com.renmetix.androidcore.content.notificationscenter.NotificationsTable
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.CommentContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.json.valueAt
import java.util.Date
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewCommentMentionNotification(
    id: Long,
    type: ContentNotificationType = ContentNotificationType.NEW_COMMENT_MENTION,
    cdate: Date,
    articleId: Long,
    data: Map<String, Any>,
    read_status: Boolean,
    count: Int = 1
): NewCommentNotification (
    id = id,
    type = type,
    cdate = cdate,
    articleId = articleId,
    data = data,
    read_status = read_status,
    count = count) {

    /**
     * Parsed from the raw data map once, at construction; author, by contrast, is only read on
     * first access.
     */
    override val commentId: Double? = valueAt(data, "commentId", false).parseDouble()
    /**
     * The map is cast without checking its key and value types, so a payload map with other types
     * only fails when its entries are used.
     */
    override val author: Map<String, Any>? by lazy { valueAt(data, "author",  false).cast(Map::class.java,  false) as Map<String, Any>? }

    /**
     * The !! operators throw NullPointerException if the stored entity lacks cdate, articleId or
     * data. The type is always NEW_COMMENT_MENTION here.
     */
    constructor(contentNotification: ContentNotification): this(
        id = contentNotification.id,
        cdate = contentNotification.cdate!!,
        articleId = contentNotification.articleId!!,
        data = contentNotification.data!!,
        read_status = contentNotification.read_status,
        count = contentNotification.count
    )
    companion object {
        @Suppress("Unused")
        fun create(notificationJson : com.renmetix.androidcore.engine.notifications.content.json.ContentNotification): NewCommentMentionNotification? {
            // The ids must arrive as strings. A missing one returns null, but a present
            // non-numeric string makes toLong throw instead.
            val articleId = valueAt(notificationJson.data, "articleId", false).cast(String::class.java,  false)?.toLong()

            if (articleId == null) {
                return null
            }

            // This only checks that a commentId is present. The commentId property later reads it
            // again from the same data map.
            val commentId = valueAt(notificationJson.data, "commentId", false).cast(String::class.java,  false)?.toLong()

            if (commentId == null) {
                return null
            }

            val cdateStr = valueAt(notificationJson.data, "cdate", false).cast(String::class.java,  false)
            // An unparsable date string is treated the same as a missing one, so the notification
            // is rejected.
            val cdate = if (cdateStr != null) toDate(cdateStr) else null

            if (cdate == null) {
                return null
            }

            // A null viewed flag counts as unread, and count keeps its default of 1.
            return NewCommentMentionNotification(
                id = notificationJson.id,
                cdate = cdate,
                articleId = articleId,
                data = notificationJson.data,
                read_status = notificationJson.viewed ?: false
            )
        }
    }

    override suspend fun getText(db: CoreDatabase, localize : Localize): String? {
        val article = this.getArticle(db) ?: return null
        // Only the title is tested for blankness. A blank title falls to descr, then to content,
        // then to "Article". For example, a title of "  " with a null descr and content "Hi" gives
        // "Hi".
        val articleTitleRaw = (if (!article.article.title.isNullOrBlank()) article.article.title else null)
            ?: article.article.descr
            ?: article.article.content ?: "Article"
        val articleTitle = articleTitleRaw.truncated(128)
        val author = this.getAuthorName().ifEmpty { "Unkown user" }
        // The two %@ placeholders are filled in order: first the author, then the title. With a
        // template "%@ mentioned you in %@", author "Ann" and title "News", the result is "Ann
        // mentioned you in News".
        return localize.translate(com.renmetix.androidcore.engine.i18n.TranslationKey.NOTIFICATION_NEW_COMMENT_MENTION)
            .replaceFirst("%@", author).replaceFirst("%@", articleTitle)
    }
    /**
     * This builds the same string as getText, then applies bold spans to the author name and the
     * article title.
     */
    override suspend fun getAttributedText(db: CoreDatabase, localize : Localize): Spannable? {
        val article = this.getArticle(db) ?: return null
        val articleTitleRaw = (if (!article.article.title.isNullOrBlank()) article.article.title else null)
            ?: article.article.descr
            ?: article.article.content ?: "Article"
        val articleTitle = articleTitleRaw.truncated(128)
        val authorName = this.getAuthorName().ifEmpty { "Unkown user" }
        val text = localize.translate(com.renmetix.androidcore.engine.i18n.TranslationKey.NOTIFICATION_NEW_COMMENT_MENTION)
            .replaceFirst("%@", authorName).replaceFirst("%@", articleTitle)
        val spannable = SpannableString(text)

        spannable.makeStringBold(authorName)
        spannable.makeStringBold(articleTitle)

        return spannable
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun handleSelect(view: View, context: Context, table: NotificationsTable?) {
        // The work runs on the IO dispatcher in GlobalScope, so it is not cancelled when the view
        // or screen goes away.
        GlobalScope.launch(Dispatchers.IO) {
            val article = this@NewCommentMentionNotification.getArticle(context.database)
            // Return if no article found
            if (article == null) { return@launch}

            val articleContext = ArticleContext.create(article, context.root)

            // The Double id is converted to Long, and the lookup is scoped to this article's id,
            // channel and category. The parent is only looked up when the found comment has a
            // parent_id.
            var comment = this@NewCommentMentionNotification.commentId?.let { context.database.commentDao().getCommentByIdForArticle(it.toLong(), article.article.id, article.article.channelId, article.article.channelCategory) }
            var parentComment = comment?.comment?.parent_id?.let { context.database.commentDao().getCommentByIdForArticle(it, article.article.id, article.article.channelId, article.article.channelCategory) }

            // Comment not stored locally yet: refresh the article's comments and look it up again
            if (comment == null) {
                // The loader wraps the refresh. Any failure is logged and swallowed, and finally
                // always hides the loader, so navigation still proceeds with whatever was found.
                try {
                    table?.showLoader(true)
                    articleContext.commentsRepository.refreshArticleComments()
                    comment = this@NewCommentMentionNotification.commentId?.let { context.database.commentDao().getCommentByIdForArticle(it.toLong(), article.article.id, article.article.channelId, article.article.channelCategory) }
                    parentComment = comment?.comment?.parent_id?.let { context.database.commentDao().getCommentByIdForArticle(it, article.article.id, article.article.channelId, article.article.channelCategory) }
                } catch (err : Throwable) { Log.e("NotificationCenter", "Error loading article comments")
                } finally {
                    table?.showLoader(false)
                }
            }

            /**
             * Mark notification as read
             */
            val client = context.root.appModel.notificationCenterClient
            // The notification is marked read even when the comment could not be found.
            client.markNotificationsAsRead(listOf(this@NewCommentMentionNotification))

            // Navigation touches views, so it switches to the main dispatcher.
            withContext(Dispatchers.Main) {
                context.contentNavigation.handleSelectOnArticle(
                    articleId = articleContext.article.id,
                    channelId = articleContext.article.channelId,
                    onView = view
                )
                // A reply opens its parent's thread scrolled to the last comment. A top-level or
                // unfound comment opens the article's comment list instead.
                val activeContext = if (parentComment != null)
                    CommentContext(parentComment.comment, parentComment.profile, articleContext)
                    .apply {
                        scrollToLastComment = true
                    }
                else
                    articleContext
                // The id is passed on as the Double read from the data, or no params are passed
                // when it is absent.
                context.contentNavigation.openArticleComments(
                    onView = view,
                    context = activeContext,
                    params = if (this@NewCommentMentionNotification.commentId != null)  mapOf(
                        "selectedCommentId" to this@NewCommentMentionNotification.commentId)
                    else null
                )
            }
        }
    }
}
