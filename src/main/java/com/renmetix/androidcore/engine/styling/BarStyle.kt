package com.renmetix.androidcore.engine.styling

import android.content.res.ColorStateList

import com.renmetix.androidcore.engine.context.Context

abstract class BarStyle(
    context: Context,
    fixedData: Map<String, Any?>?,
    fixedTheme: Theme?
) : Style(context, fixedData, fixedTheme) {

    /**
     * Indicates whether the bar is transparent.
     */
    open val isTransparent: Boolean
        get() = getBool(StyleProperty.IS_TRANSPARENT) ?: false

    /**
     * The bar's background color.
     */
    open val barColor: Int
        get() = getColor(StyleProperty.BAR_COLOR)

    /**
     * The color used for the selected item.
     */
    open val iconColor: Int
        get() = getColor(StyleProperty.ICON_COLOR)

    /**
     * The color used for the unselected item.
     */
    open val unselectedIconColor: Int
        get() = getColor(StyleProperty.UNSELECTED_ICON_COLOR)

    /**
     * The text's font and color.
     */
    open val barTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.FONT, StyleProperty.TEXT_COLOR)

    /**
     * The item's color state list.
     */
    open val iconTintList: ColorStateList
        get() {
            // Order matters: a ColorStateList uses the first state set that matches, so the
            // checked entry must come before the unchecked one.
            val states = arrayOf(
                intArrayOf(
                    android.R.attr.state_checked
                ),
                intArrayOf(
                    -android.R.attr.state_checked
                )
            )

            // Colors pair with states by index: checked gets iconColor, unchecked gets
            // unselectedIconColor. A new list is built on each access.
            val colors = intArrayOf(
                iconColor,
                unselectedIconColor
            )

            return ColorStateList(states, colors)
        }

}
