/*
 * Draws the markings of a football pitch to scale in a custom view, and leaves it to subclasses to
 * paint content under and over those lines and to supply the display flags and the match.
 * onMeasure takes only the measured width, derives the field height from it, and stores every
 * marking's size and position in fields that onDraw later reads, so drawing relies on a prior
 * measure pass. When drawDashedLines is set, the field takes up the middle 80% of the view width.
 * onDraw may flip the canvas, then draws the subclass underlay, the markings and the subclass
 * overlay, and finally a dimmed notice when high-performance data is not ready and showBlur is
 * true.
 */
package com.renmetix.fifaplayer.view.overlays

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.player.Match
import kotlin.math.roundToInt

/**
 * Subclasses supply the abstract members: drawDashedLines is read in onMeasure, and the others are
 * read in onDraw and drawBlur.
 */
abstract class BaseFootballFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    /**
     * Loaded on first access, which happens in init. If the font is null, Typeface.create falls
     * back to the default family in bold.
     */
    private val myTypeface: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.open_sans_condensed_light) }
    /**
     * Width of one of NUMBER_OF_ROWS columns across the field. For example, a field width of 800
     * gives 800 / 14 ≈ 57.14. Protected so subclasses can lay out their own content on the same
     * grid.
     */
    protected var radius = 0f
    /**
     * The field is treated as 50 units wide and 110 units long. Marking widths scale from
     * actualFieldWidth / 50 and heights from the field height / 110.
     */
    protected val widthRatio = 50f
    protected val heightRatio = 110f
    private val cornerCircleRatio = 2F
    private val sixYardBoxWidthRatio = 14F
    private val sixYardBoxHeightRatio = 7F
    /**
     * The penalty spot sits 12.5 of the 110 length units from each goal line.
     */
    private val penaltyPointHeightRatio = 12.5F
    private val penaltyPointRatio = 0.5F
    private val penaltyAreaWidthRatio = 30F
    private val penaltyAreaHeightRatio = 18F
    private val centerCircleRatio = 7F
    private val centerSpotPointRatio = 0.5F

    /**
     * Used only for the notice text in drawBlur, and assigned in init.
     */
    private val textPaintValues: Paint

    /**
     * These three hold the field's horizontal extent. Without dashed lines they are 0, the full
     * width and the full width.
     */
    protected var actualFieldWidth = 0F
    protected var startOfField = 0F
    protected var endOfField = 0F
    protected var sixYardBoxWidth = 0F
    protected var sixYardBoxHeight = 0F
    protected var penaltyAreaWidth = 0F
    protected var penaltyAreaHeight = 0F//Penalty area height from the top
    /**
     * Radius of each penalty arc. It uses the same ratio as the centre circle, so both circles
     * have equal radii.
     */
    private var penaltyArcWidth = 0F
    private var cornerCircleRadius = 0F
    private var centerCircleRadius = 0F
    private var centerPointRadius = 0F
    private var penaltyPointRadius = 0F
    /**
     * Set only when drawDashedLines is true. Otherwise it keeps whatever value it already had.
     */
    protected var linesWidth = 0F

    /**
     * Each array holds [x, y], filled by calculateCornerSpotCoordinates during onMeasure.
     */
    private var cornerSpot1CoordinateArray = floatArrayOf(0F, 0F)
    private var cornerSpot2CoordinateArray = floatArrayOf(0F, 0F)
    private var cornerSpot3CoordinateArray = floatArrayOf(0F, 0F)
    private var cornerSpot4CoordinateArray = floatArrayOf(0F, 0F)

    private var centerCircleCoordinateArray = floatArrayOf(0F, 0F)

    /**
     * [x, y] of the penalty spot near the top edge. It is protected so subclasses can place
     * content relative to it.
     */
    protected var penaltyPoint1CoordinateArray = floatArrayOf(0F, 0F)
    private var penaltyPoint2CoordinateArray = floatArrayOf(0F, 0F)

    private var touchPath: Path = Path()

    /**
     * The FIELD_STROKE width also sets the half-stroke inset of the outline in drawFieldLines.
     */
    private var paintLine: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        strokeWidth = FIELD_STROKE
        color = ContextCompat.getColor(context, R.color.lightBlue)
        style = Paint.Style.STROKE
    }

    private var paintPoint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.lightBlue)
        style = Paint.Style.FILL
    }

    init {
        textPaintValues = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.white)
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(myTypeface, Typeface.BOLD)
            // Text size in pixels, not scaled for screen density.
            textSize = 40F
        }
    }

    /**
     * The height spec is ignored, because the height always follows from the width. For example,
     * width 1000 with dashed lines gives startOfField 100, actualFieldWidth 800, endOfField 900,
     * radius ≈ 57.14 and height ≈ 1142.86.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val actualWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()

        actualFieldWidth = actualWidth
        endOfField = actualWidth

        // Leaves a 10% margin on each side of the field.
        if (drawDashedLines) {
            linesWidth = actualWidth
            startOfField = 0.1F * actualWidth
            actualFieldWidth = 0.8F * actualWidth
            endOfField = 0.9F * actualWidth
        }

        radius = actualFieldWidth / NUMBER_OF_ROWS
        // Height = width × 20 / 14, which fixes the field's aspect ratio at 14:20.
        val actualFieldHeight = radius * NUMBER_OF_COLUMNS

        // This is sized from the field width, not the full measured width. Example: 800 / 50 * 2
        // = 32.
        cornerCircleRadius = (actualFieldWidth / widthRatio) * cornerCircleRatio
        // The right edge x is passed as the width argument.
        calculateCornerSpotCoordinates(startOfField + actualFieldWidth, actualFieldHeight)

        centerCircleRadius = (actualFieldWidth / widthRatio) * centerCircleRatio
        // Sized from the full measured width. For example, 1000 / 50 × 0.5 = 10.
        centerPointRadius = (actualWidth / widthRatio) * centerSpotPointRatio
        // In both branches this passes the full measured width, so the centre x is 500 for width
        // 1000. That matches the field centre 100 + 800 / 2.
        calculateCenterCircleCoordinates(if (drawDashedLines) linesWidth else actualWidth, actualFieldHeight)

        // Example: 1142.86 / 110 × 7 ≈ 72.73 pixels down from each goal line.
        sixYardBoxHeight = (actualFieldHeight / heightRatio) * sixYardBoxHeightRatio
        // This is scaled from the field width. Example: field width 800 gives 800 / 50 * 14
        // = 224. The box is then centred horizontally within the field.
        sixYardBoxWidth = (actualFieldWidth / widthRatio) * sixYardBoxWidthRatio

        // Example: 1142.86 / 110 × 18 ≈ 187.01.
        penaltyAreaHeight = (actualFieldHeight / heightRatio) * penaltyAreaHeightRatio
        // Same basis as the six-yard box. Example: 800 / 50 * 30 = 480.
        penaltyAreaWidth = (actualFieldWidth / widthRatio) * penaltyAreaWidthRatio

        // Example: (100 + 800) / 50 × 0.5 = 9.
        penaltyPointRadius = ((startOfField + actualFieldWidth) / widthRatio) * penaltyPointRatio
        // Example: the spots land at y ≈ 1142.86 / 110 × 12.5 ≈ 129.87 and at 1142.86 − 129.87 ≈
        // 1012.99.
        calculatePenaltyPointCoordinates(if (drawDashedLines) linesWidth else actualWidth, actualFieldHeight)

        // Example: 800 / 50 × 7 = 112.
        penaltyArcWidth = (actualFieldWidth / widthRatio) * centerCircleRatio

        // Rounding can leave the view height up to half a pixel away from actualFieldHeight. The
        // drawing code uses the view height, not actualFieldHeight.
        setMeasuredDimension(if (drawDashedLines) linesWidth.roundToInt() else actualWidth.roundToInt(), actualFieldHeight.roundToInt())
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        // Mirrors the field vertically around its middle, so the two goals swap ends. If both
        // flags are true, this flip and the next ones stack.
        if (rotateField) {
            canvas.scale(1F, -1F, actualFieldWidth / 2F, height / 2F)
        }
        if (rotateFieldOver) {
            canvas.scale(1F, -1F, actualFieldWidth / 2F, height / 2F)
            // A horizontal mirror about x = actualFieldWidth / 1.6, applied on top of the vertical
            // flip above.
            canvas.scale(-1F, 1F, actualFieldWidth / 1.6F, height / 2F)
        }

        // The underlay is drawn first so the markings appear on top of it.
        drawUnderFootballField(canvas)

        // This call clips the canvas to the field rectangle and never restores it, so every later
        // draw, including the overlay and the blur, stays inside the field.
        drawFieldLines(canvas)
        drawCornerSpots(canvas)
        drawCenterLine(canvas)
        drawCenterCircle(canvas)
        drawCenterPoint(canvas)
        drawPenalty1Point(canvas)
        drawPenalty2Point(canvas)
        drawSixYard1Box(canvas)
        drawSixYard2Box(canvas)
        drawPenalty1Area(canvas)
        drawPenalty2Area(canvas)
        drawPenaltyArea1Arc(canvas)
        drawPenaltyArea2Arc(canvas)
        drawTouch(canvas)

        drawAboveFootballField(canvas)

        // Comparing with == false means the notice appears only for an explicit false.
        if (match.isHighPerformanceDataReady == false && showBlur) {
            drawBlur(canvas)
        }
    }

    abstract fun drawUnderFootballField(canvas: Canvas)
    abstract fun drawAboveFootballField(canvas: Canvas)
    abstract val rotateField: Boolean
    abstract val rotateFieldOver: Boolean
    abstract val match: Match
    abstract val showBlur: Boolean
    abstract val drawDashedLines: Boolean
    /**
     * The canvas arrives with onDraw's flips already applied. Each branch here adds transforms
     * before filling the clipped area with a translucent colour and centring the notice at (width
     * / 2, height / 2).
     */
    private fun drawBlur(canvas: Canvas) {
        if (rotateFieldOver) {
            // For a ChallengesView, only a 180° rotation is applied, and it is undone by restore.
            if (this is ChallengesView) {
                canvas.save()
                canvas.rotate(180F, actualFieldWidth * 0.6300f, height / 2F)
                canvas.drawColor(ContextCompat.getColor(context, R.color.black_transparent))
                canvas.drawText(context.getString(R.string.high_performance_text_subtitle_not_ready), (width / 2).toFloat(), (height / 2).toFloat(), textPaintValues)
                canvas.restore()
            } else {
                // This extra vertical flip is made before save, so it stays on the canvas after
                // restore.
                canvas.scale(1F, -1F, actualFieldWidth / 2F, height / 2F)
                canvas.save()
                canvas.rotate(180F, actualFieldWidth * 0.6300f, height / 2F)
                canvas.drawColor(ContextCompat.getColor(context, R.color.black_transparent))
                canvas.drawText(context.getString(R.string.high_performance_text_subtitle_not_ready), (width / 2).toFloat(), (height / 2).toFloat(), textPaintValues)
                canvas.restore()
            }
        } else {

            if (rotateField) {
                // Flips the canvas again, which cancels the vertical flip from onDraw so the text
                // is not drawn mirrored.
                canvas.scale(1F, -1F, actualFieldWidth / 2F, height / 2F)
                canvas.drawColor(ContextCompat.getColor(context, R.color.black_transparent))
                canvas.drawText(context.getString(R.string.high_performance_text_subtitle_not_ready), (width / 2).toFloat(), (height / 2).toFloat(), textPaintValues)
            } else {

                canvas.drawColor(ContextCompat.getColor(context, R.color.black_transparent))
                canvas.drawText(context.getString(R.string.high_performance_text_subtitle_not_ready), (width / 2).toFloat(), (height / 2).toFloat(), textPaintValues)
            }
        }
    }

    /**
     * The outline is inset by half the stroke so the whole 5 px line falls inside the clip. For
     * example, with startOfField 100 the left edge is drawn at 102.5, and the stroke covers
     * 100–105.
     */
    private fun drawFieldLines(canvas: Canvas) {
        val clipPath = Path()
        val rectF = RectF(
                startOfField,
                0F,
                startOfField + actualFieldWidth,
                height.toFloat())
        // Zero corner radii make this a plain rectangle.
        clipPath.addRoundRect(rectF, 0F, 0F, Path.Direction.CCW)
        canvas.clipPath(clipPath)
        canvas.drawRect(startOfField + (FIELD_STROKE / 2f), FIELD_STROKE / 2f, startOfField + actualFieldWidth - (FIELD_STROKE / 2f), height - (FIELD_STROKE / 2f), paintLine)
    }

    /**
     * Each circle is centred on a field corner, so the clip leaves only a quarter of it visible.
     */
    private fun drawCornerSpots(canvas: Canvas) {
        canvas.drawCircle(cornerSpot1CoordinateArray[0], cornerSpot1CoordinateArray[1], cornerCircleRadius, paintLine)
        canvas.drawCircle(cornerSpot2CoordinateArray[0], cornerSpot2CoordinateArray[1], cornerCircleRadius, paintLine)
        canvas.drawCircle(cornerSpot3CoordinateArray[0], cornerSpot3CoordinateArray[1], cornerCircleRadius, paintLine)
        canvas.drawCircle(cornerSpot4CoordinateArray[0], cornerSpot4CoordinateArray[1], cornerCircleRadius, paintLine)
    }

    private fun drawCenterLine(canvas: Canvas) {
        canvas.drawLine(startOfField, height / 2f, startOfField + actualFieldWidth, height / 2f, paintLine)
    }

    private fun drawCenterCircle(canvas: Canvas) {
        canvas.drawCircle(centerCircleCoordinateArray[0], centerCircleCoordinateArray[1], centerCircleRadius, paintLine)
    }

    private fun drawCenterPoint(canvas: Canvas) {
        canvas.drawCircle(centerCircleCoordinateArray[0], centerCircleCoordinateArray[1], centerPointRadius, paintPoint)
    }

    private fun drawPenalty1Point(canvas: Canvas) {
        // Both penalty spots are drawn with centerPointRadius.
        canvas.drawCircle(penaltyPoint1CoordinateArray[0], penaltyPoint1CoordinateArray[1], centerPointRadius, paintPoint)
    }

    private fun drawPenalty2Point(canvas: Canvas) {
        canvas.drawCircle(penaltyPoint2CoordinateArray[0], penaltyPoint2CoordinateArray[1], centerPointRadius, paintPoint)
    }

    /**
     * Centred horizontally and touching the top goal line. Example: 100 + (800 − 224) / 2 = 388 to
     * 612, from y 0 to about 72.73.
     */
    private fun drawSixYard1Box(canvas: Canvas) {
        canvas.drawRect(
                startOfField + ((actualFieldWidth - sixYardBoxWidth) / 2F),
                0F,
                startOfField + actualFieldWidth - ((actualFieldWidth - sixYardBoxWidth) / 2F),
                sixYardBoxHeight,
                paintLine)
    }

    /**
     * Mirror of the top box, spanning from height − sixYardBoxHeight down to the bottom edge.
     */
    private fun drawSixYard2Box(canvas: Canvas) {
        canvas.drawRect(
                startOfField + ((actualFieldWidth - sixYardBoxWidth) / 2F),
                height - sixYardBoxHeight,
                startOfField + actualFieldWidth - ((actualFieldWidth - sixYardBoxWidth) / 2F),
                height.toFloat(),
                paintLine)
    }

    /**
     * Example: 100 + (800 − 480) / 2 = 260 to 740, from y 0 to about 187.01.
     */
    private fun drawPenalty1Area(canvas: Canvas) {
        canvas.drawRect(
                startOfField + ((actualFieldWidth - penaltyAreaWidth) / 2F),
                0F,
                startOfField + actualFieldWidth - ((actualFieldWidth - penaltyAreaWidth) / 2F),
                penaltyAreaHeight,
                paintLine)
    }

    private fun drawPenalty2Area(canvas: Canvas) {
        canvas.drawRect(
                startOfField + ((actualFieldWidth - penaltyAreaWidth) / 2F),
                height - penaltyAreaHeight,
                startOfField + actualFieldWidth - ((actualFieldWidth - penaltyAreaWidth) / 2F),
                height.toFloat(),
                paintLine)

    }

    /**
     * The bounding square is centred on the field's middle x and the top penalty spot. The sweep
     * from 30° to 150° draws the lower part, facing the centre line. Its ends fall at y ≈ 129.87 +
     * 112 × sin 30° = 185.87, close to the penalty area edge at 187.01.
     */
    private fun drawPenaltyArea1Arc(canvas: Canvas) {
        val rectF = RectF(
                startOfField + (actualFieldWidth / 2F) - penaltyArcWidth,
                penaltyPoint1CoordinateArray[1] - penaltyArcWidth,
                startOfField + (actualFieldWidth / 2F) + penaltyArcWidth,
                penaltyPoint1CoordinateArray[1] + penaltyArcWidth)
        canvas.drawArc(rectF, 30F, 120F, false, paintLine)

    }

    /**
     * The sweep from 210° to 330° draws the upper part, which faces the centre line from the
     * bottom goal.
     */
    private fun drawPenaltyArea2Arc(canvas: Canvas) {
        val rectF = RectF(
                startOfField + (actualFieldWidth / 2F) - penaltyArcWidth,
                penaltyPoint2CoordinateArray[1] - penaltyArcWidth,
                startOfField + (actualFieldWidth / 2F) + penaltyArcWidth,
                penaltyPoint2CoordinateArray[1] + penaltyArcWidth)
        canvas.drawArc(rectF, 210F, 120F, false, paintLine)
    }

    private fun drawTouch(canvas: Canvas) {
        canvas.drawPath(touchPath, paintLine)
    }

    /**
     * Here width is the right edge x and height is the field height. The spots fill top-left,
     * top-right, bottom-left and bottom-right in that order.
     */
    private fun calculateCornerSpotCoordinates(width: Float, height: Float) {
        cornerSpot1CoordinateArray[0] = startOfField
        cornerSpot1CoordinateArray[1] = 0F
        cornerSpot2CoordinateArray[0] = width
        cornerSpot2CoordinateArray[1] = 0F
        cornerSpot3CoordinateArray[0] = startOfField
        cornerSpot3CoordinateArray[1] = height
        cornerSpot4CoordinateArray[0] = width
        cornerSpot4CoordinateArray[1] = height
    }

    private fun calculateCenterCircleCoordinates(width: Float, height: Float) {
        centerCircleCoordinateArray[0] = width / 2F
        centerCircleCoordinateArray[1] = height / 2F
    }

    /**
     * The two spots share the same x and are mirrored about the vertical middle of the field.
     */
    private fun calculatePenaltyPointCoordinates(width: Float, height: Float) {
        penaltyPoint1CoordinateArray[0] = width / 2F
        penaltyPoint1CoordinateArray[1] = (height / heightRatio) * penaltyPointHeightRatio
        penaltyPoint2CoordinateArray[0] = width / 2F
        penaltyPoint2CoordinateArray[1] = height - (height / heightRatio) * penaltyPointHeightRatio
    }

    companion object {

        /**
         * The field width is split into 14 units of radius and the height into 20, which gives the
         * 14:20 aspect ratio.
         */
        const val NUMBER_OF_ROWS = 14
        const val NUMBER_OF_COLUMNS = 20

        /**
         * Stroke width of the markings in pixels, also used for the outline inset.
         */
        const val FIELD_STROKE = 5f
    }
}
