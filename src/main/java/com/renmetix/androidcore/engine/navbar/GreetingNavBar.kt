/*
 * Custom navigation bar that inflates the greeting layout and pairs a welcome bar button with a
 * style. That style's name label uses the title font and the top bar text color, and it has its
 * own font size table.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renmetix.androidcore.R
import com.renmetix.androidcore.databinding.GreetingNavBarBinding
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.TextStyle

class GreetingNavBar(context: Context) : com.renmetix.androidcore.engine.navbar.CustomNavBar() {
    val welcomeBar = BarButton.WelcomeBar(context)
    val style = object : WelcomeBarButtonStyle(context) {
        override val nameLabelTextStyle: TextStyle
            get() = getTextStyle(
                    StyleProperty.TITLE_FONT,
                    StyleProperty.TOP_BAR_TEXT_COLOR
            )

        // Replaces the inherited font size map with entries for the body and title fonts only,
        // each with three sizes, such as 32, 38 and 48 for the title font.
        override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
            return mapOf(
                    StyleProperty.BODY_FONT to FontSizeValues(10f, 14f, 16f),
                    StyleProperty.TITLE_FONT to FontSizeValues(32f, 38f, 48f)
            )
        }
    }

    override val layoutResource: Int
        get() = R.layout.greeting_nav_bar

    override fun getBinding(inflater: LayoutInflater, view: ViewGroup): GreetingNavBarBinding {
        // Passing true attaches the inflated layout to the given parent right away, so callers
        // must not add it again.
        return DataBindingUtil.inflate(inflater, layoutResource, view, true)
    }
}
