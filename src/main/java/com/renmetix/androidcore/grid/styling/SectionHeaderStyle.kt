/*
 * Styles section headers. It sets a fixed component name, normal title and body font sizes and no
 * edge padding. Titles are upper-cased unless the style data turns that off, and their color comes
 * from the section title color property.
 */
package com.renmetix.androidcore.grid.styling

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.TextStyle

open class SectionHeaderStyle(
    context: Context,
    fixedData: Map<String, Any?>?
): Style(context, fixedData) {

    override val name: StyleableComponentName get() = StyleableComponentName.SECTION_HEADER

    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(
            StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(12f),
            StyleProperty.BODY_FONT to FontSizeValues.withNormalSize(14f)
        )
    }

    override val omitEdgePadding: Boolean = true

    /**
     * getBool gives null when the style data lacks the property, so titles default to upper case;
     * only an explicit false turns it off.
     */
    override val upperCaseTitle: Boolean get() = getBool(StyleProperty.UPPER_CASE_TITLE) ?: true

    /**
     * A getter, so the style is rebuilt on every read; it uses the 12-size title font from
     * createFontSizeMap.
     */
    override val titleTextStyle: TextStyle
        get() = getTextStyle(
            fontProperty = StyleProperty.TITLE_FONT,
            colorProperty = StyleProperty.SECTION_TITLE_COLOR
        )
}
