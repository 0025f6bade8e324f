/*
 * Draws a pass network over a football field, with one circle per player at a percentage position
 * and curved lines for each pass entry between two players. updatePassMatrixData stores the
 * positions, pass counts, the user's player key and a selection callback, then asks for a redraw.
 * Each redraw draws the pass lines first and the player circles on top, sized by how many passes
 * each player took part in. When a player is selected, only that player's passes are shown and
 * unrelated players are blurred. Tapping a circle selects that player, and tapping the selected
 * one clears the selection; either way the callback is told.
 */
package com.renmetix.fifaplayer.view.overlays

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.json.match.overlay.PassMatrixValues
import com.renmetix.fifaplayer.json.match.overlay.PersonPositions
import com.renmetix.fifaplayer.json.player.Event
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class PassMatrixView : BaseFootballFieldView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Views built with the other constructors leave myMatch unset, so reading match on them throws
     * UninitializedPropertyAccessException.
     */
    internal constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, match: Match) : this(context, attrs, defStyleAttr) {
        myMatch = match
    }

    /*- UI elements ------------------------------------------------------------------------------*/

    private val myTypeface : Typeface? by lazy {
        ResourcesCompat.getFont(context, R.font.open_sans_condensed_light)
    }
    /**
     * These paints are shared by every player and line in a frame. Each draw call sets colour,
     * width and mask filter before use, so no setting carries over between draws.
     */
    private val paintStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.purple)
    }
    private val paintFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
    }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create(myTypeface, Typeface.BOLD)
    }
    private val passLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.purple)
    }
    private val passLinePaintShadow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black)
        alpha = 40
    }

    private val paintLine = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    /*- Data --------------------------------------------------------------------------------------*/

    var eventsP : List<Event>? = null

    private lateinit var myMatch: Match
    override val match: Match get() = myMatch
    override val showBlur: Boolean get() = false
    override val rotateField: Boolean get() = true
    override val rotateFieldOver: Boolean get() = false
    override val drawDashedLines: Boolean get() = true

    /**
     * These start empty, so a redraw or tap before updatePassMatrixData draws nothing and hits
     * nothing.
     */
    private var personPositions = listOf<PersonPositions>()
    private var passMatrixValues = listOf<PassMatrixValues>()
    private var ourPlayerKey : String? = null
    private val playerPassLineWidth = 1f

    /**
     * This is only set by updatePassMatrixData. Taps are safe before that only because
     * personPositions is still empty then.
     */
    private lateinit var onTeamShowP : (Boolean) -> Unit

    /**
     * A null value means the whole team's passes are shown. Otherwise only passes to and from this
     * player are shown.
     */
    var selectedPlayerKey : String? = null

    private var playerRadius = 0f
    /**
     * Scales span 0.65 to 1.35, a range of 0.7, which playerScales maps onto each player's share
     * of the pass volume.
     */
    private val minimumPlayerScale = 0.65f
    private val maximumPlayerScale = 1.35f

    /**
     * Force redraw of the player positions
     */
    fun updatePassMatrixData(
        personPositions: List<PersonPositions>,
        passMatrixValues: List<PassMatrixValues>,
        personKey: String?,
        events : List<Event>?,
        userPlayerInfo: PlayerInfo?,
        isTeamSection: Boolean,
        onTeamShow : (Boolean) -> Unit
    ) {
        // An explicit personKey wins over the logged-in player's key.
        this.ourPlayerKey = personKey ?: userPlayerInfo?.playerKey
        this.personPositions = personPositions
        this.passMatrixValues = passMatrixValues
        onTeamShowP = onTeamShow
        this.eventsP = events

        // Outside the team section, the user's own player is selected at once, and the callback is
        // told that a player is now selected.
        if (!isTeamSection) {
            selectedPlayerKey = this.ourPlayerKey
            onTeamShow.invoke(true)
        }

        invalidate()
    }


    override fun drawUnderFootballField(canvas: Canvas) { }

    override fun drawAboveFootballField(canvas: Canvas) {
        drawPassMatrix(canvas)
    }

    private fun drawPassMatrix(canvas: Canvas) {
        // Calculate the player size based on the lowest position
        val teamPositions = personPositions
        // The lowest starts from the first entry, so the loop begins at index 1. An empty list
        // falls back to 0, which gives a radius of 0.
        var lowest = teamPositions.firstOrNull()?.heightOnField
        for (i in 1 until teamPositions.size) {
            val height = teamPositions[i].heightOnField
            if (lowest == null) {
                lowest = height
            }
            else {
                lowest = minOf(lowest, height)
            }
        }
        lowest = lowest ?: 0f
        var mHeight = height
        // Example: view height 1000 and lowest heightOnField 20 give a radius of 1000 × 20 / 200 =
        // 100 px. This is then the base size for every circle and the tap radius.
        playerRadius = ((mHeight * lowest).toFloat() / 200.0f).toFloat()
        textPaint.textSize = playerRadius

        val selectedPlayerKey = this.selectedPlayerKey
        if (selectedPlayerKey != null) {
            drawPassesForPlayer(canvas, selectedPlayerKey)
        }
        else {
            drawPasses(canvas)
        }

        // Players are drawn after the lines so the circles cover the line ends.
        drawTeam(canvas, this.selectedPlayerKey == null)

    }

    private fun drawPasses(canvas: Canvas) {
        for (position in personPositions) {
            val fXP = position.widthOnField
            var fYP = position.heightOnField

            // Percent positions are converted to pixels. Example: width 800, widthOnField 50 and
            // startOfField 40 give x = 440. y is scaled by the full view height.
            val fX = actualFieldWidth * fXP /100f + startOfField
            val fY = height*fYP /100f

            val passes = passMatrixValues.filter { it.from == position.personKey }
            passes.forEach { pass ->
                val receiverPosition = personPositions.firstOrNull { it.personKey == pass.to}
                if (receiverPosition != null) {
                    // Draw line
                    val lXP = receiverPosition.widthOnField
                    val lYP = receiverPosition.heightOnField

                    val lX = actualFieldWidth * lXP /100f + startOfField
                    val lY = height*lYP /100f

                    passLinePaint.strokeWidth = playerPassLineWidth*pass.count
                    // Width is clamped between 6 and 26. A count of 1 gives 3 × 2 = 6, and a count
                    // of 20 gives 40, which is capped to 26. A curve offset of 0 makes the path a
                    // straight line.
                    val lineWidth = (pass.count.coerceAtLeast(3) * 2.0f).coerceAtMost(26f)
                    drawCurvedArrow(fX, fY, lX, lY, 0, ContextCompat.getColor(context, R.color.purple), lineWidth, canvas, true)
                }
            }
        }
    }

    private fun drawPassesForPlayer(canvas: Canvas, playerKey: String)
    {
        val selectedPlayer = personPositions.firstOrNull { it.personKey == playerKey }
        if (selectedPlayer != null) {

            val fX = actualFieldWidth * selectedPlayer.widthOnField /100f + startOfField
            val fY = height*selectedPlayer.heightOnField /100f

            val passesMade = passMatrixValues.filter { it.from == selectedPlayer.personKey }
            val passesReceived = passMatrixValues.filter { it.to == selectedPlayer.personKey }

            // Received passes are drawn first, so the selected player's outgoing white lines lie
            // on top of the incoming yellow ones.
            passesReceived.forEach { pass ->
                val senderPosition = personPositions.firstOrNull {it.personKey == pass.from }
                if (senderPosition != null) {
                    // Draw line
                    val lXP = senderPosition.widthOnField
                    val lYP = senderPosition.heightOnField

                    val lX = actualFieldWidth * lXP /100f + startOfField
                    val lY = height*lYP /100f

                    passLinePaint.strokeWidth = (playerPassLineWidth*pass.count).coerceAtMost(25f)
                    // Each pass is drawn twice: a wider dark line under a narrower coloured one,
                    // which gives an outline. Example: a count of 5 gives widths of 20 and 15.
                    drawCurvedArrow(lX, lY, fX, fY, 60,ContextCompat.getColor(context, R.color.black_transparent_arrow), (pass.count.coerceAtLeast(3) *4.0f).coerceAtMost(32f), canvas)
                    drawCurvedArrow(lX, lY, fX, fY, 60,ContextCompat.getColor(context, R.color.yellow), (pass.count.coerceAtLeast(3) *3.0f).coerceAtMost(25f), canvas)
                }
            }

            passesMade.forEach { pass ->
                val receiverPosition = personPositions.firstOrNull {it.personKey == pass.to }
                if (receiverPosition != null) {
                    // Draw line
                    val lXP = receiverPosition.widthOnField
                    val lYP = receiverPosition.heightOnField

                    val lX = actualFieldWidth * lXP /100f + startOfField
                    val lY = height*lYP /100f

                    passLinePaint.strokeWidth = (playerPassLineWidth*pass.count).coerceAtMost(25f)
                    // The direction is reversed compared with the received passes, so the
                    // perpendicular bend falls on the other side. The two lines between the same
                    // pair of players therefore bow apart instead of overlapping.
                    drawCurvedArrow(fX, fY, lX, lY, 70, ContextCompat.getColor(context, R.color.black_transparent_arrow), (pass.count.coerceAtLeast(3) *4.0f).coerceAtMost(32f), canvas)
                    drawCurvedArrow(fX, fY, lX, lY, 70, Color.WHITE, (pass.count.coerceAtLeast(3) *3.0f).coerceAtMost(25f), canvas)
                }
            }
        }
    }

    private fun drawTeam(canvas: Canvas, isTeam: Boolean) {

        val positions = personPositions

        positions.forEach { td ->
            if (ourPlayerKey == td.personKey) {
                drawPlayer(td, canvas, isTeam, true)
            }
            else {
                drawPlayer(td, canvas, isTeam)
            }
        }
    }

    private fun drawPlayer(
        personPosition: PersonPositions,
        canvas: Canvas,
        isTeam: Boolean = false,
        isOurPlayer: Boolean = false
    ) {
        // Position
        val fXP = personPosition.widthOnField
        val fYP = personPosition.heightOnField

        val fX = actualFieldWidth * fXP /100f + startOfField
        val fY = height*fYP /100f

        textPaint.color = Color.WHITE
        // Colour priority runs as follows: the selected player overrides everything, then our
        // player, then team mode. Any other player gets the yellow outline.
        if (isOurPlayer) {
            paintFill.color = ContextCompat.getColor(context, R.color.lightBlue)
            paintStroke.color = Color.WHITE
        }
        else if (isTeam) {
            paintFill.color = ContextCompat.getColor(context, R.color.black)
            paintStroke.color = ContextCompat.getColor(context, R.color.purple)
        }
        else {
            paintFill.color = ContextCompat.getColor(context, R.color.black)
            paintStroke.color = ContextCompat.getColor(context, R.color.yellow)
            textPaint.color = Color.WHITE
        }

        val isSelectedPlayer = selectedPlayerKey == personPosition.personKey
        if (isSelectedPlayer) {
            paintFill.color = ContextCompat.getColor(context, R.color.white)
            paintStroke.color = Color.WHITE
            textPaint.color = Color.BLACK
        }

        val radius = playerRadius
        val scale = playerScales(personPosition)[personPosition.personKey] ?: 1f

        // These count pass entries, not the sum of their counts. Any entry either way is enough to
        // keep a player in focus.
        val passesFromSelectedCount = passMatrixValues.filter { it.from == selectedPlayerKey && it.to == personPosition.personKey }.size
        val passesToSelectedCount = passMatrixValues.filter { it.from == personPosition.personKey && it.to == selectedPlayerKey }.size


        // Blur applies only while a player is selected. It covers players who never exchanged a
        // pass with that player. The filters are cleared in the else branch, because the paints
        // are reused for the next player.
        if ((passesFromSelectedCount == 0 && passesToSelectedCount == 0 && !isTeam) && !isSelectedPlayer) {
            paintFill.maskFilter = BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL)
            paintStroke.maskFilter = BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL)
            textPaint.maskFilter = BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL)
        }
        else {
            paintFill.maskFilter = null
            paintStroke.maskFilter = null
            textPaint.maskFilter = null
        }

        canvas.drawCircle(fX, fY, radius*scale, paintFill) // Filled circle
        canvas.drawCircle(fX, fY, radius*scale, paintStroke) // Circle outline

        // Text
        textPaint.textSize = radius*scale
        // shirtNumber is drawn centred on the circle. Subtracting exactCenterY moves the text
        // baseline so the glyphs sit vertically centred on fY.
        val text = personPosition.shirtNumber.toString()
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        canvas.save()
        // The canvas is mirrored vertically around the circle centre so that the number is not
        // drawn upside down on the flipped field (see performClick).
        canvas.scale(1f, -1f, fX, fY)
        canvas.drawText(text, fX, fY - textBounds.exactCenterY(), textPaint)
        canvas.restore()
    }

    private fun drawCurvedArrow(x1: Float, y1: Float, x2:Float, y2:Float, curveRadius: Int, color: Int, lineWidth:Float, canvas: Canvas,  isTeam : Boolean = false) {

        paintLine.strokeWidth = lineWidth
        // passLinePaintShadow is given a width here but is not passed to any draw call in this
        // method.
        passLinePaintShadow.strokeWidth = linesWidth + (linesWidth * 0.7f)

        // Setting the colour also resets the alpha, so the team-mode alpha below does not leak
        // into later calls where isTeam is false.
        paintLine.color = color
        if (isTeam) {
            // In team mode, opacity follows width. Example: a width of 6 gives alpha 30, and a
            // width of 26 gives alpha 132, so heavier links stand out.
            paintLine.alpha = ((lineWidth / 50f) * 255f).toInt()
        }

        val path1 = Path()

        val xMid = (x1 + (x2 - x1) / 2)
        val yMid = (y1 + (y2 - y1) / 2)
        // This is the angle of the segment. Rotating it by −90° gives the perpendicular direction,
        // and the control point is pushed curveRadius pixels that way from the midpoint. Example:
        // from (0,0) to (100,0) the angle is 0 and the control point is (50, −60) for a radius of
        // 60.
        val degrees = (Math.atan2((yMid - y1).toDouble(), (xMid - x1).toDouble()) * (180 / Math.PI))
        val radians = Math.toRadians(degrees - 90)
        val x3 = (xMid + cos(radians) * curveRadius).toFloat()
        val y3 = (yMid + curveRadius * sin(radians)).toFloat()

        path1.moveTo(x1, y1)
        // The first control point equals the start point, so the bend comes only from (x3, y3). No
        // arrow head is drawn.
        path1.cubicTo(x1, y1,x3, y3, x2, y2)
        canvas.drawPath(path1, paintLine)
    }

    /**
     * Returns normalized values for the player scales
     */
    private fun playerScales(personPosition: PersonPositions) : Map<String, Float> {

        // The whole count map is rebuilt for every player drawn, and only that player's entry is
        // read by the caller.
        var maxCount = 0f

        val positions = mutableMapOf<String, Float>()

        val matrixCountMap = mutableMapOf<String, Int>()

        passMatrixValues.forEach {
            // Each entry adds its count to both sender and receiver, so a player's total covers
            // passes made and received.
            matrixCountMap[it.to] = ((matrixCountMap[it.to] ?: 0) + it.count)
            matrixCountMap[it.from] = ((matrixCountMap[it.from] ?: 0) + it.count)
        }

        if (selectedPlayerKey == personPosition.personKey) {
            // For the selected player, the selected player's own total is excluded from the
            // maximum. A missing maximum falls back to 1.
            maxCount = matrixCountMap.filterKeys { it != selectedPlayerKey}.values.maxOrNull()?.toFloat() ?: 1f
        }
        else {
            maxCount = matrixCountMap.values.maxOrNull()?.toFloat() ?: 1f
        }

        val range = maximumPlayerScale - minimumPlayerScale

        personPositions.forEach { position ->
            val lambdaValue = matrixCountMap[position.personKey] ?: 0
            // Example: a maximum of 40 and a player total of 10 give 0.65 + 0.25 × 0.7 = 0.825.
            // The busiest player reaches 1.35, and players with no passes get 0.65.
            positions[position.personKey] = (minimumPlayerScale + ((lambdaValue / maxCount) * range))

        }

        if (selectedPlayerKey == personPosition.personKey) {
            // The selected player is always drawn at the base size, whatever their pass volume.
            positions[personPosition.personKey] = 1f
        }

        return positions
    }

    private var clickX = 0
    private var clickY = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Handle touch event
        super.onTouchEvent(event)

        // Only the down event records the tap point and runs selection. Returning true keeps the
        // rest of the gesture with this view.
        if (event.action == MotionEvent.ACTION_DOWN) {
            clickX = event.x.toInt()
            clickY = event.y.toInt()
            // Handle click event
            performClick()
        }

        postInvalidate()

        return true
    }

    override fun performClick(): Boolean {
        super.performClick()

        personPositions.forEach { position ->

            // Position
            val fXP = position.widthOnField
            // Drawing uses heightOnField directly on a canvas the base view flips, so the touch
            // test inverts y to match screen coordinates.
            val fYP = 100 - position.heightOnField // Field is drawn flipped vertically

            val fX = actualFieldWidth * fXP /100f + startOfField
            val fY = height*fYP /100f

            val distance = sqrt( (clickX - fX).toDouble().pow(2.0) + (clickY - fY).toDouble().pow(2.0) );

            // The hit test uses the unscaled playerRadius, not the scaled circle size. The loop
            // also continues after a hit, so overlapping circles can each toggle.
            if (distance < playerRadius) {
                if (position.personKey == selectedPlayerKey) {
                    // Tapping the selected player again clears the selection and returns to the
                    // team view. Tapping any other player selects that player.
                    onTeamShowP(false)
                    selectedPlayerKey = null
                }
                else {
                    onTeamShowP(true)
                    selectedPlayerKey = position.personKey
                }
                postInvalidate()
            }
        }

        return true
    }
}
