package com.renmetix.androidcore.android

/**
 * Size of the activity's window in dp.
 */
data class WindowSize(val width: Int, val height: Int)
