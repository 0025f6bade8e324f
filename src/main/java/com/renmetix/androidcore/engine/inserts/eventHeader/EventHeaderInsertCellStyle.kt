/*
 * Style for the event header cell, built on the event channel thumb style. It prefers the full
 * grid span and fixes calendar and location icons. It sets larger font sizes and reads the icon
 * tint and header height ratio from style properties.
 */
package com.renmetix.androidcore.engine.inserts.eventHeader

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.grid.channel.style.EventChannelThumbStyle

class EventHeaderInsertCellStyle(context: ChannelContext,
                                         fixedData: Map<String, Any?>?) :
    EventChannelThumbStyle(context = context, fixedData = fixedData) {

    val dateIcon = Icon.CALENDAR
    val locationIcon = Icon.LOCATION

    /**
     * Read on each access, not cached. createPropertyMap pairs ICON_COLOR with META_TEXT_COLOR.
     */
    override val iconTint: Int
        get() = getColor(StyleProperty.ICON_COLOR)
    /**
     * Falls back to 0.56 when HEADER_HEIGHT_RATIO is unset, and is read anew on each access.
     */
    val headerHeightRatio: Float
        get() = getFloat(StyleProperty.HEADER_HEIGHT_RATIO) ?: 0.56F

    override val preferFullSpan: Boolean = true

    override val name = StyleableComponentName.EVENT_HEADER

    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
        return mapOf(StyleProperty.ICON_COLOR to StyleProperty.META_TEXT_COLOR)
    }

    /**
     * The title gets 26, nearly double the 14 given to the date and meta fonts.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(26.0f),
                     StyleProperty.DATE_FONT to FontSizeValues.withNormalSize(14.0f),
                     StyleProperty.META_FONT to FontSizeValues.withNormalSize(14.0f))
    }

    override val parentName: StyleableComponentName? = null
}
