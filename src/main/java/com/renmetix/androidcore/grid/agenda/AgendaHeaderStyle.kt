/*
 * Styles agenda list headers on top of the generic list header style. DATE_FONT is mapped to
 * TITLE_FONT. Titles default to a normal size of 18 and bodies to 14. The title is hidden unless
 * SHOW_TITLE is set to true.
 */
package com.renmetix.androidcore.grid.agenda

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme
import com.renmetix.androidcore.grid.styling.ItemsListHeaderViewStyle

class AgendaHeaderStyle(context: Context, fixedData: Map<String, Any?>?, fixedTheme: Theme?): ItemsListHeaderViewStyle(context, fixedData, fixedTheme) {
    override val name: StyleableComponentName = StyleableComponentName.AGENDA_LIST_HEADER

    override fun createPropertyMap() =
            mapOf(
                    StyleProperty.DATE_FONT to StyleProperty.TITLE_FONT
            )

    override fun createFontSizeMap() =
            mapOf(
                    StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(18f),
                    StyleProperty.BODY_FONT to FontSizeValues.withNormalSize(14f)
            )

    /**
     * AgendaHeaderCellItem puts the weekday in the title, so by default only the formatted date in
     * the body shows.
     */
    override val showTitle: Boolean
        get() = getBool(StyleProperty.SHOW_TITLE) ?: false
}
