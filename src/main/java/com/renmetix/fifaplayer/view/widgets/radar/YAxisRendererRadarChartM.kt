package com.renmetix.fifaplayer.view.widgets.radar

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Radar y-axis renderer: the label values run from the axis minimum to its maximum, and each label
 * is drawn up the first spoke at its distance from the centre.
 */
open class YAxisRendererRadarChartM(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis?,
    private val mChart: RadarChartM
) : YAxisRenderer(viewPortHandler, yAxis, null) {

    override fun renderAxisLabels(c: Canvas) {
        if (!mYAxis.isEnabled || !mYAxis.isDrawLabelsEnabled) return
        mAxisLabelPaint.typeface = mYAxis.typeface
        mAxisLabelPaint.textSize = mYAxis.textSize
        mAxisLabelPaint.color = mYAxis.textColor
        mAxisLabelPaint.textAlign = Paint.Align.LEFT
        val center = mChart.centerOffsets
        val point = MPPointF.getInstance(0f, 0f)
        val xOffset = Utils.convertDpToPixel(3f)
        for (i in 0 until mYAxis.mEntryCount) {
            val value = mYAxis.mEntries[i]
            Utils.getPosition(center, (value - mChart.yChartMin) * mChart.factor, mChart.rotationAngle, point)
            c.drawText(mYAxis.valueFormatter.getAxisLabel(value, mYAxis), point.x + xOffset, point.y, mAxisLabelPaint)
        }
        MPPointF.recycleInstance(point)
    }
}
