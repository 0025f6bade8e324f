/*
 * A Glide bitmap transformation that clips an image to a square with slightly bowed edges and
 * draws a white outline around it. transform creates a pooled bitmap of the same size as the
 * source and copies its density. drawRect then fills the curved path with the source pixels and
 * strokes it in white.
 */
package com.renmetix.fifaplayer.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * A [BitmapTransformation] which circles the image canvas in white.
 */
class RoundedLinesTransformation : BitmapTransformation() {

    /**
     * Also used as the inset from each edge, so the stroke and the bulge stay inside the bitmap.
     */
    private val strokeSize = 4f

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // The output keeps the source size; outWidth and outHeight are not used.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)

        setCanvasBitmapDensity(toTransform, bitmap)

        val canvas = Canvas(bitmap)

        val paintStroke = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            strokeWidth = strokeSize
            style = Paint.Style.STROKE
            color = Color.WHITE
        }

        val paint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            // With CLAMP tiling, the shader paints the source pixels at the same coordinates, so
            // filling the path crops the image to its shape.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        drawRect(canvas, paintStroke, paint, width, height)
        return bitmap
    }

    private fun drawRect(canvas: Canvas, paintStroke: Paint, paint: Paint, width: Int, height: Int) {
        val padding = strokeSize.toInt()
        val squareRect = Rect(padding, padding, width - padding, height - padding)
        val x = width / 2f
        val y = height / 2f
        // A quadratic curve reaches half its control offset at its midpoint. With width 200,
        // factor is 7, so each edge bows 3.5 px outward, within the 4 px inset.
        val factor = width * 0.035f

        val path = Path()

        path.moveTo(squareRect.left.toFloat(), squareRect.top.toFloat())
        path.quadTo(x, squareRect.top - factor, squareRect.right.toFloat(), squareRect.top.toFloat())
        path.quadTo(squareRect.right + factor, y, squareRect.right.toFloat(), squareRect.bottom.toFloat());
        path.quadTo(x, squareRect.bottom + factor, squareRect.left.toFloat(), squareRect.bottom.toFloat())
        path.quadTo(squareRect.left - factor, y, squareRect.left.toFloat(), squareRect.top.toFloat())

        // The fill is drawn first, so the white stroke lies on top of the image edge.
        canvas.drawPath(path, paint)
        canvas.drawPath(path, paintStroke)
    }

    private fun setCanvasBitmapDensity(toTransform: Bitmap, canvasBitmap: Bitmap) {
        canvasBitmap.density = toTransform.density
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // do nothing.
    }

}
