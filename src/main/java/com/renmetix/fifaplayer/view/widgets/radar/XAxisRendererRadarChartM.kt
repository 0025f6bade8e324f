/*
 * Draws the spoke labels for RadarChartM at a point beyond the web's outer ring along each spoke's
 * angle. When a label holds a line break, it adds a second line beneath the first. Limit lines are
 * suppressed. Geometry comes from the chart's slice angle, factor, centre, rotation and yRange,
 * and the pooled MPPointF objects are recycled at the end.
 */
package com.renmetix.fifaplayer.view.widgets.radar

import android.graphics.Canvas

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * A null transformer is passed because label positions come from the chart's geometry instead.
 */
open class XAxisRendererRadarChartM(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    private val mChart: RadarChartM
) : XAxisRenderer(viewPortHandler, xAxis, null) {

    /**
     * Overridden empty so that no limit lines are drawn.
     */
    override fun renderLimitLines(c: Canvas) {
        /* this space intentionally left blank */
    }

    override fun renderAxisLabels(c: Canvas) {
        if (!mXAxis.isEnabled || !mXAxis.isDrawLabelsEnabled) return
        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        // The anchor centres each label horizontally on its point.
        val drawLabelAnchor = MPPointF.getInstance(0.5f, 0.25f)

        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize
        mAxisLabelPaint.color = mXAxis.textColor

        val sliceAngle = mChart.sliceAngle

        // calculate the factor that is needed for transforming the value to
        // pixels
        val factor = mChart.factor
        val center = mChart.centerOffsets
        val pOut = MPPointF(center.x, center.y)
        val pIn = MPPointF.getInstance(0f, 0f)
        // In RadarWidget's data, the transparent spoke set holds one entry per row. If there is no
        // data, nothing is drawn.
        val labelCount = mChart.data?.maxEntryCountSet?.entryCount ?: 0
        for (i in 0 until labelCount) {
            val label = mXAxis.valueFormatter.getAxisLabel(i.toFloat(), mXAxis)
            // Example: with a slice angle of 60 and a rotation of 270, spoke 1 sits at 330
            // degrees.
            val angle = (i * sliceAngle + mChart.rotationAngle) % 360f
            // a label may hold a second line after a line break
            val labels = label.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // An empty label splits into one empty piece that dropLastWhile removes, so an
            // unlabelled spoke is skipped.
            if (labels.isEmpty()) continue
            // The radius is yRange times factor times 0.9, plus half the rotated label width.
            Utils.getPosition(
                pOut,
                (mChart.yRange * (factor * 0.9) + mXAxis.mLabelRotatedWidth / 2f).toFloat(),
                angle,
                pIn
            )
            drawLabel(
                c,
                labels[0],
                pIn.x,
                pIn.y - mXAxis.mLabelRotatedHeight / 2f,
                drawLabelAnchor,
                labelRotationAngleDegrees
            )
            if (labels.size > 1) {
                // The second line is drawn one text size below the first.
                drawLabel(
                    c,
                    labels[1],
                    pIn.x,
                    pIn.y + mAxisLabelPaint.textSize - mXAxis.mLabelRotatedHeight / 2f,
                    drawLabelAnchor,
                    labelRotationAngleDegrees
                )
            }
        }
        MPPointF.recycleInstance(pOut)
        MPPointF.recycleInstance(pIn)
        MPPointF.recycleInstance(drawLabelAnchor)
    }

}
