/*
 * Styles a list header: it names itself LIST_HEADER, links the title text colour property to
 * THEME_COLOR, and gives the title font three sizes.
 */
package com.renmetix.androidcore.grid.styling

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme

open class ItemsListHeaderViewStyle(context: Context, fixedData: Map<String, Any?>?, fixedTheme: Theme?) : Style(context, fixedData, fixedTheme) {

    override val name: StyleableComponentName
        get() = StyleableComponentName.LIST_HEADER

    /**
     * Only the title text colour is mapped; any other property uses the base Style's handling.
     */
    override fun createPropertyMap() = mapOf(
        Pair(StyleProperty.TITLE_TEXT_COLOR, StyleProperty.THEME_COLOR)
    )

    override fun createFontSizeMap() = mapOf(
        Pair(StyleProperty.TITLE_FONT, FontSizeValues(12f, 14f, 16f))
    )
}
