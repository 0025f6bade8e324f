/*
 * Colour helpers that tint a bitmap, resolve a JSON colour entry that may hold separate light and
 * dark values, and composite a translucent colour over an opaque one. The functions share no
 * state.
 */
package com.renmetix.androidcore.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.json.valueAt
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A null colour returns the same bitmap; otherwise SRC_IN draws into a new ARGB_8888 copy that
 * keeps each pixel's alpha and swaps its colour for the tint.
 */
fun Bitmap.tintColor(color: Int?) = color?.let { tintColor ->
    Paint().apply { colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN) }
        .let { paint ->
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { tinted ->
                Canvas(tinted).drawBitmap(this, 0f, 0f, paint)
            }
        }
} ?: this

@JvmName("tintColorOf")
fun tintColor(bitmap: Bitmap, color: Int?) = bitmap.tintColor(color)

fun getDynamicColorValue(
    value: RawJsonValue,
    darkThemeEnabled: Boolean,
): String? {
    return value.cast(Map::class.java, false)?.let {
        val light = it.valueAt("light").cast(String::class.java, true)
        val dark = it.valueAt("dark").cast(String::class.java, true)
        // A map with neither usable entry yields null here and falls through to casting the whole
        // value to String.
        if (darkThemeEnabled && dark != null) dark else light
    } ?: value.cast(String::class.java, true)
}

fun blendColors(opaque: Int, transparent: Int): Int {
    val r0 = opaque shr 16 and 0xFF
    val r1 = transparent shr 16 and 0xFF
    val g0 = opaque shr 8 and 0xFF
    val g1 = transparent shr 8 and 0xFF
    val b0 = opaque and 0xFF
    val b1 = transparent and 0xFF
    // Weight of the overlay color, taken from its alpha; fully opaque counts as 1.0
    val alpha = transparent ushr 24
    // 255/256 would leave a trace of the base colour. Example: white under 0x80000000 gives a =
    // 0.5, so each channel is 127.5, which rounds to 128, giving 0xFF808080.
    val a = if (alpha == 255) 1.0f else alpha / 256.0f
    val inverse = 1.0f - a

    val r = min(255.0f, (r0 * inverse) + (r1 * a)).roundToInt()
    val g = min(255.0f, (g0 * inverse) + (g1 * a)).roundToInt()
    val b = min(255.0f, (b0 * inverse) + (b1 * a)).roundToInt()

    // The opaque colour's alpha is ignored, so the result is always fully opaque.
    return 0xFF000000.toInt() or (r shl 16) or (g shl 8) or b
}
