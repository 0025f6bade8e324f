/*
 * Resolves a touch to one highlight: the base class supplies the spoke index from the touch angle,
 * and this method picks among the sets by how far their value lies from the touch.
 */
package com.renmetix.fifaplayer.view.widgets.radar

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.PieRadarHighlighter
import kotlin.math.abs

/**
 * Radar highlighter: at the touched spoke, the set whose corner lies closest to the touch distance
 * from the centre.
 */
open class RadarHighlighterM(chart: RadarChartM) : PieRadarHighlighter<RadarChartM>(chart) {

    override fun getClosestHighlight(index: Int, x: Float, y: Float): Highlight? {
        val data = mChart.data ?: return null
        // The touch distance is turned back into value units above the y minimum, so it compares
        // directly with entry values.
        val touchDistance = mChart.distanceToCenter(x, y) / mChart.factor
        var closest: Highlight? = null
        var closestGap = Float.MAX_VALUE
        data.dataSets.forEachIndexed { setIndex, set ->
            if (index >= set.entryCount) return@forEachIndexed
            val value = set.getEntryForIndex(index).y
            val gap = abs(value - mChart.yChartMin - touchDistance)
            // Strict less-than keeps the earlier set when two gaps tie.
            if (gap < closestGap) {
                closestGap = gap
                closest = Highlight(index.toFloat(), value, setIndex)
            }
        }
        // Null when there is no data or no set has an entry at this index.
        return closest
    }
}
