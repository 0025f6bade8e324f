/*
 * Defines the settings header style: a Style built with null as its second argument, mapping the
 * title font to a normal size of 18 and the body font to 16 under the SETTINGS_HEADER component
 * name.
 */
package com.renmetix.androidcore.engine.table

import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme

class SettingsHeaderStyle(context: RootContext, theme: Theme) : Style(context, null, theme) {
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(
                StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(18f),
                StyleProperty.BODY_FONT to FontSizeValues.withNormalSize(16f)
        )
    }

    override val name: StyleableComponentName = StyleableComponentName.SETTINGS_HEADER
}
