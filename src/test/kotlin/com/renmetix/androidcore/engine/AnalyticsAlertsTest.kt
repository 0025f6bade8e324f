/*
 * Tests the analytics sync and in-app alerts after signedInToContent, checking both the local
 * database and the events that the StandIn server recorded for u1. The first test queues 61 search
 * events, the last of them with immediateSync, and waits for the analytics table to empty. The
 * second waits for the newest AlertDialog, clicks its positive button, and follows the click into
 * the user profile, the event sync and the server's outbox.
 */
package com.renmetix.androidcore.engine

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Analytics sync, in-app alerts. */
class AnalyticsAlertsTest : EngineTest() {
    @Test
    fun analyticsRowsAreSentInBatchesUntilTheTableIsEmpty() {
        signedInToContent()
        val components = app.appComponents
        runBlocking {
            repeat(60) { components.analytics.add(AnalyticsEvent.search("engine-$it")) }
            // The 60 earlier rows carry no sync flag, so they reach the server only if the sync
            // started here sends them too.
            components.analytics.add(AnalyticsEvent.search("engine-60"), immediateSync = true)
        }
        // Polling stops once the table's count is zero; the assertion after it fails if that never
        // happened.
        StandIn.waitFor { runBlocking { components.database.analyticsEventDataDao().getCount() } == 0 }
        assertEquals(0, runBlocking { components.database.analyticsEventDataDao().getCount() })
        val sent = StandIn.server.events("u1").filter { it["type"] == "search" }.map { it["msg"] }.toSet()
        // Compared as sets: 0..60 gives 61 messages, engine-0 through engine-60, and neither order
        // nor repeats are checked.
        assertEquals((0..60).map { "engine-$it" }.toSet(), sent)
    }

    @Test
    fun inAppAlertIsShownAndItsClickStoredAndSent() {
        signedInToContent()
        var dialog: AlertDialog? = null
        // Polls Robolectric's latest dialog until it is an AlertDialog that is showing.
        StandIn.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.also { dialog = it }?.isShowing == true }
        assertEquals("Welcome to the club app.", dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val components = app.appComponents
        StandIn.waitFor { components.userProfileRepository.userLiveData.value?.didSeeInAppAlertId("alert-1") == true }
        // The sync runs directly on the IO dispatcher, and no poll follows, so the click event
        // must already be stored when it runs.
        runBlocking(Dispatchers.IO) { components.appModel.syncAllEventsIfNeeded() }
        assertTrue(StandIn.server.events("u1").any { it["type"] == "message_click" && it["item"] == "alert-1" })
        // Seen on the server too: the outbox no longer offers it.
        assertFalse(serverGet("outbox.mpl?info=%7B%7D").contains("alert-1"))
    }
}
