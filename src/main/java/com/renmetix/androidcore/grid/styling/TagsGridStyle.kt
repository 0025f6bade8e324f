/*
 * Grid style for tag cells, laid out as a flex box, with the background color property tied to the
 * text background color.
 */
package com.renmetix.androidcore.grid.styling

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.GridLayoutType

class TagsGridStyle(
    context: Context,
    fixedData: Map<String, Any?>?
) : GridStyle(context, fixedData) {
    /**
     * Maps BACKGROUND_COLOR to TEXT_BACKGROUND_COLOR.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> = mapOf(
        StyleProperty.BACKGROUND_COLOR to StyleProperty.TEXT_BACKGROUND_COLOR
    )

    override val layoutType = GridLayoutType.FLEX_BOX
}
