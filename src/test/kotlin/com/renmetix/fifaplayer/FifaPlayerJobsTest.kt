package com.renmetix.fifaplayer

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.renmetix.androidcore.Session
import com.renmetix.androidcore.StandIn
import com.renmetix.fifaplayer.adapters.SharingImagesAdapter
import com.renmetix.fifaplayer.components.ParallaxImageView
import com.renmetix.fifaplayer.content.CardFragment
import com.renmetix.fifaplayer.content.SocialSharingFragment
import com.renmetix.fifaplayer.databinding.FragmentFifaPlayerBinding
import com.renmetix.fifaplayer.json.match.overlay.type.ChallengeType
import com.renmetix.fifaplayer.view.LegendTab
import com.renmetix.fifaplayer.view.models.LegendModel
import com.renmetix.fifaplayer.view.overlays.ChallengesView
import com.renmetix.fifaplayer.view.overlays.PlayerHeatmapView
import com.renmetix.fifaplayer.view.widgets.PitchWidget
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The fifaplayer home, match details and sharing jobs from the app's start. */
class FifaPlayerJobsTest : FifaPlayerApp() {

    /** The player's name and one card per server match. */
    @Test
    fun homeShowsPlayerAndServerMatches() {
        val tilt = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        sensors.addSensor(tilt)
        val fragment = openPlayerTab()
        // the module tab runs the split's own graph, which androidcore's content graph includes
        assertEquals(R.id.fifaPlayerFragment, NavHostFragment.findNavController(fragment).currentDestination!!.id)
        val home = fragment.requireView()
        assertEquals("Alex", home.findViewById<TextView>(R.id.first_name).text.toString())
        assertEquals("MORENO", home.findViewById<TextView>(R.id.last_name).text.toString())
        val pager = home.findViewById<ViewPager2>(R.id.matches_pager)
        assertEquals(2, pager.adapter!!.itemCount)
        val card = shown<CardFragment>()!!.requireView()
        val first = texts(card)
        assertTrue(first.toString(), first.containsAll(listOf("Netherlands", "Belgium", "2 - 1", "5 July 2026 at 21:00", "GMT-3", "Pass accuracy", "86%")))
        // the referee's share button and its caption are not a player's
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.sharingRef, R.id.textYour).map { card.findViewById<View>(it).visibility })
        Session.assertApart(card.findViewById(R.id.home_team), card.findViewById(R.id.date))
        pager.currentItem = 1
        // the second match has not been played: its card shows the venue instead of a score
        waitFor { home.findViewById<ViewGroup>(R.id.matches_pager).let { texts(it).contains("North Park") } }
        val notPlayed = texts(card("North Park")!!.requireView().findViewById<View>(R.id.no_data_layout))
        assertTrue(notPlayed.toString(), notPlayed.contains("GMT-4"))
        // the photo, laid out at a phone's width, moves against the device's tilt
        val photo = home.findViewById<ParallaxImageView>(R.id.player_image)
        waitFor { photo.drawable != null }
        photo.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(810, View.MeasureSpec.EXACTLY))
        photo.layout(0, 0, 1080, 810)
        val matrix = { FloatArray(9).also { photo.imageMatrix.getValues(it) } }
        val level = matrix()
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(tilt, floatArrayOf(0.3f, 0.2f, 0f)).setTimestamp(1).build())
        assertFalse(level.contentEquals(matrix()))
    }

    /** A match's sections and pitch overlays come from /v2/match/reg-1. */
    @Test
    fun matchDetailsShowServerSectionsAndOverlays() {
        val details = openMatchDetails().requireView()
        assertEquals("GMT-3", details.findViewById<TextView>(R.id.gmt_logo).text.toString())
        Session.assertApart(details.findViewById(R.id.gmt_logo), details.findViewById(R.id.home_team))
        // the cached match of /v2/me has one "Attempts" section; /v2/match/reg-1 brings these
        val rv = details.findViewById<RecyclerView>(R.id.rv_sections)
        // laid out at full height, so that every section has its row
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        rv.layout(0, 0, 1080, rv.measuredHeight)
        val (attacking, defending) = views(rv, PitchWidget::class.java)
        val tabs = views(attacking, TabLayout::class.java).first { it.id == R.id.tab_layout }
        assertEquals(listOf("Heatmap", "Attempts at goal", "Pass matrix", "Final third entries", "Line breaks"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, views(attacking, PlayerHeatmapView::class.java).size)
        // a single overlay has no tab bar
        assertEquals(1, views(defending, ChallengesView::class.java).size)
        // the challenges legend labels the ground challenges (drawn on a canvas: its entries)
        val legend = defending.findViewById<LegendTab>(R.id.vertical_legend_tab)
        val entries = LegendTab::class.java.getDeclaredField("legendEntries").apply { isAccessible = true }.get(legend) as List<LegendModel>
        assertEquals("Ground", entries.single { it.challengeType == ChallengeType.Ground }.title)
        assertTrue(texts(rv).containsAll(listOf("Attacking", "Defending")))
        // the header's goal scorers
        val scorers = listOf(R.id.home_highlights, R.id.away_highlights).flatMap { texts(laidOut(details.findViewById(it))) }
        assertTrue(scorers.toString(), scorers.containsAll(listOf("Moreno", "23'", "De vries", "71'", "Peeters", "58'")))
    }

    /** The share screen lists /v2/matchimages' images. */
    @Test
    fun shareScreenListsServerImages() {
        val details = openMatchDetails().requireView()
        details.findViewById<View>(R.id.sharing).performClick()
        waitFor { shown<SocialSharingFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter != null }
        val sharing = shown<SocialSharingFragment>()!!.requireView()
        val adapter = sharing.findViewById<RecyclerView>(R.id.recycler_view).adapter
        assertEquals(listOf(StandIn.server.url() + "/files/photo.png", StandIn.server.url() + "/files/avatar.png"),
            (adapter as SharingImagesAdapter).data.map { it.thumbnailUrl })
        // the no-images notice has its text, hidden while there are images
        val noData = sharing.findViewById<View>(R.id.no_data_view)
        assertEquals(listOf("No images to share") to View.GONE, views(noData, TextView::class.java).map { it.text.toString() } to noData.visibility)
    }

    /** The refresh button stores /v2/me only when the answer changed. */
    @Test
    fun refreshStoresOnlyWhenChanged() {
        val home = openPlayerTab().requireView()
        val model = DataBindingUtil.getBinding<FragmentFifaPlayerBinding>(home)!!.model!!
        val cache = File(activity.cacheDir, "fdp.json")
        val stored = cache.readBytes()
        var answers = 0
        model.matches.observeForever { answers++ }
        home.findViewById<View>(R.id.refresh).performClick()
        waitFor { answers >= 2 }
        // the same answer is not stored again (each store encrypts afresh)
        assertArrayEquals(stored, cache.readBytes())
        // the server's player data changes: the next refresh stores and shows it
        val fifa = StandIn.storeField("fifa") as Map<*, *>
        val info = ((fifa["players"] as Map<*, *>)["u1"] as Map<*, *>)["playerInfo"] as MutableMap<String, Any?>
        val parts = info["nameParts"]
        try {
            info["nameParts"] = listOf("Sam", "MORENO")
            home.findViewById<View>(R.id.refresh).performClick()
            waitFor { home.findViewById<TextView>(R.id.first_name).text.toString() == "Sam" }
            assertFalse(stored.contentEquals(cache.readBytes()))
        } finally {
            info["nameParts"] = parts
        }
    }

    /** A refresh that brings fewer matches drops the extra card. */
    @Test
    fun refreshWithFewerMatchesDropsCard() {
        val home = openPlayerTab().requireView()
        val pager = home.findViewById<ViewPager2>(R.id.matches_pager)
        pager.currentItem = 1
        waitFor { texts(home.findViewById<ViewGroup>(R.id.matches_pager)).contains("North Park") }
        val fifa = StandIn.storeField("fifa") as Map<*, *>
        val player = (fifa["players"] as Map<*, *>)["u1"] as MutableMap<String, Any?>
        val matches = player["matches"]
        try {
            player["matches"] = listOf("reg-1")
            home.findViewById<View>(R.id.refresh).performClick()
            waitFor { pager.adapter!!.itemCount == 1 }
            waitFor { texts(home.findViewById<ViewGroup>(R.id.matches_pager)).contains("Belgium") }
        } finally {
            player["matches"] = matches
        }
    }
}
