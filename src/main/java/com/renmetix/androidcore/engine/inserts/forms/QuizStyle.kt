/*
 * Holds the colors and text styles used by quiz screens: header, answer alternatives, result
 * boxes, progress bar and footer buttons. createPropertyMap ties each quiz-specific property to a
 * general theme property, and createFontSizeMap supplies font sizes. The public properties either
 * combine a font property with a color property through getTextStyle or read a single color
 * through getColor. Some are getters that resolve on every read, while others are plain vals
 * resolved once during construction.
 */
package com.renmetix.androidcore.engine.inserts.forms

import android.graphics.Color
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.TextStyle

class QuizStyle(context: Context,
                fixedData: Map<String, Any?>?) : NavigationControlStyle(context, fixedData) {
    override val name = StyleableComponentName.QUIZ

    /**
     * Several quiz properties share one theme source. The header background, the selected answer
     * background and the alternative text color all come from ALTERNATIVE_THEME_COLOR. Four text
     * colors come from LIGHT_TEXT_COLOR, and five fonts come from TITLE_FONT.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
        return mapOf(
            Pair(StyleProperty.HEADER_BACKGROUND_COLOR, StyleProperty.ALTERNATIVE_THEME_COLOR),
            Pair(StyleProperty.HEADER_BACKGROUND_TITLE_FONT, StyleProperty.TITLE_FONT),
            Pair(StyleProperty.HEADER_BACKGROUND_BODY_FONT, StyleProperty.TITLE_FONT),
            Pair(StyleProperty.FOOTER_BUTTON_BACKGROUND_COLOR, StyleProperty.THEME_COLOR),
            Pair(StyleProperty.FOOTER_BUTTON_TEXT_COLOR, StyleProperty.LIGHT_TEXT_COLOR),
            Pair(StyleProperty.HEADER_BACKGROUND_TEXT_COLOR, StyleProperty.LIGHT_TEXT_COLOR),
            Pair(StyleProperty.SELECTED_ALTERNATIVE_TEXT_COLOR, StyleProperty.LIGHT_TEXT_COLOR),
            Pair(StyleProperty.SELECTED_ANSWER_BACKGROUND_COLOR, StyleProperty.ALTERNATIVE_THEME_COLOR),
            Pair(StyleProperty.ANSWER_BACKGROUND_COLOR, StyleProperty.TEXT_BACKGROUND_COLOR),
            Pair(StyleProperty.ALTERNATIVE_TEXT_COLOR, StyleProperty.ALTERNATIVE_THEME_COLOR),
            Pair(StyleProperty.SELECTED_RESULT_TEXT_COLOR, StyleProperty.LIGHT_TEXT_COLOR),
            Pair(StyleProperty.RESULT_TEXT_COLOR, StyleProperty.BODY_TEXT_COLOR),
            Pair(StyleProperty.EXPLANATION_TITLE_FONT, StyleProperty.TITLE_FONT),
            Pair(StyleProperty.PROGRESSBAR_TITLE_FONT, StyleProperty.TITLE_FONT),
            Pair(StyleProperty.FOOTER_BUTTON_FONT, StyleProperty.TITLE_FONT)

        )
    }

    /**
     * Each value is a normal size passed to FontSizeValues.withNormalSize. The selected and
     * unselected variants of the result font (15) and the result count font (40) get equal sizes,
     * so size does not distinguish them.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(
            Pair(StyleProperty.HEADER_BACKGROUND_TITLE_FONT, FontSizeValues.withNormalSize(34f)),
            Pair(StyleProperty.HEADER_BACKGROUND_BODY_FONT, FontSizeValues.withNormalSize(20f)),
            Pair(StyleProperty.RESULT_TITLE_FONT, FontSizeValues.withNormalSize(17f)),
            Pair(StyleProperty.EXPLANATION_TITLE_FONT, FontSizeValues.withNormalSize(11f)),
            Pair(StyleProperty.RESULT_FONT, FontSizeValues.withNormalSize(15f)),
            Pair(StyleProperty.SELECTED_RESULT_FONT, FontSizeValues.withNormalSize(15f)),
            Pair(StyleProperty.BODY_FONT, FontSizeValues.withNormalSize(15f)),
            Pair(StyleProperty.RESULT_COUNT_FONT, FontSizeValues.withNormalSize(40f)),
            Pair(StyleProperty.SELECTED_RESULT_COUNT_FONT, FontSizeValues.withNormalSize(40f)),
            Pair(StyleProperty.PROGRESSBAR_TITLE_FONT, FontSizeValues.withNormalSize(13f)),
            Pair(StyleProperty.FOOTER_BUTTON_FONT, FontSizeValues.withNormalSize(13f))
        )
    }

    val headerBackgroundTitleTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.HEADER_BACKGROUND_TITLE_FONT, StyleProperty.HEADER_BACKGROUND_TEXT_COLOR)

    val headerBackgroundBodyTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.HEADER_BACKGROUND_BODY_FONT, StyleProperty.HEADER_BACKGROUND_TEXT_COLOR)

    /**
     * Progress bar text shares the header's text color rather than having a color property of its
     * own.
     */
    val progressBarTitleTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.PROGRESSBAR_TITLE_FONT, StyleProperty.HEADER_BACKGROUND_TEXT_COLOR)

    /**
     * Result titles and explanation titles both take ALTERNATIVE_TEXT_COLOR, which the property
     * map ties to ALTERNATIVE_THEME_COLOR.
     */
    val resultTitleTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.RESULT_TITLE_FONT, StyleProperty.ALTERNATIVE_TEXT_COLOR)

    val explanationTitleTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.EXPLANATION_TITLE_FONT, StyleProperty.ALTERNATIVE_TEXT_COLOR)

    val selectedResultTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.SELECTED_RESULT_FONT, StyleProperty.SELECTED_RESULT_TEXT_COLOR)

    val resultTextStyle: TextStyle
        get() = getTextStyle(StyleProperty.RESULT_FONT, StyleProperty.RESULT_TEXT_COLOR)

    /**
     * Unlike the getters above, this and the following vals are resolved once while the object is
     * constructed, after the superclass constructor has run. Their values then stay fixed for the
     * object's life.
     */
    val selectedResultCountTextStyle: TextStyle =
        getTextStyle(StyleProperty.SELECTED_RESULT_COUNT_FONT, StyleProperty.SELECTED_RESULT_TEXT_COLOR)

    val resultCountTextStyle: TextStyle =
        getTextStyle(StyleProperty.RESULT_COUNT_FONT, StyleProperty.RESULT_TEXT_COLOR)


    // Colors
    val headerBackgroundColor = getColor(StyleProperty.HEADER_BACKGROUND_COLOR)
    /**
     * Per the property map, selected answers use the alternative theme color and unselected ones
     * use the text background color.
     */
    val selectedAnswerBackgroundColor = getColor(StyleProperty.SELECTED_ANSWER_BACKGROUND_COLOR)
    val answerBackgroundColor = getColor(StyleProperty.ANSWER_BACKGROUND_COLOR)
    val selectedAlternativeTextColor = getColor(StyleProperty.SELECTED_ALTERNATIVE_TEXT_COLOR)
    val alternativeTextColor = getColor(StyleProperty.ALTERNATIVE_TEXT_COLOR)
    val resultTextColor = getColor(StyleProperty.RESULT_TEXT_COLOR)
    val selectedResultTextColor = getColor(StyleProperty.SELECTED_RESULT_TEXT_COLOR)
    val footerButtonBackgroundColor = getColor(StyleProperty.FOOTER_BUTTON_BACKGROUND_COLOR)
    val footerButtonTextColor = getColor(StyleProperty.FOOTER_BUTTON_TEXT_COLOR)

    // Fonts
    val buttonTextStyle: TextStyle =
        getTextStyle(StyleProperty.FOOTER_BUTTON_FONT, StyleProperty.FOOTER_BUTTON_TEXT_COLOR)

    /**
     * Resolves the same property as footerButtonBackgroundColor.
     */
    val buttonBackgroundColor = getColor(StyleProperty.FOOTER_BUTTON_BACKGROUND_COLOR)
    val disabledButtonBackgroundColor = getColor(StyleProperty.DISABLED_COLOR)
    /**
     * A fixed white that is not taken from the theme, so no property mapping affects it.
     */
    val resultBoxBorderColor = Color.WHITE

}
