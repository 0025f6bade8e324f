/*
 * Draws a goal frame above a pitch image and marks each shot attempt as a coloured circle at its
 * frame position. When the circle would fall outside the drawing area, a rotated arrow is drawn at
 * the edge instead. onMeasure computes the frame height, pitch height and pitch width that onDraw
 * and the helpers read, so a measure pass must come before drawing. updateGoalFrameData replaces
 * the attempt list and requests a redraw. onDraw tints and positions both drawables, flips the
 * canvas vertically, then hands each attempt to drawGoalAttempt, which falls back to drawArrow and
 * getRotationDegrees.
 */
package com.renmetix.fifaplayer.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.match.Attempts
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class GoalFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    //metadata
    private var goalFrameHeight = 0f
    private var centerOfGoalX = 0f
    private var centerOfGoalY = 0f
    private var actualWidth = 0
    private var pitchHeight = 0f

    /**
     * This view's own copy of the attempts, refilled only by updateGoalFrameData.
     */
    private val goalAttempts = mutableListOf<Attempts>()

    private val goalFrame = ContextCompat.getDrawable(context, R.drawable.widget_goalattempts_goalframe_new)
    private val pitch = ContextCompat.getDrawable(context, R.drawable.widget_goalattempts_pitch)
    private val arrowDrawable = ContextCompat.getDrawable(context, R.drawable.arrow)

    //const
    private val scaleRatio = 0.65f
    private val goalAttemptPointRatio = 1.5f
    /**
     * Goal mouth size in metres; the width sets the horizontal scale in onMeasure.
     */
    private val goalFrameWidth = 7.32f
    private val goalFrameHeightMeters = 2.44f

    private val paintStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    private val paintFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // If either drawable is missing, the sizes from super.onMeasure stand and all the metadata
        // stays 0.
        goalFrame ?: return
        pitch ?: return

        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()

        // Worked example at a 1000 px width: 650 / 7.32 ≈ 88.8, so the frame is 444 px tall and
        // the measured width is 1776 px. A 2:1 pitch drawable then adds 500 px of height, giving
        // 944.
        val metersPerPixel = (width * scaleRatio).div(goalFrameWidth)

        val height = (5 * metersPerPixel).roundToInt()
        val w = (20 * metersPerPixel).roundToInt()

        val propW = pitch!!.intrinsicWidth.toFloat()
        val propH = pitch!!.intrinsicHeight

        // The frame height equals height.
        val frameHeight = height.toFloat()
        // Keeps the pitch drawable's aspect ratio at the offered width.
        val pitchHeight = width/ (propW / propH)

        goalFrameHeight = frameHeight
        this.pitchHeight = pitchHeight
        centerOfGoalY = pitchHeight + (height.toFloat() / goalFrameHeightMeters / 2)
        // The offered width is kept separately because the measured width w differs from it; the
        // pitch bounds and the attempt limits use this value.
        actualWidth = width.roundToInt()

        setMeasuredDimension(w, (frameHeight + pitchHeight).roundToInt())
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        // Absolute difference between the measured and offered widths, halved: 1776 and 1000 give
        // 388. This shifts the frame left so its centre lands at 500, the centre of the pitch.
        val centerOfImage = (sqrt((width.toDouble() - actualWidth).pow(2))).roundToInt() / 2
        goalFrame?.setBounds(0 - centerOfImage, 0, width - centerOfImage, (height.toFloat() - pitchHeight).roundToInt())
        goalFrame?.setTint(ContextCompat.getColor(context, R.color.lightBlue))
        goalFrame?.draw(canvas)

        // Read by drawGoalAttempt for its left and right limits, so it holds the right value only
        // after this draw step.
        centerOfGoalX = goalFrame?.bounds?.centerX()?.toFloat() ?: 0f

        pitch?.setBounds(0, goalFrameHeight.roundToInt(), actualWidth, height)
        pitch?.setTint(ContextCompat.getColor(context, R.color.lightBlue))
        pitch?.draw(canvas)

        // Flip vertically so attempt coordinates grow upwards
        canvas.scale(1.0f, -1.0f, width / 2f, height / 2f)
        // 1.5% of the pitch width, which is 15 px at 1000.
        val radius: Float = (actualWidth * goalAttemptPointRatio) / 100

        val outcomeList = goalAttempts

        outcomeList.forEach { outcome ->
            paintFill.color = ContextCompat.getColor(context, outcome.outcome?.colorResource ?: R.color.grey)
            drawGoalAttempt(canvas, outcome, radius, centerOfImage)
        }
    }

    private fun drawGoalAttempt(canvas: Canvas, attempt: Attempts, radius: Float, centerOfImage: Int) {
        val pointX = attempt.goalFrameX ?: return
        val pointY = attempt.goalFrameY ?: return

        // These are fractions of the view width and of the frame height. After the flip in onDraw,
        // pointY 0 lands on the frame's bottom edge and 1 on its top edge, given the measured
        // height.
        val x = (width * pointX) - centerOfImage
        val y = (goalFrameHeight * pointY) + pitchHeight

        paintStroke.strokeWidth = radius/4
        // The drawn radius is 1.65 times the base, about 24.75 px for a 15 px base, and the
        // outline is a quarter of the base.
        val radW = radius + (radius * scaleRatio)

        val xMin = centerOfGoalX - (actualWidth/2)
        val xMax = centerOfGoalX + (actualWidth/2)

        // A circle fits only when two drawn radii of space remain inside the pitch-width limits
        // and below the view height. Otherwise the left edge is checked first, then the right,
        // then the top, and an arrow replaces the circle. At width 1000 the limits are 0 and 1000,
        // so pointX 0.1 gives x ≈ -210 and a left-edge arrow.
        if (!(x - 2 * radW >= xMin && x + radW * 2 <= xMax && y + radW * 2 <= height)) {
            if (x - 2 * radW < xMin) {
                drawArrow(canvas, xMin.roundToInt(), y.roundToInt(), radius, false)
                return
            } else if (x + radW * 2 > xMax) {
                drawArrow(canvas, xMax.roundToInt(), y.roundToInt(), radius, true)
                return
            } else {
                drawArrow(canvas, x.roundToInt(), height, radius, false)
                return
            }
        } else {
            canvas.drawCircle(x, y, radW, paintFill)
            canvas.drawCircle(x, y, radW, paintStroke)
        }
    }

    private fun drawArrow(canvas: Canvas, positionX: Int, positionY: Int, radius: Float, isMaxRight: Boolean) {
        // The y is passed first and the x second; getRotationDegrees measures its first argument
        // against height - goalFrameHeight and its second against height - pitchHeight.
        val degrees = getRotationDegrees(positionY.toDouble(), positionX.toDouble())
        // The arrow's extent along y is three base radii. Its extent along x is that length times
        // the arrow drawable's width-to-height ratio.
        val newWidth = radius * 3

        val arrow = RotateDrawable().apply { drawable = arrowDrawable }

        val propW = arrow.intrinsicWidth
        val propH = arrow.intrinsicHeight
        val a = propH.toFloat() / propW
        val newHeight = newWidth/a

        var left = positionX
        var right = positionX

        // At the right edge the arrow extends leftwards from the limit, otherwise rightwards, so
        // it stays inside the pitch width.
        if (isMaxRight) {
            left = positionX - newHeight.roundToInt()
        } else {
            right = positionX + newHeight.roundToInt()
        }

        // Equal start and end angles fix the rotation whatever the level.
        arrow.fromDegrees = degrees
        arrow.toDegrees = degrees
        arrow.drawable = arrowDrawable
        arrow.level = 1
        arrow.setBounds(left, positionY, right, (positionY + newWidth.roundToInt()))
        arrow.draw(canvas)
    }

    private fun getRotationDegrees(positionX: Double, positionY: Double): Float {

        // Example with a 444 px frame and 500 px pitch: a left arrow at x 0, y 600 gives atan2(0 -
        // 444, 500 - 600) ≈ -102.7°, which is normalised to 257.3°.
        var degrees = Math.toDegrees(
            atan2(
                (positionY - (height - pitchHeight)),
                (height - goalFrameHeight - positionX)
            )
        ).toFloat()

        // atan2 returns at most 180° in magnitude, so at most one pass brings the angle into 0 to
        // 360.
        while (degrees < 0) {
            degrees += 360f
        }

        return degrees
    }

    fun updateGoalFrameData(attempts: List<Attempts>) {
        // Clearing first means each call replaces the list rather than appending to it, and
        // invalidate schedules the redraw.
        goalAttempts.clear()
        goalAttempts.addAll(attempts)
        invalidate()
    }
}
