/*
 * Lists five colour themes for shared images. Each gives a primary, a secondary and a text colour
 * resource, plus vertical and horizontal gradient line drawables.
 */
package com.renmetix.fifaplayer.view.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.renmetix.fifaplayer.R

/**
 * In every entry the gradient drawables are the ones named after the secondary colour; for
 * example, BurgundyMagenta uses the magenta gradients.
 */
enum class SharingColorPair(
    @ColorRes val primaryColor: Int,
    @ColorRes val secondaryColor: Int,
    @ColorRes val textColor: Int,
    @DrawableRes val verticalLine: Int,
    @DrawableRes val horizontalLine: Int,
) {
    /**
     * White text here, and in every entry except TurquoisePurple, comes from the core module's R,
     * not this app's.
     */
    BurgundyMagenta(
        primaryColor = R.color.qatari_burgundy,
        secondaryColor = R.color.victory_magenta,
        textColor = com.renmetix.androidcore.R.color.white,
        verticalLine = R.drawable.magenta_gradient_vertical,
        horizontalLine = R.drawable.magenta_gradient_horizontal,
    ),
    PurpleOrange(
        primaryColor = R.color.passion_purple,
        secondaryColor = R.color.rivalry_orange,
        textColor = com.renmetix.androidcore.R.color.white,
        verticalLine = R.drawable.orange_gradient_vertical,
        horizontalLine = R.drawable.orange_gradient_horizontal,
    ),
    /**
     * This is the only entry with non-white text, and it reuses passion_purple, its own secondary
     * colour.
     */
    TurquoisePurple(
        primaryColor = R.color.talent_turquoise,
        secondaryColor = R.color.passion_purple,
        textColor = R.color.passion_purple,
        verticalLine = R.drawable.purple_gradient_vertical,
        horizontalLine = R.drawable.purple_gradient_horizontal,
    ),
    MagentaBurgundy(
        primaryColor = R.color.victory_magenta,
        secondaryColor = R.color.qatari_burgundy,
        textColor = com.renmetix.androidcore.R.color.white,
        verticalLine = R.drawable.burgundy_gradient_vertical,
        horizontalLine = R.drawable.burgundy_gradient_horizontal,
    ),
    /**
     * Shares MagentaBurgundy's secondary colour and burgundy lines, differing only in its primary
     * colour.
     */
    OrangeBurgundy(
        primaryColor = R.color.rivalry_orange,
        secondaryColor = R.color.qatari_burgundy,
        textColor = com.renmetix.androidcore.R.color.white,
        verticalLine = R.drawable.burgundy_gradient_vertical,
        horizontalLine = R.drawable.burgundy_gradient_horizontal,
    ),
    ;
}
