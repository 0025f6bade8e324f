package com.renmetix.fifaplayer.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.renmetix.fifaplayer.R

/**
 * The dot that marks the selected entry of a vertical tab: a filled circle in a soft glow of the
 * same colour, as large as the view allows.
 */
class GlowingCircle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val glowWidth = resources.displayMetrics.density * 4

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.yellow)
    }

    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.yellow)
        maskFilter = BlurMaskFilter(glowWidth, BlurMaskFilter.Blur.NORMAL)
    }

    init {
        // The blur needs software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, glowPaint)
        canvas.drawCircle(width / 2f, height / 2f, (radius - glowWidth).coerceAtLeast(radius / 2), dotPaint)
    }
}
