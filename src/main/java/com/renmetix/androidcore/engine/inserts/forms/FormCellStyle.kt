/*
 * Base style for form cells, with a close-circled dismiss icon and a normal body font size of 16.
 * Its minimum width is 200 unless MINIMUM_WIDTH sets one.
 */
package com.renmetix.androidcore.engine.inserts.forms

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.Theme

class FormCellStyle(context: Context,
                         fixedData: Map<String, Any?>?,
                         fixedTheme: Theme?):
    Style(context = context, fixedData = fixedData, fixedTheme = fixedTheme) {

    val dismissIcon: Icon = Icon.CLOSE_CIRCLED

    /**
     * Only BODY_FONT is given a size here.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(StyleProperty.BODY_FONT to FontSizeValues.withNormalSize(16.0f))
    }

    /**
     * Getters
     */
    override val minimumWidth: Float?
        get() = getFloat(StyleProperty.MINIMUM_WIDTH) ?: 200.0F
}
