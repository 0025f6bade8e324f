/*
 * Builds a radar chart from a Radar object. Each value row becomes one spoke, and up to three
 * filled series (player, position, competition) sit on top of a transparent spoke series, with a
 * title and subtitle that are shown or hidden. setData collects the entries, builds the sets
 * through initDataSet and sizes the button circles from the chart's layout height. It then wires a
 * toggle per non-empty series through setDataSet and hands the data to initRadarChart last. Each
 * toggle removes or re-adds its set in the chart's live data, runs startAnimationCounter on its
 * progress bar and swaps the button circle between full and mini size.
 */
package com.renmetix.fifaplayer.view.widgets.radar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.databinding.WidgetRadarBinding
import com.renmetix.fifaplayer.json.player.Radar
import com.renmetix.fifaplayer.view.widgets.CircleView

class RadarWidget(context: Context)  : ConstraintLayout(context) {

    /**
     * Inflating with this as the parent attaches the layout's views to this ConstraintLayout when
     * the widget is constructed.
     */
    val binding = WidgetRadarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Sizes passed to CircleView for radarBtn, for background and for the collapsed radarBtn.
     * setData replaces these defaults from the chart height before any button is drawn.
     */
    private var btnSize = 15.0f
    private var btnsBackSize = 8.0f
    private var btnsMiniSize = 2.0f

    /**
     * Each colour is shared by its series' line, its fill and its toggle button.
     */
    private val playerColor = ResourcesCompat.getColor(resources, R.color.blue, null)
    private val positionColor = ResourcesCompat.getColor(resources, R.color.red, null)
    private val competitionColor = ResourcesCompat.getColor(resources, R.color.darkGreen, null)

    fun setData(data: Radar) {
        val spokeEntries = ArrayList<RadarEntry>()
        val playerEntries = ArrayList<RadarEntry>()
        val positionEntries = ArrayList<RadarEntry>()
        val competitionEntries = ArrayList<RadarEntry>()
        val xLabels = ArrayList<String>()

        data.values?.forEach {
            // One zero entry per row keeps a spoke for every row, even when all three real series
            // are dropped.
            spokeEntries.add(RadarEntry(0f, ""))
            // The value is truncated to a whole number before plotting. A null value adds a zero
            // entry, so later values keep their spoke.
            playerEntries.add(RadarEntry(it.playerValue?.toInt()?.toFloat() ?: 0f, ""))
            positionEntries.add(RadarEntry(it.positionValue?.toInt()?.toFloat() ?: 0f, ""))
            competitionEntries.add(RadarEntry(it.competitionValue?.toInt()?.toFloat() ?: 0f, ""))
            // A missing label adds nothing, so xLabels can be shorter than spokeEntries.
            it.label?.let { it1 -> correctLabel(it1) }?.let { it2 -> xLabels.add(it2) }
        }
        // A series with no value at all stays empty, so it is left out below.
        if (data.values?.none { it.playerValue != null } == true) playerEntries.clear()
        if (data.values?.none { it.positionValue != null } == true) positionEntries.clear()
        if (data.values?.none { it.competitionValue != null } == true) competitionEntries.clear()

        (data.label ?: "").let { title ->
            if (title != "") {
                // A null or empty label always reaches a GONE branch, so the title view is hidden
                // rather than left blank.
                if (title.isNotEmpty()) {
                    binding.tvTitle.text = title
                } else {
                    binding.tvTitle.visibility = GONE
                }
            } else {
                binding.tvTitle.visibility = GONE
            }
        }

        (data.subtitle ?: "").let { subtitle ->
            if (subtitle != "") {
                // The subtitle follows the same rule as the title.
                if (subtitle.isNotEmpty()) {
                    binding.tvSubTitle.text = subtitle
                } else {
                    binding.tvSubTitle.visibility = GONE
                }
            } else {
                binding.tvSubTitle.visibility = GONE
            }
        }

        // The spoke set draws neither line nor value text, so it only shapes the web.
        val spokesSet = RadarDataSet(spokeEntries, "")
        spokesSet.color = Color.TRANSPARENT
        spokesSet.valueTextColors = listOf(Color.TRANSPARENT)
        val playerSet = initDataSet(playerEntries, playerColor)
        val positionSet = initDataSet(positionEntries, positionColor)
        val competitionSet = initDataSet(competitionEntries, competitionColor)

        // The spoke set is always the first data set, and the toggles add or remove only the
        // series sets after it.
        val radarData = RadarData(spokesSet)

        // Empty series are still built as sets but are never attached to the chart.
        if (playerEntries.size > 0) radarData.addDataSet(playerSet)
        if (positionEntries.size > 0) radarData.addDataSet(positionSet)
        if (competitionEntries.size > 0) radarData.addDataSet(competitionSet)

        // Example: a height of 545 px gives btnSize 5, btnsBackSize about 4.22 and btnsMiniSize
        // about 1.95. These are read before the height may be doubled below, and they assume the
        // layout height is a fixed pixel value.
        btnSize = binding.radarChart.layoutParams.height / 109f
        btnsBackSize = binding.radarChart.layoutParams.height / 129f
        btnsMiniSize = binding.radarChart.layoutParams.height / 279f

        // Example: 1920/1080 is about 1.78, times a scaledDensity of 1.5 gives 2.67, which is
        // below 2.8, so the chart height is doubled.
        if (context.resources.displayMetrics.heightPixels.toFloat() / context.resources.displayMetrics.widthPixels.toFloat() * context.resources.displayMetrics.scaledDensity < 2.8f) {
            binding.radarChart.layoutParams.height = binding.radarChart.layoutParams.height * 2
        }

        // Only series that were added to radarData get a toggle, so every toggle starts in the
        // shown state.
        if (playerEntries.size > 0) {
            setDataSet(playerSet, playerColor, binding.radarBtnText1, binding.radarBtn1, binding.background1, binding.progressAnimator1, data.playerLabel, binding.lin1)
        } else {
            binding.lin1.visibility = View.GONE
        }

        if (positionEntries.size > 0) {
            setDataSet(positionSet, positionColor, binding.radarBtnText2, binding.radarBtn2, binding.background2, binding.progressAnimator2, data.positionLabel, binding.lin2)
        } else {
            binding.lin2.visibility = View.GONE
        }

        if (competitionEntries.size > 0) {
            setDataSet(competitionSet, competitionColor, binding.radarBtnText3, binding.radarBtn3, binding.background3, binding.progressAnimator3, data.competitionLabel, binding.lin3)
        } else {
            binding.lin3.visibility = View.GONE
        }

        // This runs last so the chart receives the final height, the data sets and the labels
        // together.
        initRadarChart(radarData, xLabels)
    }

    /**
     * Labels are looked up by spoke index. When a row has no label, later labels shift one spoke
     * earlier and the last spokes get none.
     */
    private fun initRadarChart(radarData: RadarData, stringsLabels: List<String>) {
        val xAxis = binding.radarChart.xAxis
        xAxis.valueFormatter = IndexAxisValueFormatter(stringsLabels)
        xAxis.textColor = Color.WHITE
        binding.radarChart.yAxis?.setDrawLabels(false)
        binding.radarChart.legend.isEnabled = false
        binding.radarChart.description.isEnabled = false
        binding.radarChart.animator.animateXY(1000, 1000, Easing.EaseInSine)
        // With touch disabled, only the toggle rows change what the chart shows.
        binding.radarChart.isTouchEnabled = false
        binding.radarChart.webColor = Color.DKGRAY
        binding.radarChart.webColorInner = Color.DKGRAY
        binding.radarChart.data = radarData
        binding.radarChart.invalidate()
    }

    /**
     * Sets up one legend row: the label text, two circles and a click listener that hides or shows
     * dataSet.
     */
    private fun setDataSet(dataSet: RadarDataSet, color: Int, radarBtnText: TextView, radarBtn: ImageView, background: ImageView, progressAnimator: ProgressBar, playerLabel: String?, lin: LinearLayout) {
        radarBtnText.text = playerLabel
        radarBtnText.setTextColor(Color.WHITE)

        radarBtn.background = CircleView(color, color, btnSize)
        background.background = CircleView(color, Color.DKGRAY, btnsBackSize)

        lin.setOnClickListener {
            // The shown or hidden state is read from the chart's current data sets rather than
            // stored, so each click flips whatever is there now.
            if (binding.radarChart.data?.dataSets?.contains(dataSet) == true) {
                binding.radarChart.data?.dataSets?.remove(dataSet)

                // On hide the progress bar runs from 100 to 0; on show it runs from 0 to 100, each
                // over 350 ms.
                startAnimationCounter(100, 0, progressAnimator)

                val animation = AnimationUtils.loadAnimation(context, R.anim.animation_zoom_out)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(anim: Animation) {}
                    override fun onAnimationRepeat(anim: Animation) {}
                    override fun onAnimationEnd(anim: Animation) {
                        radarBtn.isDrawingCacheEnabled = false
                        radarBtn.background = CircleView(color, color, btnsMiniSize)
                    }
                })

                // The drawing cache stays on only during the zoom animation, and onAnimationEnd
                // turns it off before setting the collapsed circle.
                radarBtn.isDrawingCacheEnabled = true
                radarBtn.startAnimation(animation)
            } else {
                binding.radarChart.data?.dataSets?.add(dataSet)
                // On show the full-size circle is set at once and set again when the zoom-in ends.
                radarBtn.background = CircleView(color, color, btnSize)

                startAnimationCounter(0, 100, progressAnimator)

                val animation = AnimationUtils.loadAnimation(context, R.anim.animation_zoom_in)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(anim: Animation) {}
                    override fun onAnimationRepeat(anim: Animation) {}
                    override fun onAnimationEnd(anim: Animation) {
                        radarBtn.isDrawingCacheEnabled = false
                        radarBtn.background = CircleView(color, color, btnSize)
                    }
                })

                radarBtn.isDrawingCacheEnabled = true
                radarBtn.startAnimation(animation)
            }
            // The redraw picks up the changed list of data sets.
            binding.radarChart.invalidate()
        }
    }

    /**
     * The empty label and transparent value text keep numbers off the chart, while the line and
     * fill use the series colour.
     */
    private fun initDataSet(dataList: ArrayList<RadarEntry>, color: Int): RadarDataSet {
        val dataSet = RadarDataSet(dataList, "")
        dataSet.color = color
        dataSet.lineWidth = 2f
        dataSet.valueTextColors = listOf(Color.TRANSPARENT)
        dataSet.setDrawFilled(true)
        dataSet.fillColor = color
        return dataSet
    }

    private fun startAnimationCounter(viewStart: Int, viewFinish: Int, progressAnimator: ProgressBar) {
        val anim = ValueAnimator.ofInt(viewStart, viewFinish)
        anim.duration = 350
        // animatedValue holds an Int here, so the string round trip yields the same whole number
        // for the progress.
        anim.addUpdateListener { animation -> progressAnimator.progress = animation.animatedValue.toString().toInt() }
        anim.start()
    }

    // Breaks the label onto two lines at its first space
    private fun correctLabel(label: String): String = label.replaceFirst(" ", "\n")
}
