/*
 * Colour ints for the status bar, top bar and bottom bar.
 */
package com.renmetix.androidcore.android

import androidx.annotation.ColorInt

data class WindowTheme(@ColorInt val statusBarColor: Int, @ColorInt val topBarColor: Int, @ColorInt val bottomBarColor: Int)
