package com.renmetix.fifaplayer.components

import android.content.Context
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.renmetix.fifaplayer.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max

/**
 * The player photo: drawn larger than the view and moved against the device's tilt, read from the
 * rotation-vector sensor while registered.
 * Attributes: intensity (how much larger than the view the image is drawn), scaledIntensity (the
 * intensity multiplies the scale that fills the view, instead of standing alone), tiltSensitivity
 * (how far a tilt moves the image) and forwardTiltOffset (the forward tilt, in half turns, at which
 * the image is centred).
 */
class ParallaxImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var intensity = 1.2f
    private var scaledIntensity = true
    private var tiltSensitivity = 2f
    private var forwardTiltOffset = 0.3f
    private var minimumMovedPixels = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ParallaxImageView)
            intensity = a.getFloat(R.styleable.ParallaxImageView_intensity, intensity)
            scaledIntensity = a.getBoolean(R.styleable.ParallaxImageView_scaledIntensity, scaledIntensity)
            tiltSensitivity = a.getFloat(R.styleable.ParallaxImageView_tiltSensitivity, tiltSensitivity)
            forwardTiltOffset = a.getFloat(R.styleable.ParallaxImageView_forwardTiltOffset, forwardTiltOffset)
            a.recycle()
        }
        scaleType = ScaleType.MATRIX
    }

    /** Tilts smaller than this many pixels of movement leave the image where it is. */
    fun setMinimumMovedPixelsToUpdate(pixels: Int) {
        minimumMovedPixels = pixels.toFloat()
    }

    fun registerSensorListener() {
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) ?: return
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun unregisterSensorListener() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values)
        SensorManager.getOrientation(rotation, orientation)
        // Roll moves the image sideways and pitch up and down, each as a share of a half turn.
        val x = (orientation[2] / PI.toFloat() * tiltSensitivity).coerceIn(-1f, 1f)
        val y = ((orientation[1] / PI.toFloat() + forwardTiltOffset) * tiltSensitivity).coerceIn(-1f, 1f)
        setTilt(x, y)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix()
    }

    /** Moves the image by x and y, each from -1 (one edge) to 1 (the other). */
    private fun setTilt(x: Float, y: Float) {
        val (rangeX, rangeY) = scaledSize().let { (w, h) -> (w - width) / 2 to (h - height) / 2 }
        val newX = x * rangeX
        val newY = y * rangeY
        if (abs(newX - offsetX) < minimumMovedPixels && abs(newY - offsetY) < minimumMovedPixels) return
        offsetX = newX
        offsetY = newY
        updateMatrix()
    }

    private fun scaledSize(): Pair<Float, Float> {
        val d = drawable ?: return width.toFloat() to height.toFloat()
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return width.toFloat() to height.toFloat()
        val fill = max(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        val scale = if (scaledIntensity) fill * intensity else max(fill, intensity)
        return d.intrinsicWidth * scale to d.intrinsicHeight * scale
    }

    private fun updateMatrix() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0) return
        val (w, h) = scaledSize()
        imageMatrix = Matrix().apply {
            setScale(w / d.intrinsicWidth, h / d.intrinsicHeight)
            postTranslate((width - w) / 2 + offsetX, (height - h) / 2 + offsetY)
        }
    }
}
