/*
 * Styles agenda lists as the AGENDA component with LIST as its parent. Each getter reads its style
 * property and falls back to a default: a gap of 1, right padding of 8, detail shown, and grouping
 * by day.
 */
package com.renmetix.androidcore.grid.agenda

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.grid.styling.ItemsListStyle

class AgendaStyle(context: Context, fixedData: Map<String, Any?>?): ItemsListStyle(context, fixedData) {

    override val name: StyleableComponentName
        get() = StyleableComponentName.AGENDA
    override val parentName: StyleableComponentName?
        get() = StyleableComponentName.LIST

    override val verticalGap: Float
        get() = getFloat(StyleProperty.VERTICAL_GAP) ?: 1f

    override val rightEdgePadding: Float
        get() = getFloat(StyleProperty.RIGHT_EDGE_PADDING) ?: 8f

    /**
     * A fresh AgendaHeaderStyle is built on every read and shares this style's context, fixedData
     * and fixedTheme. AgendaHeaderCellItem.createStyle returns it.
     */
    override val headerStyle: AgendaHeaderStyle
        get() = AgendaHeaderStyle(context, fixedData, fixedTheme)

    val showDetail: Boolean
        get() = getBool(StyleProperty.HAS_DETAIL) ?: true

    /**
     * A missing or unknown code falls back to DAY. AgendaHeaderCellItem uses this only when its
     * channel supplies no usable grouping.
     */
    val groupBy: AgendaGrouping
        get() = AgendaGrouping.fromCode(getString(StyleProperty.GROUP_BY)) ?: AgendaGrouping.DAY
}
