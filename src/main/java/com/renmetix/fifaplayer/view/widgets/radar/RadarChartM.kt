package com.renmetix.fifaplayer.view.widgets.radar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieRadarChartBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.utils.Utils

class RadarChartM : PieRadarChartBase<RadarData?> {

    var yAxis: YAxis? = null
        private set
    private var mWebLineWidth = Utils.convertDpToPixel(1.5f)
    private var mInnerWebLineWidth = Utils.convertDpToPixel(.75f)

    /**
     * color for the web lines that are drawn from the center of the chart to the corners
     */
    var webColor = Color.rgb(122, 122, 122)

    /**
     * color for the web lines that are drawn from the inside of the chart to the corners
     */
    var webColorInner = Color.rgb(122, 122, 122)

    /**
     * transparency (alpha) value for all web lines, default: 150
     */
    var webAlpha = 150

    /**
     * flag indicating whether the web lines are enabled or not
     */
    private var mDrawWeb = true

    /**
     * modulus that determines how many labels and web-lines are skipped before the next is drawn
     */
    private var mSkipWebLineCount = 0

    private var mYAxisRenderer: YAxisRendererRadarChartM? = null
    private var mXAxisRenderer: XAxisRendererRadarChartM? = null

    /**
     * scale factor for the y-axis
     */
    private val factorMin: Float

    constructor(context: Context?) : super(context) {
        // factorMin is 1 in every constructor, so the scaled axis bounds equal the raw ones.
        this.factorMin = 1f
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        this.factorMin = 1f
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        this.factorMin = 1f
    }

    override fun init() {
        super.init()
        yAxis = YAxis(YAxis.AxisDependency.LEFT)

        mWebLineWidth = Utils.convertDpToPixel(1.5f)
        mInnerWebLineWidth = Utils.convertDpToPixel(.75f)
        mRenderer = RadarChartRendererM(this, mAnimator, mViewPortHandler)
        mYAxisRenderer = YAxisRendererRadarChartM(mViewPortHandler, yAxis, this)
        mXAxisRenderer = XAxisRendererRadarChartM(mViewPortHandler, mXAxis, this)
        mHighlighter = RadarHighlighterM(this)
    }

    override fun calcMinMax() {
        super.calcMinMax()
        // This needs mData set; notifyDataSetChanged returns early when it is null.
        yAxis!!.calculate(mData!!.getYMin(YAxis.AxisDependency.LEFT), mData!!.getYMax(YAxis.AxisDependency.LEFT))
        mXAxis.calculate(
            0f,
            mData!!.getMaxEntryCountSet()
                .getEntryCount()
                .toFloat()
        )
    }

    /**
     * The order matters: the axes need the min/max from calcMinMax, and the offsets are computed
     * last.
     */
    override fun notifyDataSetChanged() {
        if (mData == null) return
        calcMinMax()
        mYAxisRenderer!!.computeAxis(
            yAxis!!.mAxisMinimum,
            yAxis!!.mAxisMaximum * factorMin,
            yAxis!!.isInverted()
        )
        mXAxisRenderer!!.computeAxis(
            mXAxis.mAxisMinimum,
            mXAxis.mAxisMaximum * factorMin,
            false
        )
        if (mLegend != null && !mLegend.isLegendCustom()) {
            mLegendRenderer.computeLegend(mData)
        }
        calculateOffsets()
    }

    /**
     * Drawing order sets the layering: web under data, limit lines before or after data as
     * configured, then labels, values, legend, description and markers on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mData == null) return

        if (mXAxis.isEnabled())
            mXAxisRenderer!!.computeAxis(
                mXAxis.mAxisMinimum,
                mXAxis.mAxisMaximum * factorMin,
                false
            )
        mXAxisRenderer!!.renderAxisLabels(canvas)
        if (mDrawWeb) mRenderer.drawExtras(canvas)
        if (yAxis!!.isEnabled() && yAxis!!.isDrawLimitLinesBehindDataEnabled()) {
            mYAxisRenderer!!.renderLimitLines(canvas)
        }
        mRenderer.drawData(canvas)
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight)
        if (yAxis!!.isEnabled() && !yAxis!!.isDrawLimitLinesBehindDataEnabled()) {
            mYAxisRenderer!!.renderLimitLines(canvas)
        }
        mYAxisRenderer!!.renderAxisLabels(canvas)

        mRenderer.drawValues(canvas)
        mLegendRenderer.renderLegend(canvas)
        drawDescription(canvas)
        drawMarkers(canvas)
    }

    /**
     * Returns the factor that is needed to transform values into pixels.
     */
    val factor: Float get() {
        val content = mViewPortHandler.getContentRect()
        // Wide content (right edge over twice the bottom) uses the full short side, otherwise a
        // third of it. For example, with a 600x200 rect at the origin, 600/200 = 3 > 2, so
        // minWidth = 200; with a y-range of 50 that gives 4 px per unit.
        val widthDividingValue = if (content.right / content.bottom > 2f) 1f else 3f
        val minWidth = Math.min(content.width() / widthDividingValue, content.height() / widthDividingValue)
        return minWidth / yAxis!!.mAxisRange
    }

    /**
     * Sets the number of web-lines that should be skipped on chart web before the
     * next one is drawn. This targets the lines that are drawn around the
     * inside of the chart. Negative values are treated as 0.
     */
    fun setSkipWebLineCount(count: Int) {
        // Negative counts are clamped to 0.
        mSkipWebLineCount = Math.max(0, count)
    }

    /**
     * Returns the modulus that is used for skipping web-lines.
     */
    fun getSkipWebLineCount(): Int {
        return mSkipWebLineCount
    }

    val sliceAngle: Float get() {
        // Float division, so a set with no entries yields Infinity rather than throwing.
        return 360f / mData!!.getMaxEntryCountSet()
            .getEntryCount()
    }

    override fun getIndexForAngle(angle: Float): Int {
        // take the current angle of the chart into consideration
        val normalizedAngle: Float = Utils.getNormalizedAngle(angle - getRotationAngle())
        val sliceAngle: Float = this.sliceAngle

        for (i in 0 until mData!!.getMaxEntryCountSet()
            .getEntryCount()) {
            // Boundaries sit half a slice early, so each index owns the arc centred on its spoke.
            // With 4 entries (slice 90) the boundaries are 45, 135, 225 and 315: an angle of 30
            // gives 0, and 320 passes every boundary and falls back to 0.
            val referenceAngle = sliceAngle * (i + 1) - sliceAngle / 2f
            if (referenceAngle > normalizedAngle) return i
        }
        return 0
    }

    override fun getYChartMax(): Float {
        return yAxis!!.mAxisMaximum * factorMin
    }

    override fun getYChartMin(): Float {
        return yAxis!!.mAxisMinimum * factorMin
    }

    /**
     * Returns the range of y-values the chart can display.
     */
    val yRange: Float get() {
        return yAxis!!.mAxisRange * factorMin
    }

    /**
     * width of the web lines that are drawn from the center of the chart to the corners, set in dp
     */
    var webLineWidth: Float
        get() = mWebLineWidth
        set(width) {
            // The setter takes dp but the getter returns the converted pixel value, so reading and
            // writing back the same value rescales it.
            mWebLineWidth = Utils.convertDpToPixel(width)
        }

    /**
     * width of the web lines that are drawn from the inside of the chart to the corners, set in dp
     */
    var webLineWidthInner: Float
        get() = mInnerWebLineWidth
        set(width) {
            mInnerWebLineWidth = Utils.convertDpToPixel(width)
        }

    /**
     * Set this to true to enable drawing the web of the radarchart.
     * Set to false to disable the web.
     *
     * @param enabled
     */
    fun setDrawWeb(enabled: Boolean) {
        mDrawWeb = enabled
    }

    override fun getRequiredLegendOffset(): Float {
        return mLegendRenderer.getLabelPaint()
            .getTextSize() * 4f
    }

    override fun getRequiredBaseOffset(): Float {
        return if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) mXAxis.mLabelRotatedWidth.toFloat() else Utils.convertDpToPixel(
            10f
        )
    }

    override fun getRadius(): Float {
        val content = mViewPortHandler.getContentRect()
        // The radius is half the shorter content side, so the web fits both dimensions.
        return Math.min(content.width() / 2f, content.height() / 2f)
    }
}
