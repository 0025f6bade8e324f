/*
 * Exposes typed getters over the fixed style data handed to Style, passing null as the third base
 * argument. Each property reads from the style on every access.
 */
package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty

/**
 * Size limits and overlay color for an image in a bar.
 */
class BarImageStyle(context: Context, fixedData: Map<String, Any?>?): Style(context, fixedData, null) {

    val maximumWidth: Float?
        get() = getFloat(StyleProperty.MAXIMUM_WIDTH)

    val maximumHeight: Float?
        get() = getFloat(StyleProperty.MAXIMUM_HEIGHT)

    /**
     * Nullable, so an unset overlay color can be told apart from any real color value.
     */
    val overlayColor: Int?
        get() = getColorIfSet(StyleProperty.OVERLAY_COLOR)

}
