/*
 * Draws a final-third entries chart under the pitch: five lanes across the field width, split at
 * the penalty-area and six-yard-box edges, over a grid of dots. Each lane shows a bar sized by its
 * percentage, its percentage label near the top and its entry count below; a total with an X
 * suffix sits beside the field. updateFinalThirdEntriesData stores the data and takes
 * rotateFieldOver from showExtraLegend. It then invalidates and starts Glide loads of both team
 * images into flagHome and flagAway, and each load invalidates again when it finishes. Drawing
 * happens only in drawUnderFootballField and returns early until data has been set. myMatch is
 * lateinit, so the secondary constructor must supply the Match before match is read.
 */
package com.renmetix.fifaplayer.view.overlays

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.match.overlay.FinalThirdEntries
import com.renmetix.fifaplayer.json.player.Match

import kotlin.math.floor
import kotlin.math.roundToInt

class FinalThirdEntriesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFootballFieldView(context, attrs, defStyleAttr) {

    private var finalThirdEntries: FinalThirdEntries? = null
    override var rotateFieldOver = false
    override val drawDashedLines: Boolean
        get() = true
    override val rotateField: Boolean
        get() = false
    override val showBlur: Boolean
        get() = false

    private val lineStrokeWidth = 2f

    var flagHome: Bitmap? = null
    var flagAway: Bitmap? = null

    /**
     * textPaint reads this during construction, so the font is resolved as soon as the view is
     * created.
     */
    private val myTypeface by lazy {
        ResourcesCompat.getFont(context, R.font.open_sans_condensed_light)
    }


    private val textPaint: Paint = TextPaint(ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create(myTypeface, Typeface.BOLD)
    }

    private val dotsPaint = Paint(ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.darkGreen)
        strokeWidth = 8f
        style = Paint.Style.FILL
    }

    private val columnsPaint = Paint(ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.darkGreen)
        strokeWidth = lineStrokeWidth
    }

    private val outsideLinePaint = Paint(ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black)
        strokeWidth = lineStrokeWidth
        // With alpha 0, the two outer lane rectangles draw nothing, leaving the outer lanes
        // without a tint.
        alpha = 0
    }
    private val insideLinePaint = Paint(ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black)
        strokeWidth = lineStrokeWidth
        // Alpha rises from 0 in the outer lanes to 125 in the inside lanes and 180 in the middle
        // lane, so the tint deepens toward the centre.
        alpha = 125
    }

    private val centerLinePaint = Paint(ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black)
        strokeWidth = lineStrokeWidth
        alpha = 180
    }

    /**
     * These starting values are overwritten from the view height on every draw.
     */
    private var dotsRadius = 4f
    private var dotsSpaces = 4.5f


    private lateinit var myMatch: Match

    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, match: Match
    ) : this(context, attrs, defStyleAttr) {
        myMatch = match
    }

    override val match: Match get() {
        return myMatch
    }


    override fun drawUnderFootballField(canvas: Canvas) {
        drawFinalThirdEntries(canvas)
    }

    private fun drawFinalThirdEntries(canvas: Canvas) {
        val fTE = finalThirdEntries ?: return

        // Dot size and spacing scale with height: at height 460 the radius is 2 and the spacing
        // factor is 2.3, giving a dot pitch of radius × spacing = 4.6.
        dotsRadius = height / 230f
        dotsSpaces = height / 200f

        // The chart area is height / 3.5 rounded, for example 131 for a height of 460.
        val boxHeight = ((height / 3.5).roundToInt())

        // The penalty area is centred in the field, so this is its left edge and the end of the
        // left lane.
        val penaltyBoxEnd = ((actualFieldWidth - penaltyAreaWidth) / 2) + startOfField
        // Each bar length is the lane's share of boxHeight: 30% of 131 gives 39.3.
        val leftColumnVal = ((boxHeight * fTE.left.percentageOfTotal) / 100f)

        val sixYardBoxBegin =
                ((penaltyAreaWidth - sixYardBoxWidth) / 2) + (penaltyBoxEnd)
        val leftInsideColumnVal = ((boxHeight * fTE.leftInside.percentageOfTotal) / 100f)

        val sixYardBoxEnd = (sixYardBoxBegin + sixYardBoxWidth)
        val middleColumnVal = ((boxHeight * fTE.middle.percentageOfTotal).toFloat()) / 100f

        // The right inside lane mirrors the left inside lane's width, measured from the six-yard
        // box's right edge.
        val rightInsideBoxEnd =
                (sixYardBoxEnd + (sixYardBoxBegin - penaltyBoxEnd))
        val rightInsideColumnVal = ((boxHeight * fTE.rightInside.percentageOfTotal) / 100f)

        val rightColumnVal = ((boxHeight * fTE.right.percentageOfTotal) / 100f)

        // This is the number of dot columns, the field width divided by the dot pitch: 920 / 4.6 =
        // 200.
        val linesNmb = actualFieldWidth / dotsRadius / dotsSpaces
        drawDots(canvas, boxHeight, dotsPaint, linesNmb)

        // The lane rectangles extend a dot diameter plus 1 past boxHeight so that the bottom row
        // of dots, which can sit near boxHeight, stays inside them.
        val finalThirdHeight = boxHeight + (dotsRadius * 2) + 1

        // drawing grid
        with(canvas) {
            // These rectangles use the default fill style and are drawn after the dots, so they
            // lay a translucent black tint over the grid in each lane.
            drawRect(
                    startOfField, 0f, penaltyBoxEnd, finalThirdHeight, outsideLinePaint
            )
            drawRect(
                    penaltyBoxEnd, 0f, sixYardBoxBegin, finalThirdHeight, insideLinePaint
            )
            drawRect(
                    sixYardBoxBegin, 0f, sixYardBoxEnd, finalThirdHeight, centerLinePaint
            )
            drawRect(
                    sixYardBoxEnd, 0f, rightInsideBoxEnd, finalThirdHeight, insideLinePaint
            )
            drawRect(
                    rightInsideBoxEnd, 0f, endOfField, finalThirdHeight, outsideLinePaint
            )

            // columns
            drawRect(
                    startOfField, 0f, penaltyBoxEnd, leftColumnVal, columnsPaint
            )
            // Bars start at the top edge (y = 0) and grow downward by their computed length.
            drawRect(
                    penaltyBoxEnd, 0f, sixYardBoxBegin, leftInsideColumnVal, columnsPaint
            )
            drawRect(
                    sixYardBoxBegin, 0f, sixYardBoxEnd, middleColumnVal, columnsPaint
            )
            drawRect(
                    sixYardBoxEnd, 0f, rightInsideBoxEnd, rightInsideColumnVal, columnsPaint
            )
            drawRect(
                    rightInsideBoxEnd, 0f, endOfField, rightColumnVal, columnsPaint
            )

            // This reduces to sixYardBoxHeight / 2, so 60 gives a text size of 30.
            val textSize = (height - (height - sixYardBoxHeight)) / 2f
            textPaint.textSize = textSize

            // Percentage labels are centred vertically at half the six-yard box height, with
            // drawTextCenter adjusting for the glyph bounds.
            val textHeightBase = sixYardBoxHeight / 2f
            drawTextCenter(
                    canvas,
                    "${fTE.left.percentageOfTotal}%",
                    getMiddleValueOfTwo(startOfField, penaltyBoxEnd),
                    (textHeightBase)
            )
            drawTextCenter(
                    canvas,
                    "${fTE.leftInside.percentageOfTotal}%",
                    getMiddleValueOfTwo(penaltyBoxEnd, sixYardBoxBegin),
                    (textHeightBase)
            )
            drawTextCenter(
                    canvas,
                    "${fTE.middle.percentageOfTotal}%",
                    getMiddleValueOfTwo(sixYardBoxBegin, sixYardBoxEnd),
                    (textHeightBase)
            )
            drawTextCenter(
                    canvas,
                    "${fTE.rightInside.percentageOfTotal}%",
                    getMiddleValueOfTwo(sixYardBoxEnd, rightInsideBoxEnd),
                    (textHeightBase)
            )
            drawTextCenter(
                    canvas,
                    "${fTE.right.percentageOfTotal}%",
                    getMiddleValueOfTwo(rightInsideBoxEnd, endOfField),
                    (textHeightBase)
            )


            // The count baseline sits one text size plus 15 px below the chart area.
            val numberY = boxHeight + textSize + 15f
            drawTextCenter(
                    canvas,
                    "${fTE.left.number}",
                    getMiddleValueOfTwo(startOfField, penaltyBoxEnd),
                    numberY,
                    false
            )
            drawTextCenter(
                    canvas,
                    "${fTE.leftInside.number}",
                    getMiddleValueOfTwo(penaltyBoxEnd, sixYardBoxBegin),
                    numberY,
                    false
            )
            drawTextCenter(
                    canvas,
                    "${fTE.middle.number}",
                    getMiddleValueOfTwo(sixYardBoxBegin, sixYardBoxEnd),
                    numberY,
                    false
            )
            drawTextCenter(
                    canvas,
                    "${fTE.rightInside.number}",
                    getMiddleValueOfTwo(sixYardBoxEnd, rightInsideBoxEnd),
                    numberY,
                    false
            )
            drawTextCenter(
                    canvas,
                    "${fTE.right.number}",
                    getMiddleValueOfTwo(rightInsideBoxEnd, endOfField),
                    numberY,
                    false
            )

            // "700X"
            val entriesString =
                    "${fTE.left.number + fTE.leftInside.number + fTE.middle.number + fTE.right.number + fTE.rightInside.number}X"
            val entriesRect = Rect()
            textPaint.getTextBounds(entriesString, 0, entriesString.length, entriesRect)
            val entriesWidth = entriesRect.width()

            // When the field is flipped, the total is anchored one text width left of the field
            // and rotated 180° about that point. Otherwise it is drawn one text width past the
            // field's right edge.
            if (rotateFieldOver) {
                val textX = startOfField - entriesWidth
                canvas.save()
                canvas.rotate(-180f, textX, numberY)



                canvas.drawText(entriesString, textX, numberY, textPaint)

                canvas.restore()
            } else {
                val textX =
                        this@FinalThirdEntriesView.startOfField + actualFieldWidth + entriesWidth
                drawText(entriesString, textX, numberY, textPaint)
            }
        }
    }

    private fun drawDots(
            canvas: Canvas, boxHeight: Int, outsideLinePaint: Paint,
            linesNmb: Float,
    ) {
        // round(boxHeight / pitch) plus the inclusive range gives 29 rows for 131 / 4.6 ≈ 28.5;
        // the last row is at y = 128.8.
        val dotsSteps = (boxHeight / dotsRadius / dotsSpaces).roundToInt()
        for (i in 0..dotsSteps) {
            val yValue = (dotsRadius * dotsSpaces * i)
            for (lineNmb in 0 until linesNmb.roundToInt()) {
                // Together with the next line this gives x = startOfField + pitch × column + 1.5 ×
                // radius.
                val lineX = (dotsRadius * dotsSpaces * lineNmb) - (dotsRadius / 2)
                val finalX = lineX + startOfField + (dotsRadius * 2)
                canvas.drawCircle(finalX, yValue, dotsRadius, outsideLinePaint)
            }
        }
    }

    private fun drawTextCenter(
            canvas: Canvas,
            text: String,
            x: Float,
            y: Float,
            calculateCenterY: Boolean = true
    ) {
        // With calculateCenterY, subtracting exactCenterY of the glyph bounds centres the text
        // vertically on y. Without it, y is the baseline. The paint's CENTER alignment handles the
        // horizontal centring.
        if (calculateCenterY) {
            val textSizeItem = Rect()
            textPaint.getTextBounds(text, 0, text.length, textSizeItem)

            if (rotateFieldOver) {
                canvas.save()
                canvas.rotate(-180f, x, y)

                canvas.drawText(text, x, y - textSizeItem.exactCenterY(), textPaint)

                canvas.restore()
            } else {
                canvas.drawText(text, x, y - textSizeItem.exactCenterY(), textPaint)
            }
        } else {
            // Rotating 180° about the baseline point moves text that would sit above the baseline
            // to below it.
            if (rotateFieldOver) {
                canvas.save()
                canvas.rotate(-180f, x, y)

                canvas.drawText(text, x, y, textPaint)

                canvas.restore()
            } else {
                canvas.drawText(text, x, y, textPaint)
            }
        }
    }


    /**
     * The midpoint is computed in double and floored, so 40 and 245 give 142.
     */
    private fun getMiddleValueOfTwo(min: Float, max: Float) = floor((min.toDouble() + max) / 2).toFloat()

    fun updateFinalThirdEntriesData(
            data: FinalThirdEntries,
            match: Match,
            showExtraLegend: Boolean = false
    ) {
        // showExtraLegend decides both whether the text is drawn rotated and where the total is
        // placed.
        rotateFieldOver = showExtraLegend
        this.finalThirdEntries = data

        val homeFlagUrl = match.homeTeamEdition.teamImageUrl
        val awayFlagUrl = match.awayTeamEdition.teamImageUrl

        // Invalidating before the image loads lets the chart draw without waiting for them.
        invalidate()

        // Glide.with(this) ties the request to the view's lifecycle. Each successful load stores
        // the bitmap and invalidates again.
        Glide.with(this).asBitmap().load(match.homeTeamEdition.teamImageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                flagHome = resource
                invalidate()
            }

            // Clearing the load keeps the last bitmap reference rather than resetting it.
            override fun onLoadCleared(placeholder: Drawable?) = Unit

        })

        Glide.with(this).asBitmap().load(match.awayTeamEdition.teamImageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                flagAway = resource
                invalidate()
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }

    /**
     * Nothing is drawn above the field in this view.
     */
    override fun drawAboveFootballField(canvas: Canvas) {
    }
}
