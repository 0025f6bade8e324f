package com.renmetix.androidcore.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J42: a push delivered to the service as the platform would. */
class PushTest : StandInTest() {
    @Test
    fun defaultPushShowsNotificationThatOpensItsUrl() {
        val app = RuntimeEnvironment.getApplication() as CoreApplication
        val service = Robolectric.setupService(CoreFirebaseMessagingService::class.java)
        val url = "https://app.example/326/c/10/a/1001"
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m1")
            .setData(mapOf("title" to "Title", "message" to "Body", "url" to url)).build())
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT))
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("default", intent.getStringExtra(CoreFirebaseMessagingService.PUSH_NOTIFICATION_TAG))
        val payload = intent.getParcelableExtra<RemoteMessage>(CoreFirebaseMessagingService.PUSH_NOTIFICATION_PAYLOAD)
        assertEquals(url, payload?.data?.get("url"))
    }
}
