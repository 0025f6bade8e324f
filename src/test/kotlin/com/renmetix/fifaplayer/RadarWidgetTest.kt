package com.renmetix.fifaplayer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renmetix.fifaplayer.json.player.Radar
import com.renmetix.fifaplayer.json.player.RadarValue
import com.renmetix.fifaplayer.view.widgets.radar.RadarWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J8: the radar widget, inflated from the fifaplayer split; its rows toggle the series. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadarWidgetTest {

    @Test
    fun rowsToggleSeries() {
        FifaPlayerSplit.install()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val radar = RadarWidget(activity)
        radar.setData(Radar(listOf(RadarValue("Passes made", 60, 50, 40), RadarValue("Shots", 30, 70, 20),
            RadarValue("Tackles", 80, 20, 50)), "Attacking", "Per 90 minutes", "You", "Position", "Competition"))
        val series = { radar.binding.radarChart.data!!.dataSets.drop(1).map { set -> set.entries.map { it.y } } }
        // after the spokes' zero set: player, position, competition
        assertEquals(listOf(listOf(60f, 30f, 80f), listOf(50f, 70f, 20f), listOf(40f, 20f, 50f)), series())
        radar.binding.lin2.performClick()
        assertEquals(listOf(listOf(60f, 30f, 80f), listOf(40f, 20f, 50f)), series())
        radar.binding.lin2.performClick()
        assertEquals(listOf(listOf(60f, 30f, 80f), listOf(40f, 20f, 50f), listOf(50f, 70f, 20f)), series())
        radar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        radar.layout(0, 0, 600, radar.measuredHeight)
        radar.draw(Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)))
    }
}
