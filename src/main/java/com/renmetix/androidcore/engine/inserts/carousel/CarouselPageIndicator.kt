/*
 * Draws a row of page indicators over the bottom of a horizontal carousel RecyclerView, as either
 * stretched lines or small dots, with the current page highlighted. Each frame, onDrawOver lays
 * out the row, paints every indicator in the inactive color, then reads the first visible item's
 * scroll offset to paint the active one. During a swipe, the highlight moves toward the next page.
 * One Paint is shared by both draw passes, so each pass sets its color before drawing. Calling
 * updateStyle first applies the colors, the indicator type and the sizes from a CarouselStyle.
 */
package com.renmetix.androidcore.engine.inserts.carousel

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselPageIndicator(private val resources: Resources) : RecyclerView.ItemDecoration() {
    private val interpolator = AccelerateDecelerateInterpolator()
    private var paint: Paint = Paint()
    private var colorActive: Int = Color.WHITE
    /**
     * ARGB color int for pages that are not active; it stays in use when a style gives no inactive
     * color.
     */
    private var colorInactive = 0x66FFFFFF

    /**
     * Height in pixels of the band at the bottom of the parent; the indicators are drawn along its
     * vertical middle.
     */
    private val indicatorHeight = getDp(36)
    private var indicatorStrokeWidth = getDp(2)
    private var indicatorItemLength = getDp(8)
    private var indicatorItemPadding = getDp(3)

    /**
     * Converts dp to pixels with the display density, e.g. 8 dp at density 2.0 gives 16f.
     */
    private fun getDp(dp: Int): Float {
        return dp * resources.displayMetrics.density
    }

    private var pageControlType: CarouselPageControlType = CarouselPageControlType.LINES

    init {
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = indicatorStrokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    /**
     * Replaces the default sizes: padding goes from 3 dp to 8 dp. Lines get a 3 dp stroke-only
     * paint, and dots get a filled 2 dp paint.
     */
    fun updateStyle(carouselStyle: CarouselStyle) {
        colorActive = carouselStyle.themeColor
        colorInactive = carouselStyle.pageControlInactiveColor ?: colorInactive
        pageControlType = carouselStyle.pageControlType

        indicatorItemPadding = getDp(8)
        indicatorItemLength = getDp(8)
        indicatorStrokeWidth =
            getDp(if (pageControlType == CarouselPageControlType.LINES) 3 else 2)
        paint.strokeWidth = indicatorStrokeWidth
        paint.style = if (pageControlType == CarouselPageControlType.LINES) {
            Paint.Style.STROKE
        } else {
            Paint.Style.FILL_AND_STROKE
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Requires an adapter to be set on the RecyclerView, or this throws.
        val itemCount = parent.adapter!!.itemCount

        // you can't indicate just one position
        if (itemCount <= 1) {
            return
        }

        // center horizontally, calculate width and subtract half from center
        val totalPadding =
            indicatorItemPadding * Math.max(0, itemCount - 1)

        // In LINES mode the length is recomputed on every draw, so the lines fill the width minus
        // the gaps and a 16 dp margin on each side. Example at density 2 with width 1080 and 4
        // items: the padding is 3 gaps of 16, so 48; the length is (1080 - 48 - 64) / 4 = 242; the
        // total width is 1016; the row starts at x = 32.
        if (pageControlType == CarouselPageControlType.LINES) {
            indicatorItemLength =
                (parent.width - totalPadding - getDp(32)) / itemCount
        }
        val indicatorTotalWidth: Float =
            totalPadding + indicatorItemLength * itemCount
        val indicatorStartX: Float =
            (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY: Float = (parent.height - indicatorHeight / 2f)

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager

        // find offset of active page (if the user is scrolling)
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }
        val activeChild =
            layoutManager.findViewByPosition(activePosition)
        // Assumes the view for that position is laid out, or this throws.
        val left = activeChild!!.left
        val width = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress =
            interpolator.getInterpolation(left * -1 / width.toFloat())

        drawHighlights(
            c,
            indicatorStartX,
            indicatorPosY,
            activePosition,
            progress,
            itemCount
        )
    }

    /**
     * Dots are centred on each slot's start x with radius half the item length; lines span from
     * start to start + length.
     */
    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        paint.color = colorInactive

        // width of item indicator including padding
        val itemWidth = indicatorItemLength + indicatorItemPadding
        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw the line for every item
            if (pageControlType == CarouselPageControlType.LINES) {
                c.drawLine(
                    start,
                    indicatorPosY,
                    start + indicatorItemLength,
                    indicatorPosY,
                    paint
                )
            } else {
                c.drawCircle(
                    start,
                    indicatorPosY,
                    indicatorItemLength / 2,
                    paint
                )
            }
            // Each step is one indicator length plus one gap.
            start += itemWidth
        }
    }

    private fun drawHighlights(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float,
        itemCount: Int
    ) {
        paint.color = colorActive

        // width of item indicator including padding
        val itemWidth: Float = indicatorItemLength + indicatorItemPadding
        // Exactly 0 means the page has settled, so one full highlight is drawn at the active slot.
        if (progress == 0f) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            if (pageControlType == CarouselPageControlType.LINES) {
                c.drawLine(
                    highlightStart,
                    indicatorPosY,
                    highlightStart + indicatorItemLength,
                    indicatorPosY,
                    paint
                )
            } else {
                c.drawCircle(
                    highlightStart,
                    indicatorPosY,
                    indicatorItemLength / 2,
                    paint
                )
            }
        } else {
            // The active highlight is cut from its left by the same amount that is then drawn from
            // the left of the next slot, so the highlight appears to flow into the next page. Dots
            // are shifted right instead, and only one dot is drawn.
            var highlightStart = indicatorStartX + highlightPosition * itemWidth

            // calculate partial highlight
            val partialLength: Float = indicatorItemLength * progress

            // draw the cut off highlight
            if (pageControlType == CarouselPageControlType.LINES) {
                c.drawLine(
                    highlightStart + partialLength,
                    indicatorPosY,
                    highlightStart + indicatorItemLength,
                    indicatorPosY,
                    paint
                )
            } else {
                c.drawCircle(
                    highlightStart + partialLength,
                    indicatorPosY,
                    indicatorItemLength / 2,
                    paint
                )
            }

            // draw highlight for next item if there is one
            if (pageControlType == CarouselPageControlType.LINES && highlightPosition < itemCount - 1) {
                // Skipped on the last page, which has no next slot.
                highlightStart += itemWidth
                c.drawLine(
                    highlightStart,
                    indicatorPosY,
                    highlightStart + partialLength,
                    indicatorPosY,
                    paint
                )
            }
        }
    }
}
