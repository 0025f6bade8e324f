/*
 * Draws a legend strip: one marker per entry, with its label beside it, laid out along a row or up
 * a column. Callers pass a list through setLegendData or setLegendModels, which fills
 * legendEntries and triggers a redraw. onMeasure derives the marker radius from the view's length
 * and the entry count, then shrinks the cross axis to three radii. onDraw walks the entries, and
 * drawCircleWithText returns where the next marker's center goes, so each position depends on the
 * label widths before it.
 */
package com.renmetix.fifaplayer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.match.overlay.type.ChallengeType
import com.renmetix.fifaplayer.json.match.overlay.type.LegendData
import com.renmetix.fifaplayer.view.models.LegendModel

class LegendTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var imgRadius = 0f
    private var isRings = false
    var showBlur = false
    /**
     * paintText is built from this when it is created, so it is resolved then rather than when
     * drawing.
     */
    private val myTypeface: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.open_sans_condensed_light) }

    private var legendEntries: MutableList<LegendModel> = mutableListOf()

    private var orientation = LegendOrientation.Vertical

    private var radiusRatio = 0.2f
    private val maxRadius = 15f

    private var paintText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE

        style = Paint.Style.FILL

        isFakeBoldText = false
        typeface = Typeface.create(myTypeface, Typeface.BOLD)
    }

    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.LegendTab)

            // A missing attribute falls back to horizontal
            val index = attributes.getInt(R.styleable.LegendTab_legend_orientation, -1)
            // The attribute value is used as an index into values() in declaration order, so 0 is
            // Vertical and 1 is Horizontal; with no attrs at all the field keeps Vertical.
            this.orientation = if (index >= 0) LegendOrientation.values()[index]
            else LegendOrientation.Horizontal

            attributes.recycle()
        }
    }

    private val paintStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    fun setLegendData(outcomes: List<LegendData>, isRings: Boolean = false, showBlur: Boolean = false) {
        return setLegendModels(outcomes.toListOfLegendModel(), isRings, showBlur)
    }

    /**
     * The values are copied into the view's own list. invalidate only redraws, so imgRadius keeps
     * the value from the last measure pass until the view is measured again.
     */
    fun setLegendModels(values: List<LegendModel>, isRings: Boolean = false, showBlur: Boolean = false) {
        legendEntries.clear()
        legendEntries.addAll(values)

        this.isRings = isRings
        this.showBlur = showBlur

        invalidate()
    }

    private fun getPaintFromColor(color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            this.color = color
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call sets the sizes from the specs; the code below keeps the main axis and
        // replaces the cross axis with 3 * imgRadius.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (orientation == LegendOrientation.Vertical) {
            // An empty list divides by one, as the Int division by size fails on zero. The
            // division truncates: width 600 with 4 entries gives 150 * 0.2 / 1.8 = 16.7, capped to
            // 15, so the cross size becomes 45.
            imgRadius = measuredHeight / legendEntries.size.coerceAtLeast(1) * radiusRatio / 1.8f
            if (imgRadius > maxRadius) {
                imgRadius = maxRadius
            }

            setMeasuredDimension((imgRadius * 3).toInt(), measuredHeight)
        } else {
            imgRadius =
                if (isRings)
                    // Ring mode ignores the entry count and divides the width by a fixed 3 as an
                    // Int first: width 900 gives 300 * 0.2 / 3 = 20, capped to 15.
                    measuredWidth / 3 * radiusRatio / 3
                else
                    measuredWidth / legendEntries.size.coerceAtLeast(1) * radiusRatio / 1.8f

            if (imgRadius > maxRadius) {
                imgRadius = maxRadius
            }

            setMeasuredDimension(measuredWidth, (imgRadius * 3).toInt())
        }

        // The stroke is a third of the radius, so radius 15 gives a 5px border that later spacing
        // math also uses.
        paintStroke.strokeWidth = imgRadius / 3
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return

        // Horizontal: entries after the first start at width / (n + 1). For width 900 with 2
        // entries that is 300, and a single entry sits at width / 2.
        var centerX = if (orientation == LegendOrientation.Vertical) width / 2f
        else width / ((if (legendEntries.size > 1) legendEntries.size.toFloat() else 1f) + 1)
        // Vertical: height / ((n + 1) / n) is height * n / (n + 1). For height 600 with 3 entries
        // that is 450, and drawing then moves upward from there.
        var centerY = if (orientation == LegendOrientation.Vertical) height /
                (((if (legendEntries.size > 1) legendEntries.size.toFloat() else 1f) + 1) / legendEntries.size)
        else height / 2f


        // Label height is tied to the marker's diameter.
        paintText.textSize = imgRadius * 2

        legendEntries.forEach {
            if (orientation == LegendOrientation.Vertical) centerY =
                drawCircleWithText(
                    canvas,
                    centerX,
                    centerY,
                    it.title,
                    it.paint,
                    it.challengeType == ChallengeType.Air,
                    it.challengeType == ChallengeType.Ground
                )
            else centerX = drawCircleWithText(
                canvas,
                centerX,
                centerY,
                it.title,
                it.paint,
                it.challengeType == ChallengeType.Air,
                it.challengeType == ChallengeType.Ground
            )
        }

        if (showBlur)
            // Drawn after every entry, so the translucent color covers the markers and labels.
            canvas.drawColor(ContextCompat.getColor(context, R.color.black_transparent))
    }

    private fun drawCircleWithText(
        canvas: Canvas,
        centerX: Float,
        centerY: Float,
        text: String,
        circlePaint: Paint,
        drawTriangle: Boolean,
        drawSquare: Boolean
    ): Float {
        // Air and Ground markers use only the white stroke; the entry's own paint is drawn only
        // for round markers.
        if (drawTriangle) {
            drawTriangle(canvas, centerX, centerY)
        } else if (drawSquare) {
            canvas.drawRect(
                centerX - imgRadius,
                centerY - imgRadius,
                centerX + imgRadius,
                centerY + imgRadius,
                paintStroke
            )
        } else {
            if (!isRings)
                // The white stroke straddles the edge, so the filled circle drawn over it leaves
                // half the stroke as an outer border; ring mode draws the entry paint alone, and
                // its style decides the look.
                canvas.drawCircle(centerX, centerY, imgRadius, paintStroke)
            canvas.drawCircle(centerX, centerY, imgRadius, circlePaint)
        }

        val targetRect = Rect()
        paintText.getTextBounds(text, 0, text.length, targetRect)

        // Bounds are relative to the baseline with a negative top, so subtracting exactCenterY
        // centers the label on the marker in the horizontal layout.
        val textCenterY = centerY - if (orientation == LegendOrientation.Vertical)
            paintStroke.strokeWidth + imgRadius * 1.5f
        else
            targetRect.exactCenterY()

        val textCenterX = if (orientation == LegendOrientation.Vertical)
            centerX - targetRect.exactCenterY()
        else
            centerX + paintStroke.strokeWidth + imgRadius * 1.5f

        if (orientation == LegendOrientation.Vertical) {
            canvas.save()
            // Rotating 270 degrees about the anchor makes the label read bottom to top; the X
            // offset by exactCenterY then centers it across the column.
            canvas.rotate(270f, textCenterX, textCenterY)
            canvas.drawText(text, textCenterX, textCenterY, paintText)
            canvas.restore()
        } else {
            canvas.drawText(text, textCenterX, textCenterY, paintText)
        }


        return if (orientation == LegendOrientation.Vertical)
            // Example for horizontal, radius 15, stroke 5, center 300, label width 60: the text
            // starts at 327.5 and the next center is 327.5 + 60 + 30 + 5 = 422.5. Vertical mirrors
            // this by subtracting along Y.
            textCenterY - targetRect.width() - imgRadius * 2 - paintStroke.strokeWidth
        else
            textCenterX + targetRect.width() + imgRadius * 2 + paintStroke.strokeWidth
    }

    private fun drawTriangle(canvas: Canvas, centerX: Float, centerY: Float) {
        // The triangle points left: both right corners are at radius distance above and below, and
        // the tip is at the left edge.
        val path = Path().apply {
            moveTo(centerX + imgRadius, centerY + imgRadius)
            lineTo(centerX - imgRadius, centerY)
            lineTo(centerX + imgRadius, centerY - imgRadius)
            close()
        }

        canvas.drawPath(path, paintStroke)
    }

    private fun List<LegendData>.toListOfLegendModel(): List<LegendModel> {
        return map {
            LegendModel(
                title = this@LegendTab.context.getText(it.title).toString(),
                challengeType = if (it is ChallengeType) it else null,
                paint = it.color?.let { color ->
                    getPaintFromColor(color)
                } ?: it.colorResource?.let { colorResource ->
                    getPaintFromColor(ContextCompat.getColor(context, colorResource))
                } ?: getPaintFromColor(Color.GRAY)
            )
        }
    }

    private enum class LegendOrientation {
        Vertical,
        Horizontal,
    }
}
