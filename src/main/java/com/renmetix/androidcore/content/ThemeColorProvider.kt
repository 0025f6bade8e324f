/*
 * Supplies a fixed theme color as an int, falling back to black if parsing throws.
 */
package com.renmetix.androidcore.content

import android.graphics.Color

internal object ThemeColorProvider : () -> Int {
    override fun invoke(): Int = runCatching {
        Color.parseColor("#4994CE")
    }.getOrDefault(Color.BLACK)
}
