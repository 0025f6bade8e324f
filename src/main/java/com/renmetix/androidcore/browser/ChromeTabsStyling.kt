package com.renmetix.androidcore.browser

import android.app.Activity
import android.graphics.Color
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Applies app styling to a [CustomTabsIntent.Builder].
 *
 * @param activity the [Activity] from which the builder is being launched.
 * @return the builder, enabling chaining.
 */
@Suppress("UNUSED")
fun CustomTabsIntent.Builder.applyAppStyling(activity: Activity): CustomTabsIntent.Builder =
  apply {
    // Matches the toolbar to the launching window's status bar colour.
    setToolbarColor(activity.window.statusBarColor)
    setSecondaryToolbarColor(Color.RED)
    // Keeps links from opening as instant apps, so they stay in the tab.
    setInstantAppsEnabled(false)
  }
