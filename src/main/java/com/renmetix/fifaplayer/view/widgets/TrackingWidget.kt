/*
 * Fills the inflated layout from one SectionData in setData. The donut's values feed both the pie
 * chart and its legend list with one shared colour list, the text items fill a two-column grid,
 * and the details speeds decide whether the button shows and what its click passes on. The
 * callback is read at click time, so it can be set before or after setData.
 */
package com.renmetix.fifaplayer.view.widgets

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.adapters.SpeedLegendAdapter
import com.renmetix.fifaplayer.adapters.TrackingAdapter
import com.renmetix.fifaplayer.databinding.WidgetTrackingBinding
import com.renmetix.fifaplayer.json.match.SectionData
import com.renmetix.fifaplayer.json.player.Speed

/**
 * The tracking widget: the speed-zones donut with its legend, the tracking values, and a details
 * button that hands the speeds to showTrackingDetailsCallback. The button shows only when there are
 * speeds.
 */
class TrackingWidget(context: Context) : ConstraintLayout(context) {

    /**
     * While null, a click on the details button does nothing.
     */
    var showTrackingDetailsCallback: ((List<Speed>) -> Unit)? = null

    val binding = WidgetTrackingBinding.inflate(LayoutInflater.from(context), this)

    // One colour per speed zone, slowest first.
    private val zoneColors = arrayListOf(
        R.color.lightBlue, R.color.green, R.color.yellow, R.color.orange, R.color.red, R.color.purple
    ).map { context.getColor(it) }

    fun setData(data: SectionData) {
        // A missing donut gives an empty list, so chart and legend end up empty rather than
        // failing.
        val values = data.donut?.values.orEmpty()
        binding.donutTitle.text = data.donut?.title
        binding.donutSubtitle.text = data.donut?.subtitle
        // Colours cycle through the six zone colours by index: a seventh value takes the first
        // colour again (6 % 6 = 0). The same list goes to the chart and the legend, so their
        // colours match.
        val colors = ArrayList(values.indices.map { zoneColors[it % zoneColors.size] })
        binding.speedZonesPieChart.apply {
            // The chart's own values, entry labels, legend and description are all switched off,
            // leaving only the coloured slices.
            this.data = PieData(PieDataSet(values.map { PieEntry(it.value.toFloat(), it.label) }, "").apply {
                this.colors = colors
                setDrawValues(false)
            })
            description.isEnabled = false
            legend.isEnabled = false
            setDrawEntryLabels(false)
            isDrawHoleEnabled = true
            // The hole, at 60 percent of the radius, turns the pie into a ring.
            holeRadius = 60f
            // Redraws the chart with the data just set.
            invalidate()
        }
        binding.recyclerViewSpeedZonesLegend.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewSpeedZonesLegend.adapter = SpeedLegendAdapter(context, values, colors)
        binding.recyclerViewTracking.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerViewTracking.adapter = TrackingAdapter(context).apply { dataList = data.textItems.orEmpty() }

        // The speeds are captured here, so a click hands on the list from this call, not from a
        // later one.
        val speeds = data.details?.speeds
        binding.trackingDetails.isVisible = !speeds.isNullOrEmpty()
        binding.trackingDetails.setOnClickListener { speeds?.let { showTrackingDetailsCallback?.invoke(it) } }
    }
}
