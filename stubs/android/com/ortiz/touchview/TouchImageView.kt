// Stand-in for com.ortiz.touchview.TouchImageView (no registry serves it): an ImageView fitted to its bounds that
// zooms by pinch or double tap and pans while zoomed; its own OnTouchListener still gets every event.
package com.ortiz.touchview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    var maxZoom = 3f
    private val zoom = Matrix()
    private var fittedDrawable: Drawable? = null
    private var userTouchListener: OnTouchListener? = null

    val currentZoom: Float
        get() = FloatArray(9).also { zoom.getValues(it) }[Matrix.MSCALE_X]

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent) = performClick()

        // Jumps straight to the new zoom, while the library animates its double-tap zoom.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoomBy(if (currentZoom > 1f) 1f / currentZoom else maxZoom, e.x, e.y)
            return true
        }

        // Panning follows the finger only: unlike the library, no fling carries on after a quick
        // lift.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            zoom.postTranslate(-distanceX, -distanceY)
            updateMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        userTouchListener = l
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        userTouchListener?.onTouch(this, event)
        return true
    }

    fun resetZoom() {
        zoom.reset()
        updateMatrix()
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        val current = currentZoom
        // Pinch zoom stops hard at the limits, whereas the library lets a pinch overshoot them
        // briefly and eases back.
        val target = (current * factor).coerceIn(1f, maxZoom)
        zoom.postScale(target / current, target / current, focusX, focusY)
        updateMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        // A new image starts unzoomed.
        if (drawable !== fittedDrawable) {
            fittedDrawable = drawable
            zoom.reset()
        }
        updateMatrix()
        super.onDraw(canvas)
    }

    /** The image fitted and centred, then zoomed; panning stops where an edge of the image would come into view. */
    private fun updateMatrix() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val image = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        val m = Matrix()
        m.setRectToRect(image, RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        m.postConcat(zoom)
        m.mapRect(image)
        val dx = correction(image.left, image.right, width.toFloat())
        val dy = correction(image.top, image.bottom, height.toFloat())
        zoom.postTranslate(dx, dy)
        m.postTranslate(dx, dy)
        if (m != imageMatrix) imageMatrix = m
    }

    private fun correction(start: Float, end: Float, size: Float): Float = when {
        end - start <= size -> (size - (end - start)) / 2f - start
        start > 0f -> -start
        end < size -> size - end
        else -> 0f
    }
}
