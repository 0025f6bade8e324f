/*
 * Style for the login button, identified by its component name, whose text and background
 * properties map onto shared theme properties.
 */
package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

class LoginButtonStyle(
        context: Context,
        parameters: Map<String, Any>?
) : Style(context, parameters) {
    override val name: StyleableComponentName
        get() = StyleableComponentName.LOGIN_BUTTON

    /**
     * Maps text color to the light text color property and background color to the theme color
     * property.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
        return mapOf(
                StyleProperty.TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
                StyleProperty.BACKGROUND_COLOR to StyleProperty.THEME_COLOR
        )
    }
}
