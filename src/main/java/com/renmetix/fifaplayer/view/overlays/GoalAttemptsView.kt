package com.renmetix.fifaplayer.view.overlays

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.match.Attempts
import com.renmetix.fifaplayer.json.player.Match

class GoalAttemptsView @JvmOverloads constructor( // Custom view for displaying goal attempts on a football field
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFootballFieldView(context, attrs, defStyleAttr) {

    private val goalAttemptPointRatio = 1.5F

    private val goalAttempts = mutableListOf<Attempts>()

    override var rotateFieldOver = false

    private val paintStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE // Default color for borders
    }

    private val paintFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    } // Fill color

    private lateinit var myMatch: Match

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, match: Match) : this(context, attrs, defStyleAttr) {
        myMatch = match
    }

    /**
     * Throws UninitializedPropertyAccessException if the view was built without a match.
     */
    override val match: Match get() {
        return myMatch
    }

    override fun drawAboveFootballField(canvas: Canvas) {
        val fieldStartPoint = startOfField
        val fieldAbsoluteWidth = actualFieldWidth
        // Scales with the right edge of the field, e.g. (100 + 800) / 300 * 1.5 = 4.5 px if
        // widthRatio is 300.
        val goalAttemptRadius = (fieldStartPoint + fieldAbsoluteWidth) / widthRatio * goalAttemptPointRatio

        // A null outcome is drawn grey.
        goalAttempts.forEach { goalAttempt ->
            paintFill.color = ContextCompat.getColor(
                context,
                goalAttempt.outcome?.colorResource ?: R.color.grey
            )
            drawGoalAttempt(canvas, goalAttempt, goalAttemptRadius)
        }
    }

    override fun drawUnderFootballField(canvas: Canvas) {
        // los tiros se dibujan sobre el campo de juego
    }

    // Function to draw a goal attempt based on its position and style
    private fun drawGoalAttempt(canvas: Canvas, goalAttempts: Attempts, radius: Float) {
        // Coordinates are fractions of the field, with the axes crossed: originY runs across the
        // drawn field width, offset by startOfField, and originX runs down the full view height,
        // to match the rotated field.
        val cx = actualFieldWidth * goalAttempts.originY + startOfField
        val cy = height * goalAttempts.originX

        // A 4.5 px radius gives a 1.125 px border.
        paintStroke.strokeWidth = radius / 4 // Set the border width proportional to the radius

        // Draw the fill first, then the border
        canvas.drawCircle(cx, cy, radius, paintFill)    // Draw the filled circle
        canvas.drawCircle(cx, cy, radius, paintStroke)   // Draw the border circle

    }

    // Public function to change the data dynamically
    fun updateGoalAttemptsData(data: List<Attempts>, showExtraLegend: Boolean) {
        rotateFieldOver = showExtraLegend
        // The list is copied, so later changes to the caller's list are not drawn.
        this.goalAttempts.clear()

        this.goalAttempts.addAll(data)
        invalidate()  // Redraw the view with the new data
    }

    override val drawDashedLines: Boolean get() = true

    override val showBlur: Boolean get() {
        return false
    }

    override val rotateField: Boolean get() = true


}
