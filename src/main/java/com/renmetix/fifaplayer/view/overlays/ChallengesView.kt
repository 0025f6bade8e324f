/*
 * Draws challenge markers on top of the pitch that BaseFootballFieldView renders.
 * updateChallengesData replaces the stored list, may change rotateFieldOver, and invalidates. The
 * base view then calls drawAboveFootballField, which works out one marker size from the field
 * geometry and draws each challenge at its normalized position. Air challenges become triangles
 * and every other type becomes a square, filled with the outcome color and outlined in white.
 * myMatch is lateinit, so a Match must come through the secondary constructor before match is
 * read.
 */
package com.renmetix.fifaplayer.view.overlays

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Path
import android.util.AttributeSet

import com.renmetix.fifaplayer.json.match.overlay.Challenge
import com.renmetix.fifaplayer.json.match.overlay.Challenges
import com.renmetix.fifaplayer.json.match.overlay.type.ChallengeType
import com.renmetix.fifaplayer.json.player.Match

class ChallengesView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFootballFieldView(context, attrs, defStyleAttr) {

    private val challenges = mutableListOf<Challenge>()

    private val pointRatio = 1.2f

    private val paintStroke = Paint(ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    private val paintFill = Paint(ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    override var rotateFieldOver = true

    override fun drawAboveFootballField(canvas: Canvas) {
        // The marker radius is the field's right edge divided by widthRatio, scaled by pointRatio:
        // with startOfField 40, actualFieldWidth 920 and widthRatio 80, it is 960 / 80 * 1.2 =
        // 14.4.
        val pointRadius =
                ((startOfField + actualFieldWidth) / widthRatio).times(pointRatio)


        challenges.forEach { challenge ->
            drawChallenge(canvas, challenge, pointRadius)
        }
    }

    private lateinit var myMatch: Match

    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0,
            match: Match
    ) : this(context, attrs, defStyleAttr) {
        myMatch = match
    }

    override val match: Match get() {
        return myMatch
    }


    private fun drawChallenge(canvas: Canvas, challenge: Challenge, radius: Float) {
        // X is mirrored, so normalizedX runs from the right edge: with normalizedX 25, width 800
        // and start 40, x = 800 - 200 + 40 = 640. Y is a percentage of the whole view height.
        val x =
                actualFieldWidth - (actualFieldWidth * (challenge.normalizedX / 100)) + startOfField
        val y = height * (challenge.normalizedY / 100)

        // The outline is a fifth of the radius thick, for example 2.88 for a radius of 14.4.
        paintStroke.strokeWidth = radius / 5

        // A null outcome color throws here because of the non-null assertion.
        paintFill.color = challenge.outcome.color!!


        when (challenge.type) {
            ChallengeType.Air -> {
                // save and restore keep the rotation from affecting the markers drawn after this
                // one.
                canvas.save()

                // The path is built with its apex at y - radius, so rotating by 180° about the
                // marker centre makes that apex point downward.
                canvas.rotate(-180f, x, y)

                val path = Path()

                path.moveTo(x + radius, y + radius)
                path.lineTo(x, y - radius)
                path.lineTo(x - radius, y + radius)
                path.close()

                // The fill is drawn first so that the white outline stays visible on top of it.
                canvas.drawPath(path, paintFill)
                canvas.drawPath(path, paintStroke)

                canvas.restore()
            }
            else -> {
                canvas.drawRect(x - radius, y - radius, x + radius, y + radius, paintFill)
                canvas.drawRect(x - radius, y - radius, x + radius, y + radius, paintStroke)
            }
        }
    }

    fun updateChallengesData(challenges: Challenges, switchPitch: Boolean? = true) {
        // A null argument leaves rotateFieldOver unchanged, while the default of true turns it on.
        switchPitch?.let {
            rotateFieldOver = it
        }
        // Clearing the list first makes each call a full replacement rather than an append.
        this.challenges.clear()
        this.challenges.addAll(challenges.challenges)

        invalidate()
    }

    override fun drawUnderFootballField(canvas: Canvas) {
        // dont need to draw anything here
    }

    override val drawDashedLines: Boolean
        get() = true

    override val rotateField: Boolean
        get() = false

    override val showBlur: Boolean
        get() = true
}
