/*
 * Describes the two share image formats. Each one fixes the canvas size, the heights of the top
 * and bottom content areas, a label with its string resource, and the side badge drawables with
 * their sizes.
 */
package com.renmetix.fifaplayer.view.models

import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.renmetix.fifaplayer.R

/**
 * These are classes rather than objects, so each instance builds its own new LayoutParams.
 */
sealed class ShareResolution(
    val label: String,
    @StringRes val subLabel: Int,
    val parameters: FrameLayout.LayoutParams,
    val topContentHeight: Int,
    val bottomContentHeight: Int,
    val sideBadgeImages: SideBadgeImages,
) {
    /**
     * 1080 minus 224 top and 256 bottom leaves 600, the height both side badges use.
     */
    class SquareResolution : ShareResolution(
        label = "Square",
        subLabel = R.string.resolution_1_1,
        parameters = FrameLayout.LayoutParams(1080, 1080),
        topContentHeight = 224,
        bottomContentHeight = 256,
        sideBadgeImages = SideBadgeImages(
            sideBadgeLeft = R.drawable.social_side_left_small,
            sideBadgeRight = R.drawable.social_side_right_small,
            leftLayoutParams = FrameLayout.LayoutParams(211, 600),
            rightLayoutParams = FrameLayout.LayoutParams(162, 600),
        )
    )

    /**
     * 1920 minus 512 top and 512 bottom leaves 896, the height both side badges use.
     */
    class StoryResolution : ShareResolution(
        label = "Story",
        subLabel = R.string.resolution_9_16,
        parameters = FrameLayout.LayoutParams(1080, 1920),
        topContentHeight = 512,
        bottomContentHeight = 512,
        sideBadgeImages = SideBadgeImages(
            sideBadgeLeft = R.drawable.social_side_left_large,
            sideBadgeRight = R.drawable.social_side_right_large,
            leftLayoutParams = FrameLayout.LayoutParams(335, 896),
            rightLayoutParams = FrameLayout.LayoutParams(167, 896),
        )
    )
}
