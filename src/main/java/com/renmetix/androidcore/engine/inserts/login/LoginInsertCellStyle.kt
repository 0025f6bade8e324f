/*
 * Style for login cells. It names the LOGIN_INSERT component, fixes the login button icon and
 * links its text colours to broader theme properties.
 */
package com.renmetix.androidcore.engine.inserts.login

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

class LoginInsertCellStyle(context: Context, fixedData: Map<String, Any?>?) :
    Style(context, fixedData, null) {
    override val name: StyleableComponentName
        get() { return StyleableComponentName.LOGIN_INSERT }

    /**
     * Always ACCOUNTS, whatever the style data says.
     */
    val loginButtonIcon: Icon? get() = Icon.ACCOUNTS

    /**
     * Maps title and body text colour to the light text colour and the text background to the
     * theme colour. LinkedHashMap keeps this insertion order.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty?> {
        val map: MutableMap<StyleProperty, StyleProperty?> = LinkedHashMap()
        map[StyleProperty.TITLE_TEXT_COLOR] = StyleProperty.LIGHT_TEXT_COLOR
        map[StyleProperty.BODY_TEXT_COLOR] = StyleProperty.LIGHT_TEXT_COLOR
        map[StyleProperty.TEXT_BACKGROUND_COLOR] = StyleProperty.THEME_COLOR

        return map
    }
}
