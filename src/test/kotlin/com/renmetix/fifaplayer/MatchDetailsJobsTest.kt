package com.renmetix.fifaplayer

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.androidcore.StandIn
import com.renmetix.fifaplayer.content.DisclaimerFragment
import com.renmetix.fifaplayer.content.FifaPlayerFragment
import com.renmetix.fifaplayer.content.MatchSectionsFragment
import com.renmetix.fifaplayer.content.TrackingDetailsFragment
import com.renmetix.fifaplayer.content.VideoFragment
import com.renmetix.fifaplayer.view.widgets.TrackingWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test

/** The match details' player/team switch, disclaimer, tracking details and video. */
class MatchDetailsJobsTest : FifaPlayerApp() {

    /** The team side shows /v2/match's team sections and the ball possession; the player side comes back. */
    @Test
    fun teamSwitchShowsTeamSectionsAndPossession() {
        val details = openMatchDetails().requireView()
        val rv = details.findViewById<RecyclerView>(R.id.rv_sections)
        details.findViewById<View>(R.id.team_box).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, rv.adapter!!.itemCount)
        assertTrue(texts(laidOut(rv)).containsAll(listOf("Possession", "Goalkeeping", "Discipline")))
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.ball_possession).visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.sharing).visibility)
        // the data download is offered on the player side only
        assertEquals(View.GONE, details.findViewById<View>(R.id.download_your_data).visibility)
        details.findViewById<View>(R.id.player_box).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, rv.adapter!!.itemCount)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.sharing).visibility)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.download_your_data).visibility)
    }

    /** The info button shows the disclaimer; Back closes it first, then the match details, and clears them. */
    @Test
    fun disclaimerOpensAndBackClosesInOrder() {
        openMatchDetails().requireView().findViewById<View>(R.id.info_details).performClick()
        waitFor { shown<DisclaimerFragment>() != null }
        val text = shown<DisclaimerFragment>()!!.requireView().findViewById<TextView>(R.id.disclaimer_text).text.toString()
        assertTrue(text, text.startsWith("The statistics come from") && !text.contains("<a"))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { shown<DisclaimerFragment>() == null }
        assertTrue(shown<MatchSectionsFragment>() != null)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { shown<MatchSectionsFragment>() == null }
        // the second match has no details: its notice shows, and none of the first match's sections
        shown<FifaPlayerFragment>()!!.requireView().findViewById<ViewPager2>(R.id.matches_pager).currentItem = 1
        waitFor { card("North Park") != null }
        card("North Park")!!.requireView().performClick()
        val missing = { shown<MatchSectionsFragment>()?.view?.findViewById<TextView>(R.id.data_missing) }
        waitFor { missing()?.visibility == View.VISIBLE }
        assertEquals("No data for this match", missing()!!.text.toString())
        assertEquals(0, shown<MatchSectionsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_sections).adapter?.itemCount ?: 0)
    }

    /** The tracking widget's details list the speed zones and their total distance. */
    @Test
    fun trackingDetailsListSpeedZones() {
        val rv = laidOut(openMatchDetails().requireView().findViewById(R.id.rv_sections))
        views(rv, TrackingWidget::class.java).single().binding.trackingDetails.performClick()
        waitFor { shown<TrackingDetailsFragment>() != null }
        val tracking = shown<TrackingDetailsFragment>()!!.requireView()
        assertEquals(5, tracking.findViewById<RecyclerView>(R.id.speeds).adapter!!.itemCount)
        assertEquals("10.8 km", tracking.findViewById<TextView>(R.id.speed_total).text.toString())
        tracking.findViewById<View>(R.id.close_details).performClick()
        waitFor { shown<TrackingDetailsFragment>() == null }
    }

    /** The highlights play the match's HLS stream from the first event; another angle keeps the moment. */
    @Test
    fun highlightsPlayVideoAndSwitchAngles() {
        openMatchDetails().requireView().findViewById<View>(R.id.highlights).performClick()
        waitFor { shown<VideoFragment>() != null }
        val video = shown<VideoFragment>()!!.requireView()
        val player = shadowOf(video.findViewById<VideoView>(R.id.videoView))
        assertEquals(StandIn.server.url() + "/files/match(format=m3u8-aapl-v3)", player.videoURIString)
        // 5 s before the goal at 1380 s
        assertEquals(1375000, video.findViewById<VideoView>(R.id.videoView).currentPosition)
        val events = laidOut(video.findViewById(R.id.events))
        assertTrue(texts(events).toString(), texts(events).containsAll(listOf("'23", "Goal", "Header from a corner")))
        events.getChildAt(0).performClick()
        // the tactical camera's first half starts 2 s later
        laidOut(video.findViewById(R.id.cameraAngles)).getChildAt(1).performClick()
        assertEquals(StandIn.server.url() + "/files/match-tactical(format=m3u8-aapl-v3)", player.videoURIString)
        assertEquals(1377000, video.findViewById<VideoView>(R.id.videoView).currentPosition)
    }
}
