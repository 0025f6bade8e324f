/*
 * Delivers a default push straight to CoreFirebaseMessagingService and checks the posted
 * notification's text and tag. It then hands the content intent to the activity as a new intent
 * and checks that the article from the push's url opens. Finally, after a sync, a push_clicked
 * event with the push's message id must reach the server.
 */
package com.renmetix.androidcore.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.R
import com.renmetix.androidcore.Session
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A push delivered to the service as the platform would; its tap opens data.url and reports push_clicked. */
class PushTest : StandInTest() {
    @Test
    fun defaultPushShowsNotificationThatOpensItsUrl() {
        val controller = Session.signIn()
        val activity = controller.get()
        // the tabs are loaded, so the app routes the tapped intent
        assertTrue(StandIn.waitFor { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.size() == 5 })
        // Sets up the service so onMessageReceived can be called as it would be on a real
        // delivery.
        val service = Robolectric.setupService(CoreFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m1")
            .setData(mapOf("title" to "Title", "message" to "Body", "url" to "https://app.example/a/1002")).build())
        // Runs any work queued on the main looper before the notification manager is read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one notification was posted.
        val notification = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT))
        val intent = shadowOf(notification.contentIntent).savedIntent
        // The data has no tag field, and the tag extra is default.
        assertEquals("default", intent.getStringExtra(CoreFirebaseMessagingService.PUSH_NOTIFICATION_TAG))

        controller.newIntent(intent)
        assertTrue(StandIn.waitFor {
            StandIn.find(activity.supportFragmentManager, ArticleDetailFragment::class.java) { it.isResumed }
                ?.viewModel?.context?.article?.id == 1002L
        })
        // Syncs the events on the IO dispatcher, so the server's event list below includes the
        // click.
        runBlocking(Dispatchers.IO) { activity.appComponents.appModel.syncAllEventsIfNeeded() }
        assertTrue(StandIn.server.events("u1").any { it["type"] == "push_clicked" && it["msg"] == "m1" })
    }
}
