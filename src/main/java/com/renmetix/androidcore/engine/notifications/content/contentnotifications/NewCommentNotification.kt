/*
 * Turns a new-comment content notification into an icon, display text, a tap action and a share
 * link. The companion's create builds it from a JSON notification, and the secondary constructor
 * builds it from a stored ContentNotification. Every text method first loads the article through
 * getArticle and returns null if it is not in the database. It then picks a title and fills a
 * translated template. The group variants switch to the plural template once count exceeds one,
 * and handleSelect looks up the article on the IO dispatcher before navigating on the main thread.
 */
package com.renmetix.androidcore.engine.notifications.content.contentnotifications

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.android.makeStringBold
import com.renmetix.androidcore.android.toDate
import com.renmetix.androidcore.android.truncated
import com.renmetix.androidcore.content.notificationscenter.NotificationsTable
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.database.models.ArticleSourceTagsProfile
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
 * A null count becomes 1, so a notification without an aggregated count is treated as a single
 * comment.
 */
open class NewCommentNotification(
        id: Long,
        type: ContentNotificationType = ContentNotificationType.NEW_COMMENT,
        cdate: Date,
        articleId: Long,
        data: Map<String, Any>,
        aggregation: Map<String, Any>? = null,
        read_status: Boolean,
        count: Int? = null
) : ContentNotification(
        id = id,
        type = type,
        cdate = cdate,
        articleId = articleId,
        read_status = read_status,
        data = data,
        aggregation = aggregation,
        count = count ?: 1
) {

    /**
     * The type always falls back to NEW_COMMENT whatever the entity holds, and the !! operators
     * throw NullPointerException when the stored articleId or data is null.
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

    open val author by lazy {
        data.valueAt("latest.author").cast(Map::class.java, false) as Map<String, Any>?
    }

    /**
     * Missing name parts are dropped before joining. For example, only firstName "Ana" gives
     * "Ana", and no author gives "", which the text methods replace with a fallback name.
     */
    val authorName by lazy {
        listOfNotNull(
                this.author?.valueAt("firstName")?.cast(String::class.java, true),
                this.author?.valueAt("lastName")?.cast(String::class.java, true)
        ).joinToString(separator = " ")
    }

    /** The form that the reply and mention notifications call. */
    @JvmName("authorNameOf")
    fun getAuthorName(): String = authorName

    val authorProfileImageUrl by lazy {
        this.author?.valueAt("profileImageUrl")?.cast(String::class.java, false)
    }

    /**
     * Unlike the lazy properties around it, this is parsed once at construction. It is kept as a
     * Double and converted with toInt when building the content URL.
     */
    open val commentId: Double? = data.valueAt("latest.commentId").parseDouble()

    val commentText by lazy {
        data.valueAt("comment")?.cast(String::class.java, false) ?: ""
    }

    /**
     * Throws NullPointerException if articleId is null, so every caller depends on the article id
     * being set.
     */
    protected suspend fun getArticle(db: CoreDatabase) : ArticleSourceTagsProfile? {
        return db.articleDao().getArticleById(this@NewCommentNotification.articleId!!)
    }

    override suspend fun getIconImage(context: Context): LocalImageResource {
        return Icon.COMMENTS.imageResource
    }

    /**
     * The title falls back from a non-blank title to descr, then content, then "Article". Only
     * title is checked for blankness, so an empty descr is still used. The first "%@" receives the
     * author name and the second receives the title cut to 128 characters.
     */
    override suspend fun getText(db: CoreDatabase, localize: Localize): String? {
        val article = this.getArticle(db) ?: return null
        val articleTitle = article.article.title?.takeIf {
            it.isNotBlank()
        } ?: article.article.descr ?: article.article.content ?: "Article"
        val authorName = this.authorName.ifEmpty { "Unkown user" }
        return localize.translate(TranslationKey.NOTIFICATION_NEW_COMMENT)
                .replaceFirst("%@", authorName)
                .replaceFirst("%@", articleTitle.truncated(128))
    }

    /**
     * Builds the same string as getText. The values passed to makeStringBold are the exact strings
     * substituted into the text, including the truncated title, so they refer to text that
     * actually appears.
     */
    override suspend fun getAttributedText(db: CoreDatabase, localize: Localize): Spannable? {
        val article = this.getArticle(db) ?: return null
        val articleTitle = article.article.title?.takeIf {
            it.isNotBlank()
        } ?: article.article.descr ?: article.article.content ?: "Article"
        val truncatedTitle = articleTitle.truncated(128)
        val authorName = this.authorName.ifEmpty { "Unkown user" }
        val text = localize.translate(TranslationKey.NOTIFICATION_NEW_COMMENT)
                .replaceFirst("%@", authorName)
                .replaceFirst("%@", truncatedTitle)
        val attributedText = SpannableString(text)
        attributedText.makeStringBold(authorName)
        attributedText.makeStringBold(truncatedTitle)
        return attributedText
    }

    /**
     * With a count of 0 or 1 this returns the single-comment text. Otherwise "%d" becomes the
     * count and "%@" the title, which is not truncated here, unlike the single text. For example,
     * count 3 gives "3".
     */
    override suspend fun getTextForGroup(db: CoreDatabase, localize: Localize, count: Int): String? {
        if (count <= 1) return this.getText(db, localize)
        val article = this.getArticle(db) ?: return null
        val articleTitle = article.article.title?.takeIf {
            it.isNotBlank()
        } ?: article.article.descr ?: article.article.content ?: "Article"
        return localize.translate(TranslationKey.NOTIFICATION_NEW_COMMENTS)
                .replaceFirst("%d", "$count")
                .replaceFirst("%@", articleTitle)
    }

    override suspend fun getAttributedTextForGroup(db: CoreDatabase, localize: Localize, count: Int): Spannable? {
        if (count <= 1) return this.getAttributedText(db, localize)
        val article = this.getArticle(db) ?: return null
        val articleTitle = article.article.title?.takeIf {
            it.isNotBlank()
        } ?: article.article.descr ?: article.article.content ?: "Article"
        // Shadows the parameter with its string form so the same text is both inserted into the
        // template and passed to makeStringBold.
        val count = "$count"
        val text = localize.translate(TranslationKey.NOTIFICATION_NEW_COMMENTS)
                .replaceFirst("%d", count)
                .replaceFirst("%@", articleTitle)
        val attributedText = SpannableString(text)
        attributedText.makeStringBold(count)
        attributedText.makeStringBold(articleTitle)
        return attributedText
    }

    /**
     * The superclass handling runs first. The database read happens on IO, and both navigation
     * calls run on Main in this order. If the article is missing, nothing beyond the superclass
     * handling happens.
     */
    override fun handleSelect(view: View, context: Context, table: NotificationsTable?) {
        super.handleSelect(view, context, table)
        GlobalScope.launch(Dispatchers.IO) {
            val article = this@NewCommentNotification.getArticle(context.database)
            if(article != null) {
                withContext(Dispatchers.Main) {
                    val originalContext = ArticleContext.create(article, context.root)
                    context.contentNavigation.handleSelectOnArticle(
                            article.article.id,
                            article.article.channelId,
                            view
                    )
                    context.contentNavigation.openArticleComments(
                            view,
                            originalContext,
                            this@NewCommentNotification.commentId?.let { mapOf("selectedCommentId" to it) }
                    )
                }
            }
        }
    }

    override fun getContentUrl(count: Int): String? {
        val linkUri = BuildConfig.APP_UNIVERSAL_LINK_DOMAINS.firstOrNull() ?: return null
        val builder = Uri.parse("https://${linkUri}/").buildUpon()
        builder.appendPath("326")
        if (this.channelId != null) {
            builder.appendPath("c").appendPath("${this.channelId}")
        }
        if (this.articleId != null) {
            builder.appendPath("a").appendPath("${this.articleId}")
        }
        if (count == 1) {
            // With count 1 but no commentId, the URL ends at the article segment.
            this.commentId?.let {
                builder.appendPath("comment").appendPath("${it.toInt()}")
            }
        } else {
            builder.appendPath("comments")
        }
        return builder.toString()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun create(
                notificationJson: com.renmetix.androidcore.engine.notifications.content.json.ContentNotification,
        ): NewCommentNotification? {
            // The article id is read as a string and converted to Long, and a missing value makes
            // create return null.
            val articleId = (notificationJson.data.valueAt("articleId").cast(
                    String::class.java, logError = false
            ))?.toLong() ?: return null
            // The comment id must be present and numeric, its value is read from the data later
            (notificationJson.data.valueAt("latest.commentId").cast(
                    String::class.java, logError = false
            ))?.toLong() ?: return null
            // Returns null both when latest.cdate is absent and when toDate cannot parse it.
            val createDate = (notificationJson.data.valueAt("latest.cdate").cast(
                    String::class.java, logError = false
            ))?.let { it.toDate() ?: return null } ?: return null
            var aggregation = notificationJson.aggregation
            val aggregationNotifications = aggregation?.valueAt("notifications")?.cast(
                    List::class.java, logError = false
            )
            // Each aggregated entry is read as a map and reduced to its numeric id, and entries
            // whose id cannot be read as a Double are dropped.
            val notifications = aggregationNotifications?.mapNotNull {
                (it as Map<String, Any>).valueAt("id").cast(
                        Double::class.java, logError = true
                )
            }?.toList()
            // The aggregation map is rebuilt with the id list in place of the entry list only when
            // at least one id was found; otherwise it is kept unchanged.
            if (notifications?.isNotEmpty() == true) {
                aggregation = aggregation?.toMutableMap()?.also {
                    it.put("notifications", notifications)
                }?.toMap()
            }
            // The count comes from aggregation data.count, and when that is absent the constructor
            // default of 1 applies. A null viewed flag is treated as unread.
            return NewCommentNotification(
                    id = notificationJson.id,
                    cdate = createDate,
                    articleId = articleId,
                    data = notificationJson.data,
                    aggregation = aggregation,
                    read_status = notificationJson.viewed ?: false,
                    count = aggregation?.valueAt("data.count")?.parseInt()
            )
        }
    }
}
