package com.renmetix.fifaplayer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.content.settings.SettingsFragment
import com.renmetix.fifaplayer.content.CompetitionStatisticsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test

/** The player home's buttons (settings, tournament panel), its analytics event and the data download. */
class FifaPlayerHomeJobsTest : FifaPlayerApp() {

    /** The settings button opens the app's settings screen. */
    @Test
    fun settingsButtonOpensAppSettings() {
        openPlayerTab().requireView().findViewById<View>(R.id.settings).performClick()
        waitFor { shown<SettingsFragment>() != null }
    }

    /** The dots open the tournament panel with /v2/me's competition sections; slide-down closes it. */
    @Test
    fun tournamentPanelShowsCompetitionSections() {
        val home = openPlayerTab().requireView()
        val dots = home.findViewById<View>(R.id.dots)
        assertEquals(View.VISIBLE, dots.visibility)
        dots.performClick()
        waitFor { shown<CompetitionStatisticsFragment>() != null }
        val panel = shown<CompetitionStatisticsFragment>()!!.requireView()
        val rv = laidOut(panel.findViewById(R.id.rv_sections))
        assertTrue(texts(rv).toString(), texts(rv).containsAll(listOf("Tournament", "Matches", "Goals", "Profile")))
        // the no-data notice has its text, hidden while there are sections
        val missing = panel.findViewById<TextView>(R.id.data_missing)
        assertEquals("No data for this match" to View.GONE, missing.text.toString() to missing.visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.matches_pager).visibility)
        home.findViewById<View>(R.id.slide_down).performClick()
        // the panel goes once the header's 1 s animation ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        waitFor { shown<CompetitionStatisticsFragment>() == null && dots.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.matches_pager).visibility)
    }

    /** "download your data" opens the data portal's sign-in in the browser. */
    @Test
    fun downloadYourDataOpensPortalSignIn() {
        val details = openMatchDetails().requireView()
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.download_your_data).visibility)
        while (shadowOf(activity).nextStartedActivity != null) Unit
        details.findViewById<View>(R.id.download_your_data).performClick()
        assertTrue(StandIn.started(activity).dataString!!.startsWith("https://portal.example?responseType=code&redirectUrl=exampleplayer%3A%2F%2Fdeep.link&"))
        // the portal's sign-in comes back through the app's deep link
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exampleplayer://deep.link?code=c1&magazine=1001")))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opening the player tab sends the "playerView" event to the server. */
    @Test
    fun openingThePlayerTabSendsPlayerView() {
        val all = StandIn.storeField("events") as List<*>
        val before = all.size
        openPlayerTab()
        val data = { e: Any? -> ((e as Map<*, *>)["event"] as Map<*, *>)["data"] as? Map<*, *> }
        val views = { all.drop(before).map(data).filter { it?.get("page") == "playerView" } }
        waitFor { views().isNotEmpty() }
        assertEquals(mapOf("testX" to "X"), views().single()!!["extra"])
    }
}
