/*
 * Turns a new-article content notification into display text, an icon, a tap action and a
 * shareable link. Instances are built either from a JSON payload through create, which pulls the
 * article id, channel id and creation date out of the data map, or from a stored
 * ContentNotification through the secondary constructor. The text methods resolve the article
 * through getArticle. The group variants switch to a translated count-and-channel sentence once
 * more than one notification is grouped. The text methods query the database on the caller's
 * dispatcher, while getIconImage moves its channel lookup to Dispatchers.IO itself.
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
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.database.models.ArticleSourceTagsProfile
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.notifications.content.json.ContentNotification as JsonContentNotification
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class NewArticleNotification(
    id: Long,
    type: ContentNotificationType = ContentNotificationType.NEW_ARTICLE,
    cdate: Date,
    channelId: Long,
    articleId: Long,
    data: Map<String, Any>,
    read_status: Boolean
) : ContentNotification(
    id,
    type,
    cdate,
    channelId,
    articleId,
    read_status,
    data
) {

    companion object {
        /**
         * Returns null when any of the three fields is absent or not a String. A present but
         * non-numeric id string makes String.toLong throw NumberFormatException instead. A missing
         * viewed flag counts as unread.
         */
        fun create(notificationJson: JsonContentNotification): NewArticleNotification? {
            val articleId = notificationJson.data.valueAt("articleId")
                .cast(String::class.java, false)
                ?.toLong() ?: return null

            val channelId = notificationJson.data.valueAt("channelId")
                .cast(String::class.java, false)
                ?.toLong() ?: return null

            val cdate = notificationJson.data.valueAt("cdate")
                .cast(String::class.java, false)
                ?.toDate() ?: return null

            return NewArticleNotification(
                notificationJson.id,
                cdate = cdate,
                channelId = channelId,
                articleId = articleId,
                data = notificationJson.data,
                read_status = notificationJson.viewed ?: false
            )
        }
    }

    /**
     * Every stored notification becomes NEW_ARTICLE through the default type. The non-null
     * assertions throw NullPointerException if the stored row lacks a channel id, article id or
     * data map.
     */
    constructor(contentNotification: ContentNotification) : this(
        contentNotification.id,
        cdate = contentNotification.cdate,
        channelId = contentNotification.channelId!!,
        articleId = contentNotification.articleId!!,
        data = contentNotification.data!!,
        read_status = contentNotification.read_status
    )

    // Looks the article up within its platform channel first, otherwise by id alone
    private suspend fun getArticle(db: CoreDatabase): ArticleSourceTagsProfile? {
        val channel = db.channelDao().findPlatformChannelById(channelId!!)
        if (channel != null) {
            val article = db.articleDao().getArticle(articleId!!, channel.id, channel.category)
            if (article != null) {
                return article
            }
        }

        // Reached both when the platform channel is unknown and when the channel-scoped query
        // finds nothing.
        return db.articleDao().getArticleById(articleId!!)
    }

    /**
     * Uses the icon of the navigation tab matching this channel. It falls back to the base icon
     * when the channel is not found, no tab matches, or the tab has no icon.
     */
    override suspend fun getIconImage(context: Context): LocalImageResource {
        val channel =
            withContext(Dispatchers.IO) { context.database.channelDao().findPlatformChannelById(channelId!!) }

        if (channel != null) {
            val tab = context.contentNavigation.findTabMatchingContext(ChannelContext(channel, context))
            if (tab?.icon != null) {
                return tab.icon!!
            }
        }
        return super.getIconImage(context)
    }

    override suspend fun getText(
        db: CoreDatabase,
        localize: Localize
    ): String? {
        val article = getArticle(db) ?: return null

        // A null or blank title falls back to descr, then content, then an empty string. Only null
        // is skipped in that chain, so a blank descr is still used; for example, a blank title
        // with null descr and content "Body" yields "Body".
        val title = if (!article.article.title.isNullOrBlank()) article.article.title!! else article.article.descr ?: article.article.content ?: ""

        // The shortening happens before the author prefix is added, so the prefix does not count
        // toward the 128 limit.
        var text = title.truncated(128)

        // Social posts are prefixed with the profile name, else the article's author name, else
        // "Unknown user", for example "Ana: Hello".
        if (article.source.isSocial()) {
            val authorName = article.authorsProfile?.fullName ?: article.article.authorName ?: "Unknown user"
            text = authorName + ": " + text
        }

        return text
    }

    override suspend fun getAttributedText(
        db: CoreDatabase,
        localize: Localize
    ): Spannable? {
        val article = getArticle(db) ?: return null

        val title = if (!article.article.title.isNullOrBlank()) article.article.title!! else article.article.descr ?: article.article.content ?: ""

        var text = title.truncated(128)

        if (article.source.isSocial()) {
            val authorName = article.authorsProfile?.fullName ?: article.article.authorName ?: "Unknown user"
            text = authorName + ": " + text

            // Only the author name is passed to makeStringBold. Non-social articles return
            // unstyled text.
            val attributedText = SpannableString(text)
            attributedText.makeStringBold(authorName)

            return attributedText
        }

        return SpannableString(text)
    }

    override suspend fun getTextForGroup(
        db: CoreDatabase,
        localize: Localize,
        count: Int
    ): String? {
        // A count of zero or below also falls back to the single-notification text.
        if (count <= 1)
            return getText(db, localize)

        val channel = db.channelDao().findPlatformChannelById(channelId!!)
        val channelName = channel?.localizedTitle(localize) ?: "Unknown"
        val countString = count.toString()

        // Each placeholder is replaced once, at its first occurrence. For count 5 and channel
        // "Sports", the template "%d new articles in %@" becomes "5 new articles in Sports".
        // Replacing %d first means a "%d" inside the channel name is left as typed.
        return localize.translate(
            TranslationKey.NOTIFICATION_NEW_ARTICLES_IN_CHANNEL_TEXT
        )
            .replaceFirst("%d", countString)
            .replaceFirst("%@", channelName)
    }

    override suspend fun getAttributedTextForGroup(
        db: CoreDatabase,
        localize: Localize,
        count: Int
    ): Spannable? {
        if (count <= 1)
            return getAttributedText(db, localize)

        val channel = db.channelDao().findPlatformChannelById(channelId!!)
        val channelName = channel?.localizedTitle(localize) ?: "Unknown"
        val countString = count.toString()

        val text = localize.translate(
            TranslationKey.NOTIFICATION_NEW_ARTICLES_IN_CHANNEL_TEXT
        )
            .replaceFirst("%d", countString)
            .replaceFirst("%@", channelName)

        val attributedText = SpannableString(text)
        // Both inserted values are passed to makeStringBold, so the count and the channel name get
        // the styling while the template words do not.
        attributedText.makeStringBold(countString)
        attributedText.makeStringBold(channelName)

        return attributedText;
    }

    override fun handleSelect(
        view: View,
        context: Context,
        table: NotificationsTable?) {
        super.handleSelect(view, context, table)

        // Navigation is launched without waiting, so handleSelect returns before it finishes. The
        // channel id is passed through even when null.
        GlobalScope.launch(Dispatchers.IO) {
            context.contentNavigation.handleSelectOnArticle(
                articleId!!,
                channelId,
                view
            )
        }
    }

    override fun getContentUrl(count: Int): String? {
        // Returns null when no universal-link domain is configured, and only the first domain is
        // used.
        val domain = BuildConfig.APP_UNIVERSAL_LINK_DOMAINS.firstOrNull()
        val uriBuilder = domain?.let { Uri.parse("https://$domain/").buildUpon() } ?: return null

        uriBuilder.appendPath("326")

        channelId?.let { uriBuilder.appendPath("c").appendPath(it.toString()) }

        // With channel 7, article 42 and count 1, the path segments are 326, c, 7, a, 42. Any
        // other count stops at the channel segments.
        if (count == 1) {
            articleId?.let { uriBuilder.appendPath("a").appendPath(it.toString()) }
        }

        return uriBuilder.toString()
    }
}
