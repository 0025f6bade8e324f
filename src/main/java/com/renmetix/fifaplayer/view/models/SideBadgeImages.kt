/*
 * Holds the left and right side badge drawables, together with the frame size each is shown at.
 */
package com.renmetix.fifaplayer.view.models

import android.widget.FrameLayout
import androidx.annotation.DrawableRes

data class SideBadgeImages(
    @DrawableRes val sideBadgeLeft: Int,
    @DrawableRes val sideBadgeRight: Int,
    val leftLayoutParams: FrameLayout.LayoutParams,
    val rightLayoutParams: FrameLayout.LayoutParams,
)
