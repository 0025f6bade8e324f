/*
 * Style for channels inserts: a ChannelsGridStyle that defaults to a bar layout and sets a normal
 * title font size of 14.
 */
package com.renmetix.androidcore.engine.inserts.channels

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.styling.ChannelsGridStyle

class ChannelsInsertStyle(context: Context, fixedData: Map<String, Any?>?) : ChannelsGridStyle(context, fixedData) {

    /**
     * Evaluated once, at construction. A missing GRID_LAYOUT_TYPE, or a code for which fromCode
     * yields null, gives BAR.
     */
    override val layoutType: GridLayoutType = getString(StyleProperty.GRID_LAYOUT_TYPE)
                                                            ?.let { GridLayoutType.fromCode(it) } ?: GridLayoutType.BAR

    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(14.0f))
    }
}
