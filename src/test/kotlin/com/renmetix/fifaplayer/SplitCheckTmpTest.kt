package com.renmetix.fifaplayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.renmetix.fifaplayer.json.player.Radar
import com.renmetix.fifaplayer.json.player.RadarValue
import com.renmetix.fifaplayer.view.widgets.radar.RadarWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class SplitCheckTmpTest {
    private fun draw(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 600, v.measuredHeight.coerceAtLeast(1))
        v.draw(Canvas(Bitmap.createBitmap(600, 1200, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun splitLoads() {
        FifaPlayerSplit.install()
        val app = RuntimeEnvironment.getApplication()
        assertEquals("GMT%s", app.getString(R.string.gmt_logo))
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertEquals("com.renmetix.fifaplayer:layout/cell_statistic", a.resources.getResourceName(R.layout.cell_statistic))
        assertNotNull(ResourcesCompat.getFont(a, R.font.wwc2023_bold))
        assertNotNull(a.getDrawable(R.drawable.plus_logo))
        assertEquals(4, a.resources.getDimensionPixelSize(R.dimen.grid_space))
        val failures = mutableListOf<String>()
        for (f in R.layout::class.java.fields) {
            try {
                val parent = FrameLayout(a)
                val merge = a.resources.getLayout(f.getInt(null)).let { p -> while (p.next() != org.xmlpull.v1.XmlPullParser.START_TAG) {}; p.name == "merge" }
                val v = LayoutInflater.from(a).inflate(f.getInt(null), parent, merge)
                draw(v)
            } catch (t: Throwable) { failures += f.name + ": " + t + "\n" + generateSequence(t) { it.cause }.last().stackTrace.take(8).joinToString("\n") + " <- " + generateSequence(t) { it.cause }.last() }
        }
        println("LAYOUT FAILURES:\n" + failures.joinToString("\n"))
        val radar = RadarWidget(a)
        radar.setData(Radar(listOf(RadarValue("Passes made", 60, 50, 40), RadarValue("Shots", 30, 70, 20), RadarValue("Tackles", 80, 20, 50)), "Radar", "sub", "You", "Position", "Competition"))
        draw(radar)
        println("radar ok")
    }
}
