/*
 * Styles system message rows by reusing MessageRowStyle with two property mappings and a body font
 * of 12 in place of the base class's 14.
 */
package com.renmetix.androidcore.grid.messenger.messages

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.Theme

class SystemMessageRowStyle(context: Context,
                            fixedData: Map<String, Any?>?,
                            fixedTheme: Theme?
) : MessageRowStyle(context, fixedData, fixedTheme) {

    /**
     * Maps body text color to the light text color and text background color to the title text
     * color.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> =
        mapOf(
            StyleProperty.BODY_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
            StyleProperty.TEXT_BACKGROUND_COLOR to StyleProperty.TITLE_TEXT_COLOR,
        )

    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> =
        mapOf(
            StyleProperty.BODY_FONT to FontSizeValues.withNormalSize(12.0f),
        )

}
