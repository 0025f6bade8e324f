/*
 * Draws up to four concentric progress rings, with a percentage and a fraction in the middle, all
 * sized from the measured width. setData stores a Rings object and the target percentage of each
 * value it holds. animateProgress then runs one animator per target, and each animator writes into
 * percentages and invalidates. Each onDraw lays out the rings from the outside in, and each
 * present value takes the next slot in ovalSpace and percentages, so setData and drawArcs must
 * keep the same order. Paints and sizes exist only after onMeasure, which the view system runs
 * before drawing.
 */
package com.renmetix.fifaplayer.view.widgets

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.Rings
import com.renmetix.fifaplayer.json.player.RingsData
import kotlin.math.roundToInt

@Suppress("LateinitVar")
open class RingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //Rings
    private var smallStroke = 0F
    /**
     * The two outer rings (competition, position) use smallStroke and the two inner ones
     * (personal, team) use the thicker bigStroke.
     */
    private var bigStroke = 0F
    private lateinit var paintLineFirst: Paint
    private lateinit var paintLineSecond: Paint
    private lateinit var paintLineThird: Paint
    private lateinit var paintLineForth: Paint
    private lateinit var paintLineFirstBg: Paint
    private lateinit var paintLineSecondBg: Paint
    private lateinit var paintLineThirdBg: Paint
    private lateinit var paintLineForthBg: Paint
    private lateinit var paintText: Paint
    private lateinit var paintTextSmall: Paint
    /**
     * Amount the radius shrinks before the position ring (ringSize) and before each of the
     * personal and team rings (ringSizeLarge).
     */
    private var ringSize: Int = 0
    private var ringSizeLarge: Int = 0
    private lateinit var dataList: Rings
    /**
     * Current sweep of each ring slot, in percent, written by the animators. It has a fixed four
     * entries, one per possible ring, and setData never resets it.
     */
    private val percentages = mutableListOf(0F, 0F, 0F, 0F)
    /**
     * Animation targets, one per present value in ring order, so its size equals the number of
     * rings drawn.
     */
    private val maxPercentages = mutableListOf<Float>()
    /**
     * Radius of the ring being laid out. It is restored from viewWidth on every draw and shrinks
     * as drawArcs moves inward.
     */
    private var ovalSize: Int = 0
    /**
     * Next free slot while drawArcs runs. onDraw sets it back to 0 afterwards.
     */
    private var numberOfRing = 0
    /**
     * Bounds of each ring slot, overwritten on every draw.
     */
    private val ovalSpace = mutableListOf(
        RectF(),
        RectF(),
        RectF(),
        RectF()
    )
    private val myTypeface: Typeface? by lazy {
        ResourcesCompat.getFont(context, R.font.open_sans_condensed_light)
    }
    private var textSizeBig = 0F
    private var textSizeSmall = 0F
    /**
     * The bold percentage baseline sits textSpaceTop above the center and the fraction baseline
     * sits textSpaceBottom below it.
     */
    private var textSpaceTop = 0F
    private var textSpaceBottom = 0F
    private var viewWidth = 0F

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Everything scales with the width. For example, a width of 890 gives ovalSize 400,
        // smallStroke 40, bigStroke about 70, ringSize 53, ringSizeLarge 68 and text sizes of
        // about 99 and 49.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        ovalSize = (viewWidth / 2.225).toInt()

        smallStroke = (viewWidth / 22.25).toFloat()
        bigStroke = (viewWidth / 12.7).toFloat()

        textSizeBig = viewWidth / 9
        textSizeSmall = viewWidth / 18

        ringSize = (viewWidth / 16.5).toInt()
        ringSizeLarge = (viewWidth / 13).toInt()

        textSpaceTop = (viewWidth / 44.5).toFloat()
        textSpaceBottom = (viewWidth / 14.8).toFloat()

        // The height spec is ignored and the view is forced square, so the rings fit whatever
        // width it gets.
        setMeasuredDimension(viewWidth.roundToInt(), viewWidth.roundToInt())

        // Paints are rebuilt on every measure pass so that stroke widths and text sizes follow the
        // new width.
        setPaints()
    }

    private fun setPaints() {
        paintText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            textSize = textSizeBig
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            typeface = Typeface.create(myTypeface, Typeface.BOLD)
        }

        paintTextSmall = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            textSize = textSizeSmall
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(myTypeface, Typeface.BOLD)
        }

        // Each ring has a foreground paint and a background paint of the same width. Round caps
        // give the progress arc rounded ends.
        paintLineFirst = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = smallStroke
            color = ContextCompat.getColor(context, R.color.darkGreen)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        paintLineFirstBg = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = smallStroke
            color = ContextCompat.getColor(context, R.color.darkGreenBg)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        paintLineSecond = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = smallStroke
            color = ContextCompat.getColor(context, R.color.red)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        paintLineSecondBg = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = smallStroke
            color = ContextCompat.getColor(context, R.color.redBg)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        paintLineThird = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = bigStroke
            color = ContextCompat.getColor(context, R.color.lightBlue)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        paintLineThirdBg = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = bigStroke
            color = ContextCompat.getColor(context, R.color.lightBlueBg)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        paintLineForth = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = bigStroke
            color = ContextCompat.getColor(context, R.color.purple)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        paintLineForthBg = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = bigStroke
            color = ContextCompat.getColor(context, R.color.purpleBg)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }

    @Suppress("MagicNumber")
    override fun onDraw(canvas: Canvas?) {
        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()
        // This restores the outer radius, because the previous drawArcs call shrank ovalSize.
        ovalSize = (viewWidth / 2.225).toInt()

        if (canvas != null) {
            // Arcs are drawn first so the text is painted on top of them.
            drawArcs(centerX, centerY, canvas)
            drawText(centerX, centerY, canvas)
        }
        // Without this reset, the next draw would start past the used slots and index beyond the
        // four RectFs.
        numberOfRing = 0
    }

    private fun drawText(centerX: Float, centerY: Float, canvas: Canvas) {
        var textBold = ""
        var textSmall = ""
        // Text comes from personalValues, or else from teamValue. With neither, or before setData,
        // both strings stay empty. For example, percentage 72.6, nominator 8.0 and denominator
        // 11.0 give "73%" over "8/11", and a missing number shows as 0.
        if (::dataList.isInitialized) {
            when {
                dataList.personalValues != null -> {
                    textBold = "${dataList.personalValues!!.percentage?.roundToInt() ?: 0}%"
                    textSmall = "${dataList.personalValues!!.nominatorValue?.toInt() ?: 0}" +
                        "/${dataList.personalValues!!.denominatorValue?.toInt() ?: 0}"
                }
                dataList.teamValue != null -> {
                    textBold = "${dataList.teamValue!!.percentage?.roundToInt() ?: 0}%"
                    textSmall = "${dataList.teamValue!!.nominatorValue?.toInt() ?: 0}" +
                        "/${dataList.teamValue!!.denominatorValue?.toInt() ?: 0}"
                }
            }
        }

        canvas.drawText(textBold, centerX, centerY - textSpaceTop, paintText)
        canvas.drawText(
            textSmall,
            centerX,
            centerY + textSpaceBottom,
            paintTextSmall
        )
    }

    /**
     * Competition sits at the full radius, position sits ringSize inside, and personal and team
     * each sit ringSizeLarge further in. Insets and slots count only present values. For example,
     * with only personal and team, personal is slot 0 at ovalSize - ringSizeLarge and team is slot
     * 1, one more ringSizeLarge inward.
     */
    private fun drawArcs(centerX: Float, centerY: Float, canvas: Canvas) {
        if (::dataList.isInitialized) {
            if (dataList.competitionValue != null) {
                ovalSpace[numberOfRing].set(
                    centerX - ovalSize,
                    centerY - ovalSize,
                    centerX + ovalSize,
                    centerY + ovalSize
                )
                numberOfRing++
                drawBackgroundArc(canvas, paintLineFirstBg, ovalSpace[numberOfRing - 1])
                drawInnerArc(canvas, paintLineFirst, ovalSpace[numberOfRing - 1], numberOfRing - 1)
            }
            if (dataList.positionValue != null) {
                ovalSize -= ringSize
                ovalSpace[numberOfRing].set(
                    centerX - ovalSize,
                    centerY - ovalSize,
                    centerX + ovalSize,
                    centerY + ovalSize
                )
                numberOfRing++
                drawBackgroundArc(canvas, paintLineSecondBg, ovalSpace[numberOfRing - 1])
                drawInnerArc(canvas, paintLineSecond, ovalSpace[numberOfRing - 1], numberOfRing - 1)
            }
            if (dataList.personalValues != null) {
                ovalSize -= ringSizeLarge
                ovalSpace[numberOfRing].set(
                    centerX - ovalSize,
                    centerY - ovalSize,
                    centerX + ovalSize,
                    centerY + ovalSize
                )
                numberOfRing++
                drawBackgroundArc(canvas, paintLineThirdBg, ovalSpace[numberOfRing - 1])
                drawInnerArc(canvas, paintLineThird, ovalSpace[numberOfRing - 1], numberOfRing - 1)
            }
            if (dataList.teamValue != null) {
                ovalSize -= ringSizeLarge
                ovalSpace[numberOfRing].set(
                    centerX - ovalSize,
                    centerY - ovalSize,
                    centerX + ovalSize,
                    centerY + ovalSize
                )
                numberOfRing++
                drawBackgroundArc(canvas, paintLineForthBg, ovalSpace[numberOfRing - 1])
                drawInnerArc(canvas, paintLineForth, ovalSpace[numberOfRing - 1], numberOfRing - 1)
            }
        }
    }

    private fun drawBackgroundArc(canvas: Canvas, paint: Paint, space: RectF) {
        // Full-circle track drawn behind the progress arc.
        canvas.drawArc(space, 0F, ARC_FULL_ROTATION_DEGREE.toFloat(), false, paint)
    }

    private fun drawInnerArc(canvas: Canvas, paint: Paint, space: RectF, ringNumber: Int) {
        // The arc starts at 270 degrees, the top of the oval, because Android measures angles
        // clockwise from 3 o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(space, 270f, getCurrentPercentageToFill(ringNumber), false, paint)
    }

    private fun getCurrentPercentageToFill(ringNumber: Int): Float {
        val currentValue = percentages[ringNumber]
        // Maps the 0–100 scale to degrees. For example, 25 percent gives 360 * 0.25 = 90.
        return (ARC_FULL_ROTATION_DEGREE * (currentValue / PERCENTAGE_DIVIDER)).toFloat()
    }

    /**
     * Starts one one-second animator per target, each from 0, so the rings refill from empty on
     * every call. It needs setData first; otherwise maxPercentages is empty and nothing runs.
     */
    fun animateProgress() {
        maxPercentages.forEachIndexed { number, max ->
            val progress = PropertyValuesHolder.ofFloat(PERCENTAGE_VALUE_HOLDER, 0F, max)
            ValueAnimator().apply {
                setValues(progress)
                duration = 1000L
                addUpdateListener {
                    // The holder's name is the key for reading the animated value back, and
                    // invalidate redraws every ring with the updated sweep.
                    percentages[number] = it.getAnimatedValue(PERCENTAGE_VALUE_HOLDER) as Float
                    invalidate()
                }
                start()
            }
        }
    }

    /**
     * Leaves percentages untouched, so the old sweeps stay drawn until animateProgress runs. The
     * new text shows on the next draw.
     */
    fun setData(ringsData: Rings) {
        dataList = ringsData
        maxPercentages.clear()
        // Order must match drawArcs so that each target lands on the ring with the same index.
        // Values without a percentage get a target of 0.
        ringsData.competitionValue?.let { maxPercentages.add(it.percentage ?: 0F) }
        ringsData.positionValue?.let { maxPercentages.add(it.percentage ?: 0F) }
        ringsData.personalValues?.let { maxPercentages.add(it.percentage ?: 0F) }
        ringsData.teamValue?.let { maxPercentages.add(it.percentage ?: 0F) }
        invalidate()
    }

    companion object {
        const val PERCENTAGE_VALUE_HOLDER = "percentage"
        const val ARC_FULL_ROTATION_DEGREE = 360
        /**
         * Percentages use a 0–100 scale.
         */
        const val PERCENTAGE_DIVIDER = 100.0
    }
}
