/*
 * Turns a Firebase data message into a posted Android notification, and clears the notifications
 * that are not external. showContentNotification reads the JSON in the message's
 * "latestNotification" entry with Moshi and turns it into a typed notification. On the IO
 * dispatcher it counts the stored notifications in the same group, and that count drives both the
 * grouped text and the tap URL. It then picks a channel by subclass, builds a PendingIntent to
 * CoreActivity that carries the original message, creates the channel on Android O and later, and
 * posts. cancelNotificationCenterNotifications removes the ids that the non-external path posts
 * under.
 */
package com.renmetix.androidcore.engine.notifications.content

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.database.entity.toSubclass
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.ContentNotificationType
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.ExternalNotification
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.NewCommentNotification
import com.renmetix.androidcore.engine.notifications.content.json.ContentNotification as ContentNotificationJson
import com.renmetix.androidcore.json.moshiSingleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentNotificationsManager(
    private val context: Context,
) {
    /**
     * Fixed id that cancelNotificationCenterNotifications cancels in addition to the two
     * channel-hash ids.
     */
    private val notificationCenterNotificationId: Int = -1384138496

    suspend fun showContentNotification(message: RemoteMessage) {
        val data = message.data
        // If the "latestNotification" entry is absent, or if parsing, create or toSubclass yields
        // null, the chain stops and nothing is posted.
        data["latestNotification"]?.let { latestNotificationJson ->
            val jsonAdapter =
                moshiSingleton.adapter<ContentNotificationJson>(ContentNotificationJson::class.java)
            jsonAdapter.fromJson(latestNotificationJson)?.let { json ->
                ContentNotification.create(json)?.toSubclass()?.let { notification ->
                    val database = context.appComponents.database
                    // Number of stored notifications in the same group, defaulting to 1
                    val groupCount = withContext(Dispatchers.IO) {
                        // Only the three new-content types are counted, each by the matching DAO
                        // query. A null channelId or articleId, or any other type, falls back to
                        // 1, so the count is never taken from a missing key.
                        when (notification.type) {
                            ContentNotificationType.NEW_ARTICLE ->
                                notification.channelId?.let { channelId ->
                                    database.contentNotificationDao()
                                        .getNewChannelArticleNotificationsCount(listOf(channelId))
                                } ?: 1
                            ContentNotificationType.NEW_COMMENT ->
                                notification.articleId?.let { articleId ->
                                    database.contentNotificationDao().getNewCommentNotificationCountForArticle(articleId)
                                } ?: 1
                            ContentNotificationType.NEW_COMMENT_REPLY ->
                                notification.articleId?.let { articleId ->
                                    database.contentNotificationDao().getNewCommentReplyNotificationCountForArticle(articleId)
                                } ?: 1
                            else -> {
                                1
                            }
                        }
                    }
                    // These flags are set by subclass, not by the type enum, and they drive the
                    // channel, the id and the extras below.
                    val isComment = notification is NewCommentNotification
                    val isExternal = notification is ExternalNotification
                    // Count-aware localized text needs both the remote config and its localize
                    // section. If either is null, or getTextForGroup returns null, the raw
                    // "message" field is used, and that can also be null.
                    val content = context.appComponents.remoteConfigClient.remoteConfig?.let { remoteConfig ->
                        remoteConfig.localize?.let { localize ->
                            notification.getTextForGroup(
                                database,
                                localize,
                                groupCount
                            )
                        }
                    } ?: data["message"]
                    val title = data["title"]
                    val badge = data["badge"]
                    // External is checked first, so an external notification always goes to the
                    // default channel even if the comment check would also match.
                    val channelId = when {
                        isExternal -> context.getString(R.string.default_notification_channel_id)
                        isComment -> context.getString(R.string.comments_notification_channel_id)
                        else -> context.getString(R.string.notification_center_channel_id)
                    }
                    // External notifications each get their own id, so they stack. All
                    // other notifications share one id per channel (the hash of its id string), so
                    // each new one replaces the previous one.
                    // cancelNotificationCenterNotifications relies on these same hash ids.
                    val id = if (isExternal) {
                        notification.id.toInt()
                    } else {
                        channelId.hashCode()
                    }
                    // NEW_TASK is needed because the intent is started from a non-activity
                    // context. CLEAR_TOP brings an existing CoreActivity forward by removing the
                    // activities above it.
                    val intent = Intent(context, CoreActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("pushNotificationTag", "notificationcenter")
                    // The whole RemoteMessage is passed as a Parcelable extra, so the activity
                    // gets the original data map as well as the tag.
                    intent.putExtra("pushNotificationPayload", message)
                    // The URL is built from the same groupCount as the text, so the tap target
                    // matches what is shown. With no URL, no extra is added.
                    notification.getContentUrl(groupCount)?.let { url ->
                        intent.putExtra(CONTENT_NOTIFICATION_URL, url)
                    }
                    if (isExternal) {
                        intent.putExtra(EXTERNAL_NOTIFICATION_ID, notification.id)
                    }
                    // Android 12 (S) and later require an explicit mutability flag. Older versions
                    // get 0, and FLAG_UPDATE_CURRENT is added in both cases.
                    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        0
                    }
                    // The id doubles as the request code. Intent equality ignores extras, so this
                    // is what keeps one notification's PendingIntent apart from another's; one that
                    // replaces a notification under the same id updates its extras.
                    val pendingIntent = PendingIntent.getActivity(context, id, intent, flags or PendingIntent.FLAG_UPDATE_CURRENT)
                    val builder = NotificationCompat.Builder(
                        context,
                        channelId
                    )
                        .setSmallIcon(R.drawable.notificationicon)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                    // The badge arrives as a string in the data map and is parsed into the number
                    // shown with the notification.
                    badge?.let { newBadge ->
                        builder.setNumber(newBadge.toInt())
                    }
                    if (notification is NewCommentNotification) {
                        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        // The author's avatar is loaded only when groupCount is exactly 1. A
                        // grouped comment notification gets no large icon.
                        if (groupCount == 1) {
                            notification.authorProfileImageUrl?.let { url ->
                                try {
                                    val futureTarget = Glide.with(context)
                                        .asBitmap()
                                        .load(url)
                                        .circleCrop()
                                        .submit()
                                    // get() blocks the calling thread until Glide has loaded and
                                    // cropped the bitmap. Any failure is logged, and the
                                    // notification is still posted without a large icon.
                                    val bitmap = futureTarget.get()
                                    builder.setLargeIcon(bitmap)
                                } catch (t: Throwable) {
                                    Log.e("NotificationsManager", "Error loading image for notification")
                                }
                            }
                        }
                    }
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Channels exist only from Android O on. Creating a channel whose id already
                    // exists is allowed, but it does not override an importance the user has since
                    // changed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (isExternal) {
                            val name = context.getString(R.string.default_notification_channel_title)
                            val priority = NotificationManager.IMPORTANCE_DEFAULT
                            val channel = NotificationChannel(
                                channelId,
                                name,
                                priority
                            )
                            channel.setShowBadge(true)
                            notificationManager.createNotificationChannel(channel)
                        } else {
                            if (isComment) {
                                val name = context.getString(R.string.comments_notification_channel_title)
                                val priority = NotificationManager.IMPORTANCE_DEFAULT
                                val channel = NotificationChannel(
                                    channelId,
                                    name,
                                    priority
                                )
                                channel.setShowBadge(true)
                                notificationManager.createNotificationChannel(channel)
                            } else {
                                val name = context.getString(
                                    R.string.notification_center_notification_channel_title
                                )
                                // MIN importance makes notification-center posts silent and keeps
                                // them out of the status bar, unlike the DEFAULT importance of the
                                // other two channels.
                                val priority = NotificationManager.IMPORTANCE_MIN
                                val channel = NotificationChannel(
                                    channelId,
                                    name,
                                    priority
                                )
                                channel.setShowBadge(true)
                                notificationManager.createNotificationChannel(channel)
                            }
                        }
                    }
                    // The same id serves as the request code of the PendingIntent. Posting again
                    // under a channel-hash id replaces the earlier notification in place.
                    notificationManager.notify(
                        id,
                        builder.build()
                    )
                }
            }
        }
    }

    /**
     * Cancels the fixed id and the hashes of the comments and notification-center channel ids.
     * External notifications use their own ids and are left alone. Any error is logged as a
     * warning and not rethrown.
     */
    fun cancelNotificationCenterNotifications() {
        try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationCenterNotificationId)
            notificationManager.cancel(context.getString(R.string.comments_notification_channel_id).hashCode())
            notificationManager.cancel(context.getString(R.string.notification_center_channel_id).hashCode())
        } catch (t: Throwable) {
            Log.w("NotificationsManager", "Error cancelling notification center notifications", t)
        }
    }

    /**
     * Keys of the extras put on the tap intent: the content URL and the id of an external
     * notification.
     */
    companion object {
        const val CONTENT_NOTIFICATION_URL: String = "contentNotificationUrl"
        const val EXTERNAL_NOTIFICATION_ID: String = "externalNotificationId"
    }
}
