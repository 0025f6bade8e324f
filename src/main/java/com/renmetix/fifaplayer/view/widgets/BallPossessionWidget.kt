/*
 * Draws a horizontal possession bar split into home, in-contest and away segments, with a
 * percentage label under each segment. All sizes come from the view's width. onMeasure derives the
 * height from two width ratios. onDraw rebuilds the paints from the current width and lays out one
 * bar for each value of the BallPossession given to setData. With no data set, onDraw draws
 * nothing.
 */
package com.renmetix.fifaplayer.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.BallPossession

class BallPossessionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private lateinit var paintLineFirst: Paint
    private lateinit var paintLineSecond: Paint
    private lateinit var paintText: Paint

    private var info: BallPossession? = null

    /**
     * Line thickness and text size are fixed fractions of the view width, so the widget scales
     * with it, and both also set the measured height.
     */
    private val strokeWidthRatio = 3.5f/100
    private val textSizeRatio = 4f/100

    /**
     * Reused by onDraw to measure the away label, so no Rect is allocated on each frame.
     */
    private val bounds = Rect()

    /**
     * Loaded on first use, which is the first setPaints call made from onDraw.
     */
    private val myTypeface by lazy { ResourcesCompat.getFont(context, R.font.open_sans_condensed_bold) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)

        // The height reserves one stroke plus one text size, doubled: a 1000 px width gives (35 +
        // 40) * 2 = 150 px. The width is taken as offered, whatever the measure mode.
        val width = viewWidth
        var height = 0f
        height += width * strokeWidthRatio
        height += width * textSizeRatio
        height *= 2

        setMeasuredDimension(width, height.toInt())
    }

    /**
     * Called at the start of every onDraw so stroke width and text size follow the current width;
     * the lateinit paints are read only after this has run.
     */
    private fun setPaints(viewWidth: Int) {
        paintLineFirst = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = viewWidth * strokeWidthRatio
            color = ContextCompat.getColor(context, R.color.grey)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        paintLineSecond = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = viewWidth * strokeWidthRatio
            color = ContextCompat.getColor(context, R.color.darkGrey)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        paintText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            textSize = viewWidth * textSizeRatio
            textAlign = Paint.Align.CENTER
            isFakeBoldText = false
            typeface = Typeface.create(myTypeface, Typeface.NORMAL)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        setPaints(width)
        super.onDraw(canvas)

        canvas ?: return

        // Each entry's percentages are treated as 0–100 and must be non-null, or the !! throws
        // during drawing.
        info?.values?.forEach { value ->
            val homePoint = (value.homeTeamPercentage!!.div(100.0f))
            val contestPoint = (value.inContestPercentage!!.div(100.0f))
            val awayPoint = (value.awayTeamPercentage!!.div(100.0f))

            // Four 5% gaps (left margin, two separators, right margin) leave 80% of the width for
            // the three segments. At width 1000 with 50/20/30, home spans 50–450, contest 500–660
            // and away 710–950, leaving a 50 px right margin when the shares sum to 100.
            val _5PercentWidth = (width.times(5f)).div(100)
            val _100PercentWidth = width - _5PercentWidth * 4
            val homePointF = homePoint * _100PercentWidth
            val homePointEnd = _5PercentWidth + homePointF

            val awayPointF = awayPoint * _100PercentWidth

            val contestPointF = contestPoint * _100PercentWidth
            val contestPointEnd = (homePointEnd + _5PercentWidth) + contestPointF
            val awayPointStart = contestPointEnd + _5PercentWidth
            val awayPointEnd = awayPointStart + awayPointF

            val strokeWidth = width * strokeWidthRatio

            // A zero share skips its segment, but the gaps around it stay, so the other segments
            // keep their positions.
            if (homePoint != 0.0f)
                canvas.drawLine(_5PercentWidth, strokeWidth, homePointEnd, strokeWidth, paintLineFirst)
            if (contestPoint != 0.0f)
                canvas.drawLine(homePointEnd + _5PercentWidth, strokeWidth, contestPointEnd, strokeWidth, paintLineSecond)
            if (awayPoint != 0.0f)
                canvas.drawLine(awayPointStart, strokeWidth, awayPointEnd, strokeWidth, paintLineFirst)

            // Labels start one stroke width below the line, with the baseline a full font height
            // beneath that.
            val fontHeight =  (paintText.fontMetrics.descent) - (paintText.fontMetrics.ascent)
            val text = "${value.awayTeamPercentage}%"
            paintText.getTextBounds(text, 0, text.length, bounds)
            val rectWidth = bounds.width()
            // The home label is centred at 10% of the width and the contest label on its segment.
            // Under centre alignment, the away label's centre sits the text's full measured width
            // left of the segment end.
            canvas.drawText("${value.homeTeamPercentage}%", _5PercentWidth + _5PercentWidth, strokeWidth*2 + fontHeight, paintText)
            canvas.drawText("In contest", (homePointEnd + _5PercentWidth + contestPointEnd) / 2, strokeWidth*2 + fontHeight, paintText)
            canvas.drawText("${value.awayTeamPercentage}%", awayPointEnd - rectWidth, strokeWidth*2 + fontHeight, paintText)
        }


    }

    /**
     * Only stores the reference; the values appear at the view's next onDraw.
     */
    fun setData(data: BallPossession) {
        this.info = data
    }
}
