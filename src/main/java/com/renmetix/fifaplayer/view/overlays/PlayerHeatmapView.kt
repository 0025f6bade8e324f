/*
 * Paints a grid of red cells beneath a football field drawing, one cell per intensity value, using
 * the field geometry (startOfField, radius) inherited from BaseFootballFieldView. Values come
 * either from the layer_data XML attribute, converted by DataUtils.mapLayersToHeatmap during
 * construction, or later from updateHeatmapData, which replaces the list and requests a redraw.
 * The base view's drawing pass calls drawUnderFootballField, which walks the list and gives each
 * cell an opacity taken from its value. myMatch is assigned only by the constructor that takes a
 * match.
 */
package com.renmetix.fifaplayer.view.overlays

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet

import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.utils.DataUtils

class PlayerHeatmapView : BaseFootballFieldView {
    private val points = mutableListOf<Int>()
    private lateinit var myMatch: Match

    private var heatMapRawData: String? = null
    private val drawPaint = Paint().apply {
        color = Color.RED
        // SRC mode writes each cell's color and alpha straight onto the canvas instead of blending
        // them with what is already drawn there.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)

    }

    override val rotateField: Boolean
        get() = false
    override val rotateFieldOver: Boolean
        get() = false
    override val showBlur: Boolean
        get() = false
    override val drawDashedLines: Boolean
        get() = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        attrs?.let {
            val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.PlayerHeatmapView)
            heatMapRawData = attributes.getString(R.styleable.PlayerHeatmapView_layer_data)

            attributes.recycle()
        }
        // Runs whether or not attributes were given; without them, heatMapRawData is still null
        // when it is handed to the mapper.
        updateHeatmapData(DataUtils.mapLayersToHeatmap(heatMapRawData))
    }

    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, match: Match
    ) : this(context, attrs, defStyleAttr) {
        myMatch = match
    }

    override val match: Match get() {
        return myMatch
    }

    fun updateHeatmapData(newData: List<Int>) {
        points.clear()
        invalidate()
        points.addAll(newData)
        invalidate()
    }

    override fun drawAboveFootballField(canvas: Canvas) {

    }

    override fun drawUnderFootballField(canvas: Canvas) {
        drawHeatmap(canvas)
    }

    // Points are laid out in columns of 20 cells, filled bottom-up, column by column.
    private fun drawHeatmap(canvas: Canvas) {
        var currentLine = 0
        var currentX = startOfField
        var currentY = 20
        for (index in points.indices) {
            var point: Int = points[index]
            // The first cell has currentY 20, so it spans from 19 × radius to 20 × radius, which
            // is the lowest row of its column.
            val TOP = (currentY - 1) * radius
            val RIGHT = currentX + radius
            val BOTTOM = currentY * radius

            // Each unit of value adds a tenth of full opacity: a value of 5 gives 0.5 and an alpha
            // of 127, and a value of 10 gives the full 255.
            var alpha = (point * 10.0f) / 100.0f
            drawPaint.alpha = (alpha * 255).toInt()
            canvas.drawRect(
                currentX, TOP, RIGHT, BOTTOM, drawPaint
            )
            currentLine++
            currentY--
            if (currentLine.rem(20) == 0) {
                currentY = 20
                currentX += radius
            }
        }

    }
}
