/*
 * Text input style for large seamless edit rows, changing only the body font's normal size.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.StyleProperty

class LargeEditKeyValueTableItemRowStyle(context: RootContext): TextInputSeamlessStyle(context) {
    /**
     * The map holds one entry, BODY_FONT at a normal size of 36f; no other property gets a size
     * here.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(
                StyleProperty.BODY_FONT to FontSizeValues.withNormalSize(36f)
        )
    }

}
