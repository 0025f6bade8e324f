/*
 * Base type for in-app content notifications, holding the type, date, optional channel and article
 * ids, read state and the data and aggregation maps. Subclasses override the icon and text
 * methods. The base versions return the generic notifications icon and null text, and the group
 * variants fall back to the single-item ones. getContentUrl builds an https link from the first
 * configured universal link domain, and handleSelect marks this notification as read in the
 * background. The companion create picks the subclass from the JSON type code and returns null for
 * types it does not handle.
 */
package com.renmetix.androidcore.engine.database.entity

import android.net.Uri
import android.text.Spannable
import android.view.View
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.content.notificationscenter.NotificationsTable
import com.renmetix.androidcore.engine.timeAgo
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.ContentNotificationType
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.ExternalNotification
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.NewArticleNotification
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.NewCommentMentionNotification
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.NewCommentNotification
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.NewCommentReplyNotification
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.renmetix.androidcore.engine.notifications.content.json.ContentNotification as ContentNotification_Json

/**
 * Represents a notification for updates/new content that is present in an app
 */
open class ContentNotification(
    val id: Long,
    val type: ContentNotificationType,
    val cdate: Date,
    val channelId: Long? = null,
    val articleId: Long? = null,
    val read_status: Boolean = false,
    val data: Map<String, Any>?,
    val aggregation: Map<String, Any>? = null,
    val count: Int = 1
) {

    /**
     * Recomputed on every access, so the relative text moves forward as time passes without
     * changing cdate.
     */
    open val formattedDate
        get() = cdate.timeAgo()

    open suspend fun getIconImage(context: Context): LocalImageResource {
        return Icon.NOTIFICATIONS.imageResource
    }

    open suspend fun getText(db: CoreDatabase, localize: Localize): String? {
        return null
    }
    open suspend fun getAttributedText(db: CoreDatabase, localize: Localize): Spannable? {
        return null
    }

    /**
     * The base version ignores count and reuses the single-item text. Subclasses override it when
     * a group needs different wording.
     */
    open suspend fun getTextForGroup(db: CoreDatabase, localize: Localize, count: Int): String? {
        return getText(db, localize)
    }
    /**
     * Same fallback as getTextForGroup, but for styled text.
     */
    open suspend fun getAttributedTextForGroup(db: CoreDatabase, localize: Localize, count: Int): Spannable? {
        return getAttributedText(db, localize)
    }

    open fun getContentUrl(count: Int): String? {

        val scheme = "https"

        // If no universal link domain is configured, the elvis operator returns null from the
        // whole function.
        var uri = BuildConfig.APP_UNIVERSAL_LINK_DOMAINS.firstOrNull()?.let {
            Uri.parse("$scheme://$it/")?.buildUpon()
        } ?: return null
        uri.appendPath("326")
        channelId?.let {
            uri.appendPath("c").appendPath(it.toString())
        }
        articleId?.let {
            uri.appendPath("a").appendPath(it.toString())
        }
        return uri.toString()
    }

    open fun handleSelect(view : View, context : Context, table : NotificationsTable?) {
        // Returns at once, and the read marking runs as a coroutine that is not bound to any view
        // or screen scope.
        GlobalScope.launch {
            context.root.appModel.notificationCenterClient.markNotificationsAsRead(listOf(this@ContentNotification))
        }
    }

    companion object {
        /**
         * Returns null when the code maps to a type outside the five handled branches. Each
         * subclass's create may also return null for its own reasons.
         */
        fun create(notificationJson: ContentNotification_Json): ContentNotification? {

            val type = ContentNotificationType.fromCode(notificationJson.type)

            return when(type) {
                ContentNotificationType.NEW_ARTICLE, ContentNotificationType.NEW_COMMENT, ContentNotificationType.NEW_COMMENT_REPLY,
                ContentNotificationType.NEW_COMMENT_MENTION, ContentNotificationType.EXTERNAL -> {

                    val entity : ContentNotification? = when(type) {
                        ContentNotificationType.NEW_ARTICLE -> {
                            NewArticleNotification.create(notificationJson)
                        }
                        ContentNotificationType.NEW_COMMENT -> {
                            NewCommentNotification.create(notificationJson)
                        }
                        ContentNotificationType.NEW_COMMENT_REPLY -> {
                            NewCommentReplyNotification.create(notificationJson)
                        }
                        ContentNotificationType.NEW_COMMENT_MENTION -> {
                            NewCommentMentionNotification.create(notificationJson)
                        }
                        ContentNotificationType.EXTERNAL -> {
                            ExternalNotification.create(notificationJson)
                        }
                        else -> {
                            null
                        }
                    }

                    entity
                }
                else -> {
                    null
                }
            }

        }
    }
}
