/*
 * Marks fouls as colored circles drawn over a football field supplied by BaseFootballFieldView.
 * updateFoulsData replaces the stored fouls and requests a redraw. The base view's drawing pass
 * then calls drawAboveFootballField, which works out one radius for all circles and draws each
 * foul. Positions are fractions of the field: foulY runs across the field width starting at
 * startOfField, and foulX runs down the view height. myMatch is assigned only by the constructor
 * that takes a match.
 */
package com.renmetix.fifaplayer.view.overlays

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.match.Foul
import com.renmetix.fifaplayer.json.match.overlay.RefereeFouls
import com.renmetix.fifaplayer.json.player.Match

class RefereeWidget : BaseFootballFieldView {

    private val challenges = mutableListOf<Foul>()
    private lateinit var myMatch: Match
    private val pointRatio = 1f
    private val paintStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.color = Color.WHITE
    }
    private val paintFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.FILL
    }

    override val match: Match get() {
        return myMatch
    }

    override val rotateField: Boolean
        get() = false
    override val rotateFieldOver: Boolean
        get() = false
    override val showBlur: Boolean
        get() = true
    override val drawDashedLines: Boolean
        get() = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, match: Match
    ) : this(context, attrs, defStyleAttr) {
        myMatch = match
    }

    override fun drawAboveFootballField(canvas: Canvas) {
        // The shared radius is the field's right edge, startOfField plus actualFieldWidth, divided
        // by widthRatio and then multiplied by pointRatio, which is 1.
        val circleRadius = (startOfField + actualFieldWidth) / widthRatio * pointRatio
        for (challenge in challenges) {
            drawChallenge(canvas, challenge, circleRadius)
        }
    }

    override fun drawUnderFootballField(canvas: Canvas) {

    }

    private fun drawChallenge(canvas: Canvas, challenge: Foul, radius: Float) {
        val cx = startOfField + (actualFieldWidth * challenge.foulY)
        val cy = height * challenge.foulX
        // The outline is a fifth of the radius thick. The fill is drawn next at the same radius
        // and covers the outline's inner half, so only the outer half shows as a white ring.
        paintStroke.strokeWidth = radius / 5
        // Side is lower-cased before the comparison, so "Home" and "HOME" both match; a null or
        // unrecognized side gives gray.
        paintFill.color = when (challenge.side?.lowercase()) {
            "away" -> Color.RED
            "home" -> {
                ContextCompat.getColor(context, R.color.lightBlue)
                context.getColor(R.color.lightBlue)
            }

            else -> Color.GRAY
        }

        canvas.drawCircle(cx, cy, radius, paintStroke)
        canvas.drawCircle(cx, cy, radius, paintFill)
    }

    fun updateFoulsData(fouls: RefereeFouls) {
        challenges.clear()
        challenges.addAll(fouls.fouls)
        invalidate()
    }
}
