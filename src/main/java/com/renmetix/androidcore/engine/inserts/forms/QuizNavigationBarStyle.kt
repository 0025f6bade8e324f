/*
 * Header bar styling for quiz screens: the header background, font, text and icon colors are tied
 * to general theme properties, and the header font gets a normal size of 17. The bar color and
 * text style are then read from those header properties.
 */
package com.renmetix.androidcore.engine.inserts.forms

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.TextStyle

class QuizNavigationBarStyle(context: Context) : NavigationBarStyle(context) {
    override val name = StyleableComponentName.QUIZ

    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(
            Pair(StyleProperty.HEADER_BACKGROUND_BODY_FONT, FontSizeValues.withNormalSize(17f))
        )
    }

    /**
     * Each quiz-specific key is paired with a general theme property. The header text and the icon
     * both use LIGHT_TEXT_COLOR, so they always share a color.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
        return mapOf(
            Pair(StyleProperty.HEADER_BACKGROUND_COLOR, StyleProperty.ALTERNATIVE_THEME_COLOR),
            Pair(StyleProperty.HEADER_BACKGROUND_BODY_FONT, StyleProperty.TITLE_FONT),
            Pair(StyleProperty.HEADER_BACKGROUND_TEXT_COLOR, StyleProperty.LIGHT_TEXT_COLOR),
            Pair(StyleProperty.ICON_COLOR, StyleProperty.LIGHT_TEXT_COLOR)
        )
    }

    /**
     * A getter, so the color is resolved on every read rather than stored.
     */
    override val barColor: Int
        get() = getColor(StyleProperty.HEADER_BACKGROUND_COLOR)

    override val barTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.HEADER_BACKGROUND_BODY_FONT, StyleProperty.HEADER_BACKGROUND_TEXT_COLOR)
}
