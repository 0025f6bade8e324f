/*
 * Robolectric tests that open the match details, find each stat widget in the laid-out sections
 * list and check the chart values and texts it shows. They also check that a radar with an
 * unlabelled value and a rings legend with no rings still measure and draw. The share test runs
 * the whole flow: the crop, a faked uCrop result, the image on both share screens, and the share
 * sheet's intent. That intent's file provider URI is mapped back into filesDir to decode the drawn
 * card. The main looper is idled by hand wherever posted work must run before a check.
 */
package com.renmetix.fifaplayer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.github.mikephil.charting.charts.PieChart
import com.renmetix.androidcore.Session
import com.renmetix.androidcore.StandIn
import com.renmetix.fifaplayer.content.SocialSharingFinishingFragment
import com.renmetix.fifaplayer.content.SocialSharingFragment
import com.renmetix.fifaplayer.json.player.Radar
import com.renmetix.fifaplayer.json.player.RadarValue
import com.renmetix.fifaplayer.view.social.SocialSharingView
import com.renmetix.fifaplayer.view.widgets.GoalkeeperWidget
import com.renmetix.fifaplayer.view.widgets.RingWidget
import com.renmetix.fifaplayer.view.widgets.RingsWidgetLegend
import com.renmetix.fifaplayer.view.widgets.TilesWidget
import com.renmetix.fifaplayer.view.widgets.TrackingWidget
import com.renmetix.fifaplayer.view.widgets.radar.RadarWidget
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The match details' stat widgets and the share screen's crop, preview and share sheet. */
class StatWidgetsAndSharingJobsTest : FifaPlayerApp() {

    /** /v2/match/reg-1's tracking, rings, tiles and radar widgets (player side) and goalkeeper widget (team side). */
    @Test
    fun widgetsShowServerStats() {
        val details = openMatchDetails().requireView()
        val rv = laidOut(details.findViewById(R.id.rv_sections))
        // single() throws on zero or several matches, so each lookup also checks that the widget
        // appears exactly once in the list.
        val tracking = views(rv, TrackingWidget::class.java).single()
        // The tracking pie's slice values in entry order, read from its one data set.
        assertEquals(listOf(4200f, 3600f, 1900f, 800f, 300f),
            views(tracking, PieChart::class.java).single().data!!.dataSet.entries.map { it.y })
        // The texts are passed as the failure message, so a failed containsAll prints everything
        // the widget shows.
        assertTrue(texts(tracking).toString(), texts(tracking).containsAll(listOf("Walking", "10.8 km", "31.4 km/h", "Sprints")))
        val rings = views(rv, RingWidget::class.java).single()
        assertTrue(texts(rings).toString(), texts(rings).containsAll(listOf("Passes", "Crosses")))
        val tiles = views(rv, TilesWidget::class.java).single()
        assertTrue(texts(tiles).toString(), texts(tiles).containsAll(listOf("Goals", "Yellow cards", "45.50%")))
        val radar = views(rv, RadarWidget::class.java).single()
        assertTrue(texts(radar).containsAll(listOf("Match profile", "You", "Midfielders", "Competition")))
        Session.assertApart(radar.binding.radarBtnText1, radar.binding.radarBtnText2)
        // after the spokes' zero set: player, position, competition; a row toggles its series
        val series = { radar.binding.radarChart.data!!.dataSets.drop(1).map { set -> set.entries.map { it.y } } }
        assertEquals(listOf(listOf(75f, 86f, 64f), listOf(55f, 80f, 65f), listOf(50f, 78f, 62f)), series())
        // lin2 is the second row: clicking it drops the second series (55, 80, 65) and leaves the
        // player's and the competition's.
        radar.binding.lin2.performClick()
        assertEquals(listOf(listOf(75f, 86f, 64f), listOf(50f, 78f, 62f)), series())
        // Exactly 600 px wide with free height, then laid out and drawn into a bitmap of the
        // measured size. Nothing is asserted, so the step checks that layout and drawing don't
        // throw; the bitmap also needs a measured height above zero.
        radar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        radar.layout(0, 0, 600, radar.measuredHeight)
        radar.draw(Canvas(Bitmap.createBitmap(600, radar.measuredHeight, Bitmap.Config.ARGB_8888)))
        // Switching to the team side and idling the main looper lets the list rebind before it is
        // laid out again to find the goalkeeper widget.
        details.findViewById<View>(R.id.team_box).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val keeper = views(laidOut(rv), GoalkeeperWidget::class.java).single()
        assertTrue(texts(keeper).toString(), texts(keeper).containsAll(listOf("4", "Saves", "2", "With hands")))
    }

    /** A radar value without a label leaves its spoke unlabelled, and the chart still draws. */
    @Test
    fun radarDrawsWithAnUnlabelledValue() {
        openPlayerTab()
        val radar = RadarWidget(activity)
        // The third value has a null label, and its three numbers still make one entry in each
        // series.
        radar.setData(Radar(listOf(RadarValue("Passes", 75, 55, 50), RadarValue("Duels", 86, 80, 78), RadarValue(null, 64, 65, 62)),
            "Match profile", null, "You", "Midfielders", "Competition"))
        radar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        radar.layout(0, 0, 600, radar.measuredHeight)
        radar.draw(Canvas(Bitmap.createBitmap(600, radar.measuredHeight, Bitmap.Config.ARGB_8888)))
        // The fullest set has three spokes: the unlabelled value is kept as an entry, not skipped.
        assertEquals(3, radar.binding.radarChart.data!!.maxEntryCountSet.entryCount)
    }

    /** A rings legend without rings measures with no entries. */
    @Test
    fun ringsLegendWithoutRingsMeasures() {
        openPlayerTab()
        val legend = RingsWidgetLegend(activity).apply { setData(emptyList()) }
        legend.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        // With an exact 600 px width spec, the bottom legend takes the full width even though it
        // holds nothing.
        assertEquals(600, legend.binding.bottomLegend.measuredWidth)
    }

    /** Crop opens uCrop; the finishing screen's preview and share sheet hand the card's image on through the file provider. */
    @Test
    fun shareSheetSendsTheCardImage() {
        openMatchDetails().requireView().findViewById<View>(R.id.sharing).performClick()
        // The sharing screen counts as ready once its recycler view has an adapter.
        waitFor { shown<SocialSharingFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter != null }
        val sharing = shown<SocialSharingFragment>()!!.requireView()
        // Empties the queue of started activities, so the next one recorded is the one the crop
        // button starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        sharing.findViewById<View>(R.id.open_crop_tool).performClick()
        val crop = StandIn.started(activity)
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        // The intent resolves only if the manifest declares UCropActivity.
        assertNotNull(activity.packageManager.resolveActivity(crop, 0))
        // uCrop writes the cropped PNG to the output URI and hands it back: the preview and the finishing screen show it
        val cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI, Uri::class.java)!!
        // Any decodable image serves: the checks below look at which URI Glide loaded, not at the
        // pixels.
        ImageIO.write(BufferedImage(5, 4, BufferedImage.TYPE_INT_RGB), "png", File(cropped.path!!))
        // Delivers RESULT_OK to the activity with the same output URI, as uCrop would after
        // cropping.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        // True once the Glide request on the sharing view's image is complete and its description
        // names the cropped URI as its model.
        val shows = { view: View -> DrawableImageViewTarget(view.findViewById<SocialSharingView>(R.id.view_social_sharing).sharingImage)
            .request?.let { it.isComplete && "$it".contains("[model=$cropped,") } == true }
        waitFor { shows(sharing) }
        // button_next moves on to the finishing screen, which must show the same cropped image.
        sharing.findViewById<View>(R.id.button_next).performClick()
        waitFor { shown<SocialSharingFinishingFragment>() != null }
        // laid out, so that the card can be drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val finishing = shown<SocialSharingFinishingFragment>()!!.requireView()
        waitFor { shows(finishing) }
        Session.assertApart(finishing.findViewById(R.id.preview), finishing.findViewById(R.id.share))
        finishing.findViewById<View>(R.id.preview).performClick()
        // The overlay is checked right after the click, before any image has loaded into it.
        assertEquals(View.VISIBLE, finishing.findViewById<View>(R.id.social_preview).visibility)
        // Glide reads the saved card through the file provider into the preview
        waitFor { finishing.findViewById<ImageView>(R.id.preview_container).drawable != null }
        finishing.findViewById<View>(R.id.share).performClick()
        val chooser = StandIn.started(activity)
        // The share button starts a chooser that wraps an ACTION_SEND of any image type, with the
        // card as EXTRA_STREAM.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "image/*", send.action to send.type)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI must come from the app's file provider authority, not be a plain file URI.
        assertEquals("com.fifa.player.fileprovider", image.authority)
        // the provider's "fifaplayer" root is filesDir, where the card was drawn
        assertEquals("fifaplayer", image.pathSegments.first())
        // Maps the URI's last segment back to a file in filesDir. decodeFile gives null for a
        // missing or unreadable file, which makes the size check throw.
        val bitmap = BitmapFactory.decodeFile(File(activity.filesDir, image.lastPathSegment!!).path)
        assertTrue(bitmap.width > 0 && bitmap.height > 0)
    }
}
