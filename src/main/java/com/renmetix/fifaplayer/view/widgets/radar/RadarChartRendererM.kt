/*
 * Replaces the library's radar drawing for RadarChartM. Every corner position goes through
 * cornerOf, so data polygons, value labels and highlight circles land on the same points. drawData
 * strokes each visible, non-empty set, drawExtras draws spokes and rings from the chart's web
 * settings, drawValues labels each corner with one decimal, and drawHighlighted marks the chosen
 * corners. Each method borrows one pooled MPPointF, reuses it for every corner and recycles it at
 * the end.
 */
package com.renmetix.fifaplayer.view.widgets.radar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.LineRadarRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import java.util.Locale

/**
 * Radar data renderer: each visible set as a closed polygon over the spokes (filled when the set
 * asks for it), the web of spokes and rings behind them, values at the corners and a circle on each
 * highlighted corner. Distances from the centre are (value - y minimum) x the chart's factor.
 */
open class RadarChartRendererM(
    private val mChart: RadarChartM,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineRadarRenderer(animator, viewPortHandler) {

    /**
     * One paint serves spokes and rings; drawExtras sets width, colour and alpha again before each
     * part.
     */
    private val webPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun drawData(c: Canvas) {
        // Sets with no entries are skipped, so a path never starts without its first moveTo.
        mChart.data?.dataSets?.forEach { set ->
            if (set.isVisible && set.entryCount > 0) drawDataSet(c, set)
        }
    }

    private fun drawDataSet(c: Canvas, set: RadarDataSet) {
        val path = Path()
        val point = MPPointF.getInstance(0f, 0f)
        // The first corner starts the path and each later one joins it; close() then links the
        // last corner back to the first.
        for (j in 0 until set.entryCount) {
            cornerOf(set, j, point)
            if (j == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
        }
        path.close()
        // Fill is drawn before the outline so the stroke stays on top.
        if (set.isDrawFilledEnabled) drawFilledPath(c, path, set.fillColor, set.fillAlpha)
        // mRenderPaint is shared, so style, width and colour are set anew for every set.
        mRenderPaint.style = Paint.Style.STROKE
        mRenderPaint.strokeWidth = set.lineWidth
        mRenderPaint.color = set.color
        c.drawPath(path, mRenderPaint)
        MPPointF.recycleInstance(point)
    }

    /** The corner of entry j of the set, animated by the chart's phases. */
    private fun cornerOf(set: RadarDataSet, j: Int, out: MPPointF) {
        val center = mChart.centerOffsets
        // Distance counts from the chart's y minimum: with minimum 0, factor 2 and value 50 the
        // corner sits 100 px out, scaled by phaseY while animating.
        val distance = (set.getEntryForIndex(j).y - mChart.yChartMin) * mChart.factor * mAnimator.phaseY
        // Angle is the entry index times the slice angle plus the rotation; phaseX sweeps the
        // corners round from the first spoke during animation.
        Utils.getPosition(center, distance, mChart.sliceAngle * j * mAnimator.phaseX + mChart.rotationAngle, out)
    }

    override fun drawValues(c: Canvas) {
        val point = MPPointF.getInstance(0f, 0f)
        mChart.data?.dataSets?.forEach { set ->
            if (!set.isVisible || !set.isDrawValuesEnabled) return@forEach
            mValuePaint.textSize = set.valueTextSize
            for (j in 0 until set.entryCount) {
                cornerOf(set, j, point)
                val value = set.getEntryForIndex(j).y
                // Locale.US keeps a dot as the decimal mark; 7.26 prints as 7.3 in any locale.
                drawValue(c, String.format(Locale.US, "%.1f", value), point.x, point.y, set.getValueTextColor(j))
            }
        }
        MPPointF.recycleInstance(point)
    }

    /** The web: a spoke per entry, then a ring through the spokes at each y-axis label value. */
    override fun drawExtras(c: Canvas) {
        // The longest set decides the number of spokes; with no data no web is drawn.
        val count = mChart.data?.maxEntryCountSet?.entryCount ?: return
        val center = mChart.centerOffsets
        val point = MPPointF.getInstance(0f, 0f)
        webPaint.strokeWidth = mChart.webLineWidth
        webPaint.color = mChart.webColor
        webPaint.alpha = mChart.webAlpha
        // A skip count of n draws every (n+1)th spoke: with 1, spokes 0, 2, 4 and so on.
        val skip = mChart.getSkipWebLineCount() + 1
        for (i in 0 until count step skip) {
            // Spokes reach yRange x factor, the full radius at the axis maximum.
            Utils.getPosition(center, mChart.yRange * mChart.factor, mChart.sliceAngle * i + mChart.rotationAngle, point)
            c.drawLine(center.x, center.y, point.x, point.y, webPaint)
        }
        webPaint.strokeWidth = mChart.webLineWidthInner
        webPaint.color = mChart.webColorInner
        webPaint.alpha = mChart.webAlpha
        val yAxis = mChart.yAxis ?: return
        // One closed ring per y-axis label value, through every spoke (skip does not apply), at
        // the same distance the label has, so rings line up with the labels.
        for (ring in 0 until yAxis.mEntryCount) {
            val distance = (yAxis.mEntries[ring] - mChart.yChartMin) * mChart.factor
            val path = Path()
            for (i in 0 until count) {
                Utils.getPosition(center, distance, mChart.sliceAngle * i + mChart.rotationAngle, point)
                if (i == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
            }
            path.close()
            c.drawPath(path, webPaint)
        }
        MPPointF.recycleInstance(point)
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val data = mChart.data ?: return
        val point = MPPointF.getInstance(0f, 0f)
        for (high in indices) {
            val set = data.getDataSetByIndex(high.dataSetIndex) ?: continue
            val j = high.x.toInt()
            // Highlights whose x lies outside the set's entries are dropped instead of read past
            // its end.
            if (j !in 0 until set.entryCount) continue
            cornerOf(set, j, point)
            // setDraw records where the mark was drawn, for the chart's marker.
            high.setDraw(point.x, point.y)
            mHighlightPaint.color = set.color
            // A 4 dp dot in the set's own colour marks the corner.
            c.drawCircle(point.x, point.y, Utils.convertDpToPixel(4f), mHighlightPaint)
        }
        MPPointF.recycleInstance(point)
    }
}
