/*
 * Robolectric tests of the push token, the notification center, its settings switch and center
 * pushes, run against StandIn.server after Session.signIn. The private helpers are used together.
 * openCenter selects the fourth bottom tab once the bar has five items. centerMenu finds the
 * toolbar's Menu action view, clicks it and picks a popup item by order. viewedOnServer reads back
 * the viewed flags the server holds. Tests poll with StandIn.waitFor for anything that happens
 * later and check server state as well as the UI.
 */
package com.renmetix.androidcore.notifications

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.R
import com.renmetix.androidcore.Session
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.notificationscenter.NotificationCenterFragment
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.NewCommentNotification
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.util.Date

/** Notification id -> viewed, as the stand-in server holds them for the signed-in user. */
private fun viewedOnServer(activity: CoreActivity): Map<Long, Boolean> {
    // Fetches the notifications with the current access token. .second is the response body, an
    // object holding the notifications array.
    val list = JSONObject(Session.serverGet("notifications", activity.appComponents.accessTokenRepository.accessToken).second)
        .getJSONArray("notifications")
    // Maps each id to its viewed flag; with a duplicate id, associate keeps the last entry.
    return (0 until list.length()).map { list.getJSONObject(it) }.associate { it.getLong("id") to it.getBoolean("viewed") }
}

private fun openCenter(activity: CoreActivity) {
    val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
    // Waits for all five items, so that index 3 exists before it is selected.
    assertTrue(StandIn.waitFor { bar.menu.size() == 5 })
    // Index 3 is the notification center tab, as TabHostTest's expected order also shows.
    bar.selectedItemId = bar.menu.getItem(3).itemId
}

/** Opens the center's menu and picks the item at [order] (0 settings, 1 mark all read). */
private fun centerMenu(activity: CoreActivity, order: Int) {
    var menuButton: View? = null
    // Polls every shown toolbar for a menu item titled Menu that has an action view. The center's
    // toolbar may be set up after the screen appears.
    assertTrue(StandIn.waitFor {
        menuButton = Session.views(activity.window.decorView).filterIsInstance<Toolbar>().filter { it.isShown }
            .mapNotNull { t -> (0 until t.menu.size()).map { t.menu.getItem(it) }.firstOrNull { it.title == "Menu" }?.actionView }
            .firstOrNull()
        menuButton != null
    })
    // The action view can be a layout, so the click goes to its first clickable view.
    Session.click(Session.views(menuButton!!).first { it.isClickable })
    // The latest popup is the one the click just opened.
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    // Items are matched by their order value, not by position or title.
    val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.order == order }
    // Calls the popup's listener directly instead of clicking a row view.
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
}

/** The push token from Firebase's instance id, stored and registered with the platform. */
class PushTokenTest : StandInTest() {
    @Test
    fun pushTokenIsStoredAndRegisteredWithThePlatform() {
        // Play services are installed first, so that Firebase can produce a token.
        StandIn.installPlayServices()
        val controller = Session.signIn()
        val tokens = controller.get().appComponents.pushNotificationsTokenRepository
        assertTrue(StandIn.waitFor { tokens.token != null })
        // The same token must then reach the user record on the server under pushToken.
        assertTrue(StandIn.waitFor { StandIn.server.user("u1")["pushToken"] == tokens.token })
    }
}

/** The notification center lists the platform's notifications; a tap opens one and marks it read. */
class NotificationCenterTest : StandInTest() {
    @Test
    fun centerListsNotificationsAndTapOpensAndMarksRead() {
        val activity = Session.signIn().get()
        openCenter(activity)
        val text = "Tickets for the cup final are on sale."
        // The external notification's text appears once the center has loaded from the server.
        assertTrue(StandIn.waitFor { Session.text(activity, text) != null })
        // the new-article notification, listed with its article's title
        assertTrue(StandIn.waitFor { Session.views(activity.window.decorView).any { it is TextView && it.isShown && it.text.contains("Season opener on Saturday") } })
        // the tab's badge counts the unread notifications
        val tab = (activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).getChildAt(0) as ViewGroup).getChildAt(3)
        // The server holds two unread notifications, so the badge reads 2.
        assertTrue(Session.views(tab.findViewById(R.id.tab_badge)).any { it is TextView && it.text == "2" })

        Session.click(Session.text(activity, text)!!)
        // Tapping notification 702 marks it viewed on the server and opens its link, while 701
        // stays unviewed.
        assertTrue(StandIn.waitFor { viewedOnServer(activity)[702L] == true })
        assertEquals("tickets.club.example", StandIn.started(activity).data?.host)
        assertEquals(false, viewedOnServer(activity)[701L])

        // Order 1 is mark all read, which also marks the remaining 701.
        centerMenu(activity, 1)
        assertTrue(StandIn.waitFor { viewedOnServer(activity)[701L] == true })
    }

    @Test
    fun commentByAuthorWithoutNameNamesAnUnknownUser() {
        val components = Session.signIn().get().appComponents
        val db = components.database
        // Waits until article 1001 is in the local database; getText receives the database to
        // build the text.
        assertTrue(StandIn.waitFor { runBlocking { db.articleDao().getArticleById(1001L) } != null })
        // The latest comment's author is an empty map, so the author has no name.
        val notification = NewCommentNotification(id = 1L, cdate = Date(), articleId = 1001L,
            data = mapOf("latest" to mapOf("author" to mapOf<String, Any>())), read_status = false)
        // getText is a suspend function, so it is run in runBlocking with the config's localize.
        val text = runBlocking { notification.getText(db, components.remoteConfigClient.remoteConfig!!.localize) }
        assertTrue(text, text!!.startsWith("Unkown user commented on "))
    }
}

/** Notification settings, a switch stored as the user preference. */
class NotificationSettingsTest : StandInTest() {
    @Test
    fun settingsSwitchIsStoredAsUserPreference() {
        val activity = Session.signIn().get()
        val app = activity.appComponents
        openCenter(activity)
        centerMenu(activity, 0)
        var switch: CompoundButton? = null
        assertTrue(StandIn.waitFor {
            // The first shown CompoundButton on the settings screen is the channel switch.
            switch = Session.views(activity.window.decorView).filterIsInstance<CompoundButton>().firstOrNull { it.isShown }
            switch != null
        })
        // channel 10 is on by default in the conf
        assertTrue(switch!!.isChecked)
        // The click turns channel 10 off. Back then leaves the settings screen.
        switch!!.performClick()
        activity.onBackPressedDispatcher.onBackPressed()

        // The local user reflects the change first.
        assertTrue(StandIn.waitFor { app.userProfileRepository.user?.hasNotificationEnabledForChannelId(10) == false })
        // Runs the app's sync on the IO dispatcher before reading, so the server's copy can be
        // checked.
        runBlocking(Dispatchers.IO) { app.appModel.syncAllEventsIfNeeded() }
        val prefs = JSONObject(Session.serverGet("user", app.accessTokenRepository.accessToken).second).getJSONObject("preferences")
        // Channel flags are keyed by the channel id as a string.
        assertFalse(prefs.getJSONObject("renmetixNotifications").getJSONObject("channels").getBoolean("10"))
    }
}

/** Tag "notificationcenter": the center refreshed; in the background a notification whose tap marks it read and opens its link or the center. */
class NotificationCenterPushTest : StandInTest() {
    @Test
    fun centerPushInBackgroundNotifiesAndItsTapMarksRead() {
        val controller = Session.signIn()
        val activity = controller.get()
        val app = activity.application as CoreApplication
        val dao = app.appComponents.database.contentNotificationDao()
        // Waits until both server notifications are stored locally.
        assertTrue(StandIn.waitFor { runBlocking { dao.getAllNotificationIds().size == 2 } })
        // Deleting 702 locally means the later check can only pass if the push pulls it back from
        // the server.
        runBlocking(Dispatchers.IO) { dao.deleteById(listOf(702L)) }
        // Pausing and stopping the activity puts the app in the background, where a push posts a
        // system notification.
        controller.pause().stop()
        assertTrue(app.appIsInBackground)

        val service = Robolectric.setupService(CoreFirebaseMessagingService::class.java)
        // latestNotification is passed as a JSON string inside the data map, next to the tag,
        // text, title and badge fields.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m2").setData(mapOf(
            "tag" to "notificationcenter", "message" to "Tickets on sale", "title" to "Club", "badge" to "2",
            "latestNotification" to """{"id":702,"type":"external","viewed":false,"aggregation":null,
                "data":{"msg":"Tickets for the cup final are on sale.","link":"https://tickets.club.example","cdate":"2026-01-04T10:00:00Z"}}""")).build())
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(StandIn.waitFor { manager.allNotifications.isNotEmpty() })
        // the push refreshed the center from the server
        assertTrue(runBlocking { dao.getAllNotificationIds() }.contains(702L))
        // A second push, for 703, has no link, so its tap can be compared with 702's.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m3").setData(mapOf(
            "tag" to "notificationcenter", "message" to "Club news", "title" to "Club",
            "latestNotification" to """{"id":703,"type":"external","viewed":false,"aggregation":null,
                "data":{"msg":"Club news","cdate":"2026-01-06T10:00:00Z"}}""")).build())
        assertTrue(StandIn.waitFor { manager.getNotification(703) != null })
        // The content intent of 702 carries the notificationcenter tag, which tells the app how to
        // handle the tap.
        val intent = shadowOf(manager.getNotification(702).contentIntent).savedIntent
        assertEquals("notificationcenter", intent.getStringExtra(CoreFirebaseMessagingService.PUSH_NOTIFICATION_TAG))

        // Bringing the activity back and handing it the saved intent as a new intent does what a
        // tap on the notification does.
        controller.start().resume().newIntent(intent)
        assertTrue(StandIn.waitFor { viewedOnServer(activity)[702L] == true })
        assertEquals("tickets.club.example", StandIn.started(activity).data?.host)

        // the one without a link opens the center
        controller.newIntent(shadowOf(manager.getNotification(703).contentIntent).savedIntent)
        StandIn.shown(activity, NotificationCenterFragment::class.java)
    }
}
