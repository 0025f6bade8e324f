/*
 * Supplies the styling for the FORM component name, with three font sizes each for body, meta and
 * title text. The base Style resolves each font property together with its matching colour
 * property into the TextStyle values exposed here. Subclasses may override buttonElevation.
 */
package com.renmetix.androidcore.engine.table

import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.TextStyle

open class TableStyle: Style {
    open val buttonElevation = 2

    override val name = StyleableComponentName.FORM

    /**
     * Each entry gives three ascending sizes, and body and title share the same values of 10, 14
     * and 16.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> =
            mapOf(
                    StyleProperty.BODY_FONT to FontSizeValues(10f, 14f, 16f),
                    StyleProperty.META_FONT to FontSizeValues(8f, 10f, 12f),
                    StyleProperty.TITLE_FONT to FontSizeValues(10f, 14f, 16f))

    /**
     * Only the context and the optional fixed data reach the base Style, and its third argument is
     * always null here.
     */
    constructor(context: RootContext, fixedData: Map<String, Any?>? = null): super(context, fixedData, null)

    val rowTitleTextStyle: TextStyle get() = getTextStyle(StyleProperty.TITLE_FONT, StyleProperty.TITLE_TEXT_COLOR)
    val rowBodyTextStyle: TextStyle get() = getTextStyle(StyleProperty.BODY_FONT, StyleProperty.BODY_TEXT_COLOR)
    val rowMetaTextStyle: TextStyle get() = getTextStyle(StyleProperty.META_FONT, StyleProperty.META_TEXT_COLOR)
}
