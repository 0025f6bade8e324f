/*
 * Tool bar style built on `BarStyle` that pairs the generic bar and icon color properties with
 * tool-bar-specific ones.
 */
package com.renmetix.androidcore.engine.styling

import com.renmetix.androidcore.engine.context.Context

open class ToolBarStyle(context: Context, fixedData: Map<String, Any?>?, fixedTheme: Theme?) : BarStyle(context, fixedData, fixedTheme) {
    override val name : StyleableComponentName = StyleableComponentName.TOOL_BAR

    /**
     * Keys are generic properties; values are the tool bar properties paired with them.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
        return mutableMapOf<StyleProperty, StyleProperty>().apply {
            // BAR_COLOR
            plusAssign(StyleProperty.BAR_COLOR to StyleProperty.TOOL_BAR_COLOR)

            // ICON_COLOR
            plusAssign(StyleProperty.ICON_COLOR to StyleProperty.TOOL_BAR_ICON_COLOR)
        }.toMap()
    }
}
