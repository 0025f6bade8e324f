/*
 * Converts the activity's display metrics to dp and posts a WindowSize on the bus at creation and
 * on every configuration change, also keeping the raw pixel width.
 */
package com.renmetix.androidcore.android

import android.app.Activity
import androidx.lifecycle.MutableLiveData

class WindowSizePublisher(private val bus: MutableLiveData<WindowSize>) {
    var imagesRequestSize: Int? = null

    fun onCreate(activity: Activity) = updateWindowSize(activity)

    fun onConfigurationChanged(activity: Activity) = updateWindowSize(activity)

    private fun updateWindowSize(activity: Activity) {
        val metrics = activity.resources.displayMetrics

        // Dividing by density gives dp; for example 1080 px at density 2.625 is 411.43, and adding
        // 0.5 then truncating gives 411.
        val widthInDp = pixelsToDimensionPixelSize(metrics.widthPixels / metrics.density)
        val heightInDp = pixelsToDimensionPixelSize(metrics.heightPixels / metrics.density)

        imagesRequestSize = metrics.widthPixels
        // Setting value directly, rather than posting it, must happen on the main thread.
        bus.value = WindowSize(widthInDp, heightInDp)
    }
}
