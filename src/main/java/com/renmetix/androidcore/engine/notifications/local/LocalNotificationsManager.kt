/*
 * Turns LocalNotification values into system notifications on one low-importance channel, and
 * posts or cancels them through the system NotificationManager. getNotification makes sure the
 * channel exists before each build, so callers need no setup step. showNotification builds, posts
 * and returns the id it used, which cancelNotification takes later. The channel id comes from a
 * string resource read once at construction, while the NotificationManager is fetched lazily on
 * first use.
 */
package com.renmetix.androidcore.engine.notifications.local

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.renmetix.androidcore.R
import java.util.UUID

class LocalNotificationsManager(private val context: Context) {

  companion object {
    const val TAG = "NotificationsManager"
  }

  private val channelId: String = context.getString(R.string.local_notification_channel_id)

  private val notificationManager by lazy {
    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  }

  fun getNotification(notification: LocalNotification): Notification {
    // Runs before every build because, from Android O, a notification whose channel is not
    // registered is not shown. Creating the same channel again is permitted.
    createNotificationChannel()

    val b = NotificationCompat.Builder(context, channelId)

    b.priority = NotificationCompat.PRIORITY_LOW
    b.setSmallIcon(R.drawable.notificationicon)
    b.setContentTitle(notification.title)
    b.setContentText(notification.message)
    b.setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
    b.setAutoCancel(true)
    notification.contentIntent?.let {
      b.setContentIntent(it)
    }

    if (notification.playSound) {
      b.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }

    if (notification.showProgress) {
      // The maximum is fixed at 100, so progress reads as a percentage: 40 fills 40% of the bar.
      // The false argument makes the bar determinate.
      b.setProgress(100, notification.progress, false)
    }

    return b.build()
  }

  fun showNotification(notification: LocalNotification): Int {
    val baseNotification = getNotification(notification)
    // Without a caller id, the hash of a random UUID gives an Int id. The returned id is the
    // handle later passed to cancelNotification.
    val notificationId = notification.id ?: UUID.randomUUID().hashCode()
    notificationManager.notify(
        notificationId,
        baseNotification
    )
    return notificationId
  }

  private fun createNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelName = "App notifications"
      val importance = NotificationManager.IMPORTANCE_LOW
      val channel = NotificationChannel(channelId, channelName, importance)
      channel.setShowBadge(false)

      // Register the channel with the system. You can't change the importance
      // or other notification behaviors after this.
      notificationManager.createNotificationChannel(channel)
    }
  }

  fun cancelNotification(id: Int) {
    notificationManager.cancel(id)
  }

  fun cancelAllNotifications() {
    notificationManager.cancelAll()
  }
}
