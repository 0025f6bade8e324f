/*
 * Sizes a circle from a dp radius and paints it twice on each draw, fill first and then the ring
 * over its edge. Alpha and colour filter go to both paints, so fill and ring always change
 * together.
 */
package com.renmetix.fifaplayer.view.widgets

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A circle of the given radius in dp, filled with fill and ringed with stroke, centred in its
 * bounds: the radar's series buttons and their backgrounds.
 */
class CircleView(fill: Int, stroke: Int, private val size: Float) : Drawable() {

    /**
     * System density, not a context's, turns dp into pixels for both the radius and the ring
     * width.
     */
    private val density = Resources.getSystem().displayMetrics.density

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = fill
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = stroke
        style = Paint.Style.STROKE
        strokeWidth = density
    }

    override fun draw(canvas: Canvas) {
        // Radius is the dp size in pixels, capped at half the shorter side of the bounds: size 10
        // at density 2 in 30x50 bounds gives min(20, 15) = 15.
        val radius = minOf(size * density, minOf(bounds.width(), bounds.height()) / 2f)
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, fillPaint)
        // Pulling the ring in by half its stroke width keeps the whole line inside the fill's
        // edge, so it is not cut off at the bounds.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius - density / 2, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
    }

    /**
     * Always translucent, because the corners around the circle stay transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
