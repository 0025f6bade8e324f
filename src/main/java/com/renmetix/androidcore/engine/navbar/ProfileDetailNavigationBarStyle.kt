/*
 * Gives a collapsible navigation bar fixed values: 350 height, an upward gradient, white icons and
 * a white expanded title with a small appearance and a 42 bottom margin. The bar color follows the
 * theme color.
 */
package com.renmetix.androidcore.engine.navbar

import android.graphics.Color
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.GradientDirection
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.TextStyle

class ProfileDetailNavigationBarStyle(context: Context) : CollapsibleNavigationBarStyle(context) {

    override val height: Int = 350
    override val gradientDirection: GradientDirection = GradientDirection.UP
    override val barColor: Int
        get() = themeColor
    override val iconColor: Int = Color.WHITE
    /**
     * Keeps both the typeface and the size from FONT, but colors the text with expandedTitleColor
     * rather than a style color.
     */
    override val barTextStyle: TextStyle
        get() = getFont(StyleProperty.FONT).let { (typeface, size) ->
            TextStyle(typeface, expandedTitleColor, size)
        }

    /**
     * Only the BODY_FONT typeface is used. The size is fixed at 14 whatever the style data says.
     */
    val subTitleTextStyle: TextStyle
        get() = getFont(StyleProperty.BODY_FONT).let { (typeface, _) ->
            TextStyle(typeface, expandedTitleColor, 14f)
        }

    override val expandedTitleTextAppearance: Int = R.style.ExpandedTitleSmall
    override val expandedTitleColor: Int = Color.WHITE

    override val expandedTitleBottomMargin: Int? = 42
}
