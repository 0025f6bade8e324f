/*
 * Represents a notification about a new reply to a comment on an article. It builds plain and
 * bold-styled text from a translated template, and when selected it opens the article's comment
 * thread at the parent comment. Instances come from the secondary constructor, which reads a
 * stored ContentNotification row, or from create(), which parses a JSON notification and returns
 * null when a required field is missing. Each text method looks the article up through getArticle
 * and returns null if none is found, and the group variants fall back to single-reply text when
 * count is 1 or less. handleSelect works on a background coroutine, may refresh comments, and then
 * switches to the main dispatcher to navigate.
 */
package com.renmetix.androidcore.engine.notifications.content.contentnotifications

import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View

import com.renmetix.androidcore.android.makeStringBold
import com.renmetix.androidcore.android.toDate
import com.renmetix.androidcore.content.notificationscenter.NotificationsTable
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.CommentContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.json.valueAt

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A null count reaches the parent as 1, so a notification built without an aggregation count is
 * treated as a single reply.
 */
class NewCommentReplyNotification(
    id: Long,
    type: ContentNotificationType = ContentNotificationType.NEW_COMMENT_REPLY,
    cdate: Date,
    articleId: Long,
    data: Map<String, Any>,

    aggregation: Map<String, Any>?,
    read_status: Boolean,
    count: Int? = null
) : NewCommentNotification(
    id = id,
    type = type,
    cdate = cdate,
    articleId = articleId,
    data = data,
    aggregation = aggregation,
    read_status = read_status,
    count = count ?: 1
) {
    /**
     * articleId and data are force-unwrapped, so a row with either one null throws
     * NullPointerException. The type is not read from the row and always takes the default
     * NEW_COMMENT_REPLY.
     */
    constructor(contentNotification: ContentNotification) : this(
        id = contentNotification.id,
        cdate = contentNotification.cdate,
        articleId = contentNotification.articleId!!,
        data = contentNotification.data!!,
        aggregation = contentNotification.aggregation,
        read_status = contentNotification.read_status,
        count = contentNotification.count
    )

    override suspend fun getIconImage(context: Context): LocalImageResource {
        return Icon.REPLY.imageResource
    }

    override suspend fun getText(db: CoreDatabase, localize: Localize): String? {
        val article = getArticle(db) ?: return null

        // The target is the first usable value of title (skipped when blank), descr, content, then
        // the literal "Article". descr and content are skipped only when null, so with title "  "
        // and descr "Intro" the target is "Intro".
        val targetText =
            (if (article.article.title.isNullOrBlank()) null else article.article.title)
                ?: article.article.descr
                ?: article.article.content
                ?: "Article"

        val author = getAuthorName().ifEmpty { "Unkown user" }
        // Substitution is positional: the first %@ in the template receives the author and the
        // second receives the target text.
        val replyText = localize.translate(TranslationKey.NOTIFICATION_NEW_REPLY)
            .replaceFirst("%@", author)
            .replaceFirst("%@", targetText)

        return replyText
    }

    override suspend fun getAttributedText(db: CoreDatabase, localize: Localize): Spannable? {
        val article = getArticle(db) ?: return null

        val targetText =
            (if (article.article.title.isNullOrBlank()) null else article.article.title)
                ?: article.article.descr
                ?: article.article.content
                ?: "Article"

        val author = getAuthorName().ifEmpty { "Unkown user" }
        val replyText = localize.translate(TranslationKey.NOTIFICATION_NEW_REPLY)
            .replaceFirst("%@", author)
            .replaceFirst("%@", targetText)

        val spannableString = SpannableString(replyText)
        // The author and target substrings are looked up inside the already substituted sentence,
        // so they must match its text exactly to be styled.
        makeStringBold(spannableString, author)
        makeStringBold(spannableString, targetText)

        return spannableString
    }

    override suspend fun getTextForGroup(
        db: CoreDatabase,
        localize: Localize,
        count: Int
    ): String? {
        // A count of 0 or below also takes this branch, which produces the single-reply wording
        // that names the author.
        if (count <= 1) {
            return getText(db, localize)
        }
        val article = getArticle(db) ?: return null

        val targetText =
            (if (article.article.title.isNullOrBlank()) null else article.article.title)
                ?: article.article.descr
                ?: article.article.content
                ?: "Article"

        // Group wording omits the author: %d takes the count and %@ the target, so a count of 3 on
        // "News" fills "3" and "News" into the template.
        val replyText = localize.translate(TranslationKey.NOTIFICATION_NEW_REPLIES)
            .replaceFirst("%d", count.toString())
            .replaceFirst("%@", targetText)

        return replyText
    }

    override suspend fun getAttributedTextForGroup(
        db: CoreDatabase,
        localize: Localize,
        count: Int
    ): Spannable? {
        if (count <= 1) {
            return getAttributedText(db, localize)
        }
        val article = getArticle(db) ?: return null

        val targetText =
            (if (article.article.title.isNullOrBlank()) null else article.article.title)
                ?: article.article.descr
                ?: article.article.content
                ?: "Article"


        val replyText = localize.translate(TranslationKey.NOTIFICATION_NEW_REPLIES)
            .replaceFirst("%d", count.toString())
            .replaceFirst("%@", targetText)

        val spannableString = SpannableString(replyText)
        // The count is styled by matching its decimal digits in the sentence, for example "3".
        makeStringBold(spannableString, "${count}")
        makeStringBold(spannableString, targetText)

        return spannableString
    }

    override fun handleSelect(view: View, context: Context, table: NotificationsTable?) {
        // The coroutine runs on GlobalScope with the IO dispatcher, so it is not tied to the
        // view's lifecycle and continues after the screen goes away.
        GlobalScope.launch(Dispatchers.IO) {
            val article = getArticle(context.database) ?: return@launch
            val articleContext = ArticleContext.create(article, context.root)
            // Both IDs are read as numbers from the paths latest.parentId and latest.commentId and
            // converted with toLong. A missing ID leaves its comment null.
            val parentId = data?.valueAt("latest.parentId")?.parseDouble()
            val parentComment =
                if (parentId != null)
                    context.database.commentDao().getCommentByIdForArticle(parentId.toLong(), article.article.id, article.article.channelId, article.article.channelCategory)
                else
                    null

            val commentId = data?.valueAt("latest.commentId")?.parseDouble()
            val comment =
                if (commentId != null)
                    context.database.commentDao().getCommentByIdForArticle(commentId.toLong(), article.article.id, article.article.channelId, article.article.channelCategory)
                else
                    null

            // If either comment is missing locally, the article's comments are refreshed. The
            // loader is hidden in finally even when the refresh fails, and a failure is only
            // logged before the flow continues.
            if (parentComment == null || comment == null) {
                try {
                    table?.showLoader(true)
                    articleContext.commentsRepository.refreshArticleComments()
                } catch (e: Throwable) {
                    Log.e("NotificationCenter", "Error loading article comments")
                } finally {
                    table?.showLoader(false)
                }

            }
            // Only the parent comment is read again after the refresh, and only the parent decides
            // whether the thread can be opened. Without it, selection falls back to the parent
            // class's handling.
            val newParentComment =
                if (parentId != null)
                    context.database.commentDao().getCommentByIdForArticle(parentId.toLong(), article.article.id, article.article.channelId, article.article.channelCategory)
                else
                    null

            if (newParentComment == null) {
                super.handleSelect(view, context, table)
                return@launch
            }

            val client = context.root.appModel.notificationCenterClient

            // The notification is marked read before navigation starts, from the background
            // coroutine.
            client.markNotificationsAsRead(listOf(this@NewCommentReplyNotification))

            val commentContext = CommentContext(newParentComment.comment, newParentComment.profile, articleContext)
            // The comment context is set to scroll to the last comment once the thread is shown.
            commentContext.scrollToLastComment = true

            // Navigation touches views, so it switches to the main dispatcher.
            withContext(Dispatchers.Main) {
                context.contentNavigation.handleSelectOnArticle(article.article.id, article.article.channelId, view)
                // selectedCommentId is passed only when a comment ID was found, as the parsed
                // Double value.
                context.contentNavigation.openArticleComments(view, commentContext, commentId?.let {
                    mapOf("selectedCommentId" to commentId)
                })
            }
        }
    }

    companion object {
        fun create(notificationJson: com.renmetix.androidcore.engine.notifications.content.json.ContentNotification): NewCommentReplyNotification? {
            // articleId, latest.commentId and latest.parentId must each be present as strings, or
            // create returns null. A present but non-numeric string makes toLong throw
            // NumberFormatException.
            val articleId = notificationJson.data.valueAt("articleId")?.cast(String::class)?.toLong() ?: return null
            val latestCommentId =
                notificationJson.data.valueAt("latest.commentId")?.cast(String::class)?.toLong() ?: return null
            val parentCommentId = notificationJson.data.valueAt("latest.parentId")?.cast(String::class)?.toLong() ?: return null

            // The notification's cdate comes from the latest comment's date, and an unparseable
            // date returns null.
            val latestCommentCDateJson = notificationJson.data.valueAt("latest.cdate")?.cast(String::class) ?: return null
            val latestCommentCDate = latestCommentCDateJson.toDate() ?: return null

            // The cast yields null when the aggregation has no notifications list.
            val aggregationNotificationsJson: List<Map<String, Any>>? = notificationJson.aggregation?.valueAt("notifications")?.cast(List::class) as? List<Map<String, Any>>

            // Parse notifications array and extract only IDs with type Double
            val aggregationNotifications = aggregationNotificationsJson?.mapNotNull { notification ->
                notification.valueAt("id")?.cast(Double::class, true)
            }?.toList()

            // If no IDs were found keep the aggregation data as it is
            var aggregationData = notificationJson.aggregation
            // The notifications list is replaced by the extracted IDs only when at least one ID is
            // found. The replacement goes into a copied map, so the JSON's own aggregation map is
            // not changed.
            if (aggregationNotifications != null && aggregationNotifications.isNotEmpty()) {
                // Copy aggregation data and set notifications list
                aggregationData = aggregationData?.toMutableMap()?.apply {
                    put("notifications", aggregationNotifications)
                }?.toMap()
            }

            // Create notification
            val count = aggregationData?.valueAt("count")?.parseInt()
            // count is null when the aggregation has no count, and the class then treats it as 1.
            // read_status is false when viewed is null.
            val newNotification = NewCommentReplyNotification(
                id = notificationJson.id,
                cdate = latestCommentCDate,
                articleId = articleId,
                data = notificationJson.data,
                aggregation = aggregationData,
                read_status = notificationJson.viewed ?: false,
                count = count
            )

            return newNotification
        }
    }
}
