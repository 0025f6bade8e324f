/*
 * Draws a line-breaks overlay on a football field supplied by BaseFootballFieldView: three
 * labelled dashed horizontal lines under the field, and six arrows above it, each filled in
 * proportion to a success percentage. Nothing is drawn until updateLineBreaksData stores a
 * LineBreaks value and invalidates the view. drawLineBreaks first recomputes the shared size
 * fields from the current view size and then calls createArrowHeadPath for each arrow. That call
 * draws the arrow outline and its counter chip and returns an inset path, which drawPercentage
 * then clips to and fills. Text sizes are set on the shared paints during every draw pass.
 */
package com.renmetix.fifaplayer.view.overlays

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.match.overlay.LineBreaks
import com.renmetix.fifaplayer.json.player.Match

class LineBreaksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFootballFieldView(context, attrs, defStyleAttr) {

    /**
     * The field width is split into this many equal columns: the first column holds three stacked
     * arrows and each of the other three columns holds one taller arrow.
     */
    private val numberOfArrows = 4
    /**
     * Recomputed on every drawLineBreaks pass from the view height, because createArrowHeadPath
     * reads it to place each arrow's shoulders.
     */
    private var arrowHeadHeight: Float = 0f
    private val arrowHeadHeightRatio = 6f
    private var spaceBetweenArrows: Float = 0f
    private val spaceBetweenArrowsRatio = 10f
    /**
     * Column width, set in drawLineBreaks before any createArrowHeadPath call, which uses it to
     * centre the counter chip.
     */
    private var filedDividedToQuarters: Float = 0f
    private val arrowPathStrokeWidth = 3f
    private val dashedLineStroke = 1.7f
    private val numberOfArrowsInFirstRow = 3
    /**
     * Typeface.create accepts a null family, so a font that fails to load falls back to the
     * default family in bold.
     */
    private val myTypeface: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.open_sans_condensed_light) }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = arrowPathStrokeWidth
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.greyBlue)
    }

    /**
     * The 45 px round-capped stroke turns a short drawLine into a pill-shaped chip behind the
     * counter text.
     */
    private val backgroundPaintChip = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.greyBlue)
        strokeWidth = 45f
        strokeCap = Paint.Cap.ROUND
    }

    private val percentagePaintPlayer = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.lightBlue)
    }

    private val percentagePaintTeam = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.purple)
    }

    private val textPaintValues = android.text.TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    private val textPaintPercentages = android.text.TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.LEFT
        typeface = Typeface.create(myTypeface, Typeface.BOLD)
    }

    /**
     * 7 px dashes separated by 7 px gaps; only its stroke settings matter because it is used for
     * lines.
     */
    private val dashedLinePaint = android.text.TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.lightBlue)
        textAlign = Paint.Align.LEFT
        pathEffect = DashPathEffect(floatArrayOf(7f, 7f), 0f)
        strokeWidth = dashedLineStroke
    }

    private val textPaintLineTitle = android.text.TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.LEFT
        typeface = Typeface.create(myTypeface, Typeface.BOLD)
    }

    private val textPaintLineValue = android.text.TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.LEFT
        typeface = Typeface.create(myTypeface, Typeface.BOLD)
    }

    override val drawDashedLines: Boolean
        get() = true

    override val rotateField: Boolean
        get() = false

    override val rotateFieldOver: Boolean
        get() = false

    override val showBlur: Boolean
        get() = false

    private var lineBreaks: LineBreaks? = null
    private var isTeam = false
    /**
     * Assigned only by the constructor that takes a Match; reading match after any other
     * constructor throws UninitializedPropertyAccessException.
     */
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

    override fun drawAboveFootballField(canvas: Canvas) {
        drawLineBreaks(canvas)
    }

    override fun drawUnderFootballField(canvas: Canvas) {
        drawDashedLines(canvas)
    }

    private fun drawDashedLines(canvas: Canvas) {
        // The lines sit at 20%, 45% and 70% of the view height, so a 1000 px view gets y = 200,
        // 450 and 700.
        lineBreaks?.let { lb ->
            val defendersLineY = (height * 20)/100f
            val midfieldersLineY = (height * 45)/100f
            val attackersLineY = (height * 70)/100f

            // defenders line
            canvas.drawLine(0f, defendersLineY, linesWidth, defendersLineY, dashedLinePaint)

            // midfielders line
            canvas.drawLine(0f, midfieldersLineY, linesWidth, midfieldersLineY, dashedLinePaint)

            // attackers line
            canvas.drawLine(0f, attackersLineY, linesWidth, attackersLineY, dashedLinePaint)

            // line labels

            val attackersText = lb.values.sumAttackers.toString()
            val defendersText = lb.values.sumDefenders.toString()
            val midfieldersText = lb.values.sumMidfielders.toString()

            // The sums are used only to size the fixed two-letter labels; the longest sum sets the
            // size. The fallback of 1 is never reached with three entries.
            val largestLength: Int = listOf(attackersText, defendersText, midfieldersText).maxOfOrNull { it.length } ?: 1

            // Labels live in the margin to the right of the field. For example, linesWidth 1000
            // and actualFieldWidth 800 give 200, and a two-digit longest sum gives a text size of
            // 25. The first offset is then (100 - 25) / 2 = 37.5, so each label sits 37.5 px right
            // of the field edge and 39.2 px above its line.
            val theRestOfTheSpace = linesWidth - actualFieldWidth
            val textWidth = (theRestOfTheSpace / 4) / largestLength
            val endOfTheField = startOfField + actualFieldWidth

            textPaintLineTitle.textSize = textWidth.toFloat()
            textPaintLineValue.textSize = textWidth.toFloat()
            val boundToUseFirst = (theRestOfTheSpace / 2 - textWidth) / 2f

            canvas.drawText("DL", endOfTheField + boundToUseFirst, defendersLineY - boundToUseFirst - dashedLineStroke, textPaintLineValue)
            canvas.drawText("ML", endOfTheField + boundToUseFirst, midfieldersLineY - boundToUseFirst - dashedLineStroke, textPaintLineValue)
            canvas.drawText("AL", endOfTheField + boundToUseFirst, attackersLineY - boundToUseFirst - dashedLineStroke, textPaintLineValue)
        }
    }

    // enum class to define the type of path
    private enum class PathType {
        SuccessfulUnit1, SuccessfulUnit2, SuccessfulUnit3, SuccessfulUnits12,
        SuccessfulUnits23, SuccessfulUnits123, Undefined
    }

    private fun drawLineBreaks(canvas: Canvas) {
        lineBreaks?.let { lData ->

            arrowHeadHeight = (height / heightRatio) * arrowHeadHeightRatio
            spaceBetweenArrows = (actualFieldWidth / widthRatio) * spaceBetweenArrowsRatio
            filedDividedToQuarters = (actualFieldWidth/numberOfArrows)

            // Each arrow is 35 px narrower than its column and centred by distanceInBetween. With
            // an 800 px field, the column is 200, the arrow 165 and the offset 17.5.
            val arrowDistance = 35f
            val arrowWidth = filedDividedToQuarters - arrowDistance

            // top y, bottom y of each arrow in the first row
            val posList = ArrayList<Pair<Float, Float>>()

            val distanceInBetween = (filedDividedToQuarters-arrowWidth)/2f

            // The vertical span is split into three equal segments, one per stacked arrow in the
            // first column.
            val distanceFromPenaltyArea = height - penaltyPoint1CoordinateArray[1] - penaltyAreaHeight

            val arrowWidthHalf = arrowWidth/2

            // The head sticks out a sixth of the arrow width on each side, leaving a body of four
            // sixths; 165 gives 27.5 and 110.
            val headBottomWidth = arrowWidth / 6
            val actualArrowWidth = arrowWidth - 2 * headBottomWidth

            val heightDividedIntoQuarter = distanceFromPenaltyArea/numberOfArrowsInFirstRow

            // inner path, percentage, attempts
            val paths: ArrayList<Triple<Path, Int, Int>> = arrayListOf()

            // display arrows
            for (index in 0 until numberOfArrowsInFirstRow) {

                // Row 0 starts at the penalty-area line, and each later row moves up by one
                // segment plus a 10 px gap.
                val heightDividedIntoQuarterWithIncludingHead = (heightDividedIntoQuarter + 10f) * index
                val y1 = height - penaltyAreaHeight - heightDividedIntoQuarterWithIncludingHead
                val lastY = y1 - heightDividedIntoQuarter

                paths.add(createArrowHeadPath(canvas,
                    startOfField, y1, startOfField + arrowWidthHalf,
                    lastY, distanceInBetween, headBottomWidth, actualArrowWidth, when(index) {
                        0 -> PathType.SuccessfulUnit1
                        1 -> PathType.SuccessfulUnit2
                        2 -> PathType.SuccessfulUnit3
                        else -> PathType.Undefined
                    }, lData))

                // Stores (top, bottom) of each stacked arrow so that the combined arrows can reuse
                // those heights.
                posList.add(Pair(lastY, y1))
            }

            if (posList.isNotEmpty()) {
                if(posList.size == numberOfArrowsInFirstRow) {

                    val third = posList[2]
                    val second = posList[1]

                    // The combined arrows occupy columns two, three and four. The first starts at
                    // the bottom of the second stacked arrow and points to the top of the third.
                    // The second runs from the penalty-area line to the top of the second. The
                    // third runs from the penalty-area line to the top of the third.
                    val oneTwo = Pair(startOfField + filedDividedToQuarters, second.second)
                    val twoThree = Pair(oneTwo.first + filedDividedToQuarters, height - penaltyAreaHeight)
                    val oneTwoThree = Pair(twoThree.first + filedDividedToQuarters, height - penaltyAreaHeight)

                    paths.add(createArrowHeadPath(canvas,
                        oneTwo.first, oneTwo.second, oneTwo.first + arrowWidthHalf,
                        third.first, distanceInBetween, headBottomWidth, actualArrowWidth,
                        PathType.SuccessfulUnits23, lData))

                    paths.add(createArrowHeadPath(canvas,
                        twoThree.first, twoThree.second, twoThree.first + arrowWidthHalf,
                        second.first, distanceInBetween, headBottomWidth, actualArrowWidth,
                        PathType.SuccessfulUnits12, lData))

                    paths.add(createArrowHeadPath(canvas,
                        oneTwoThree.first, oneTwoThree.second, oneTwoThree.first + arrowWidthHalf,
                        third.first, distanceInBetween, headBottomWidth, actualArrowWidth,
                        PathType.SuccessfulUnits123, lData))
                }
            }

            // Fills are skipped for arrows with no attempts, which keeps those arrows as black,
            // empty outlines.
            paths.forEach {
                if(it.third > 0) {
                    drawPercentage(canvas, it, headBottomWidth)
                }
            }

        }
    }

    /**
     * isTeamSection chooses the purple team fill over the light blue player fill; invalidate
     * schedules the redraw that reads both values.
     */
    fun updateLineBreaksData(lineBreaks: LineBreaks, isTeamSection: Boolean) {
        this.lineBreaks = lineBreaks
        this.isTeam = isTeamSection
        invalidate()
    }

    /**
     * Draws an arrow with its attempts chip and returns the inner arrow path
     * together with the success percentage and the number of attempts
     */
    private fun createArrowHeadPath(
        canvas: Canvas,
        x1: Float, // bottom x
        y1: Float, // bottom y
        x2: Float, // top (point) x
        y2: Float, // top (point) y
        distanceIn: Float,
        headBottomWidth: Float, // width of the head part sticking out of the arrow body
        arrowWidth: Float,
        pathType: PathType,
        lData: LineBreaks
    ): Triple<Path, Int, Int> {
        val path = Path()
        // The body ends 3 head widths above y1, which leaves room below it for the chip centred at
        // y1 - headBottomWidth.
        val startY1 = y1 - 3 * headBottomWidth
        // The shoulders, where the head meets the body, sit arrowHeadHeight below the tip.
        val middleY11 = arrowHeadHeight + y2
        val startX1 = x1 + headBottomWidth + distanceIn
        val endX2 = x2 + distanceIn
        val arrowEnd = startX1 + arrowWidth

        // Get values based on path type
        val (counter, percentage, attempts) = when (pathType) {
            PathType.SuccessfulUnit1 -> Triple(lData.values.successfulUnit1, lData.values.successfulPercentageUnit1, lData.values.attemptsUnit1)
            PathType.SuccessfulUnit2 -> Triple(lData.values.successfulUnit2, lData.values.successfulPercentageUnit2, lData.values.attemptsUnit2)
            PathType.SuccessfulUnit3 -> Triple(lData.values.successfulUnit3, lData.values.successfulPercentageUnit3, lData.values.attemptsUnit3)
            PathType.SuccessfulUnits12 -> Triple(lData.values.successfulUnits12, lData.values.successfulPercentageUnits12, lData.values.attemptsUnits12)
            PathType.SuccessfulUnits23 -> Triple(lData.values.successfulUnits23, lData.values.successfulPercentageUnits23, lData.values.attemptsUnits23)
            PathType.SuccessfulUnits123 -> Triple(lData.values.successfulUnits123, lData.values.successfulPercentageUnits123, lData.values.attemptsUnits123)
            PathType.Undefined -> Triple(0, 0, 0)
        }

        // The counter text is one twenty-second of the view width, so it scales with the view.
        textPaintValues.textSize = (width.toFloat() / 22)
        val textPaintString = "$counter/$attempts"
        val bounds = Rect()
        textPaintValues.getTextBounds(textPaintString, 0, textPaintString.length, bounds)

        val textWidth = bounds.width()
        // The chip line spans a third of the text width on each side of the column centre, and the
        // round caps add 22.5 px at each end.
        val textStartPointX = textWidth / 3

        if(attempts > 0) {
            canvas.drawLine(
                x1 + (filedDividedToQuarters / 2) - textStartPointX,
                (y1 - headBottomWidth),
                x1 + (filedDividedToQuarters / 2) + (textStartPointX),
                (y1 - headBottomWidth),
                backgroundPaintChip
            )
            canvas.drawText(
                textPaintString,
                x1 + (filedDividedToQuarters / 2),
                (y1 - headBottomWidth) - bounds.exactCenterY(),
                textPaintValues
            )
        }

        // The outline goes up the left side of the body, out to the left shoulder, to the tip, to
        // the right shoulder and down the right side, then closes along the bottom.
        path.moveTo(startX1, startY1)
        path.lineTo(startX1, middleY11)
        path.lineTo(startX1 - headBottomWidth, middleY11)
        path.lineTo(endX2, y2)

        path.lineTo(arrowEnd + headBottomWidth, middleY11)
        path.lineTo(arrowEnd, middleY11)
        path.lineTo(arrowEnd, startY1)

        path.close()

        // The inner path is inset by half the 3 px stroke, and its shoulders by the full stroke,
        // so the percentage fill stays inside the white outline.
        val a1 = arrowPathStrokeWidth/2
        val arrowPath = Path()
        arrowPath.moveTo(startX1 + a1, startY1 - a1)
        arrowPath.lineTo(startX1 + a1, (middleY11 - a1))
        arrowPath.lineTo(startX1 - headBottomWidth + (arrowPathStrokeWidth), (middleY11 - a1))
        arrowPath.lineTo(endX2, y2 + a1)
        arrowPath.lineTo(arrowEnd + headBottomWidth - (arrowPathStrokeWidth), (middleY11 - a1))
        arrowPath.lineTo(arrowEnd - a1, (middleY11 - a1))
        arrowPath.lineTo(arrowEnd - a1, startY1 - a1)
        arrowPath.close()

        // white stroke when there were attempts, black otherwise
        paint.color = if(attempts > 0) {
            context.getColor(R.color.white)
        } else {
            context.getColor(R.color.black)
        }

        // The fill is drawn before the stroke so the outline stays visible on top.
        canvas.drawPath(path, backgroundPaint)
        canvas.drawPath(path, paint)

        // The inner path is returned undrawn; drawPercentage fills it later, after every outline
        // is on the canvas.
        return Triple(arrowPath, percentage, attempts)
    }

    private fun drawPercentage(
        canvas: Canvas,
        pathPair: Triple<Path, Int, Int>,
        headBottomWidth: Float
    ) {
        val (path, percentage, attempts) = pathPair

        val bounds = RectF()
        path.computeBounds(bounds, false)

        // Screen y grows downward, so this height is negative and the fill grows upward from the
        // bottom. For example, top 100, bottom 300 and 40% give -80, so the fill spans y 220 to
        // 300.
        val height = bounds.top - bounds.bottom
        val heightPercentage = (height * percentage)/100f

        // draw bar under path under bounds (state percentage)
        canvas.save()
        // Clipping to the inner arrow path makes the rectangle take the arrow's shape, head
        // included.
        canvas.clipPath(path) // Clip drawing area to the path
        canvas.drawRect(bounds.left, (bounds.bottom + heightPercentage), bounds.right, bounds.bottom, if(isTeam) percentagePaintTeam else percentagePaintPlayer) // Draw rectangle
        canvas.restore() // Restore canvas state

        // Half of the negative height puts the baseline near the vertical middle of the arrow
        // before stringSize shifts it down.
        val yPercentage = (height/2f)

        //draw percentage text
        val percentageString = "${percentage}%"
        // The head widths cancel out, so this equals the bounds width. Divided by the character
        // count, a 160 px width and "40%" give about 53.3 px of downward offset.
        val boundsBetween = ((bounds.right-headBottomWidth) - (bounds.left-headBottomWidth))

        val stringSize = boundsBetween / percentageString.length

        textPaintPercentages.textSize = (width.toFloat() / 25)
        val bounds2 = Rect()
        textPaintPercentages.getTextBounds(percentageString, 0, percentageString.length, bounds2)

        // Centres the text horizontally within the body region inset by a head width on each side,
        // using the text's right extent as its width.
        val betweenWidth = (bounds.right - headBottomWidth) - (bounds.left+headBottomWidth+bounds2.right)
        val middleBound = betweenWidth / 2f

        if(attempts > 0) {
            canvas.drawText(
                percentageString,
                bounds.left + headBottomWidth + middleBound,
                bounds.bottom + (yPercentage + stringSize),
                textPaintPercentages
            )
        }
    }

}
