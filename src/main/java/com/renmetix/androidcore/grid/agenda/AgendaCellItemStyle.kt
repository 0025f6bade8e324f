package com.renmetix.androidcore.grid.agenda

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleProperty.*
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.engine.styling.Theme
import com.renmetix.androidcore.grid.article.style.ArticleCellStyle

class AgendaCellItemStyle(
    context: Context,
    fixedData: Map<String, Any?>?,
    fixedTheme: Theme?
): ArticleCellStyle(context, fixedData, fixedTheme) {

    override val name: StyleableComponentName
        get() = StyleableComponentName.AGENDA_ROW

    /**
     * Pairs each row-specific property with a shared one: both date fonts with DATE_FONT, both
     * date colours with DATE_TEXT_COLOR, and the location, speaker and icon colours with
     * META_TEXT_COLOR.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
        return mapOf(
            Pair(START_DATE_FONT, DATE_FONT),
            Pair(END_DATE_FONT, DATE_FONT),
            Pair(START_DATE_TEXT_COLOR, DATE_TEXT_COLOR),
            Pair(END_DATE_TEXT_COLOR, DATE_TEXT_COLOR),
            Pair(LOCATION_TEXT_COLOR, META_TEXT_COLOR),
            Pair(SPEAKER_TEXT_COLOR, META_TEXT_COLOR),
            Pair(ICON_COLOR, META_TEXT_COLOR)
        )
    }

    /**
     * Default sizes: title, location and speaker use 16, while meta, body and both date fonts use
     * 14.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(
            Pair(TITLE_FONT, FontSizeValues.withNormalSize(16f)),
            Pair(META_FONT, FontSizeValues.withNormalSize(14f)),
            Pair(BODY_FONT, FontSizeValues.withNormalSize(14f)),
            Pair(START_DATE_FONT, FontSizeValues.withNormalSize(14f)),
            Pair(END_DATE_FONT, FontSizeValues.withNormalSize(14f)),
            Pair(LOCATION_FONT, FontSizeValues.withNormalSize(16f)),
            Pair(SPEAKER_FONT, FontSizeValues.withNormalSize(16f))
        )
    }

    /**
     * Each visibility flag is true when the style does not set it, so parts are hidden only when
     * turned off explicitly.
     */
    val showStarDate: Boolean
        get() = getBool(StyleProperty.SHOW_START_DATE) ?: true

    val showEndDate: Boolean
        get() = getBool(StyleProperty.SHOW_END_DATE) ?: true

    val showLocation: Boolean
        get() = getBool(StyleProperty.SHOW_LOCATION) ?: true

    val showSpeaker: Boolean
        get() = getBool(StyleProperty.SHOW_SPEAKER) ?: true

    /**
     * Font and colour are looked up as a pair, using the row-specific keys that the property map
     * above relates to shared ones.
     */
    val startDateTextStyle: TextStyle
        get() = this.getTextStyle(StyleProperty.START_DATE_FONT, StyleProperty.START_DATE_TEXT_COLOR)

    val endDateTextStyle: TextStyle
        get() = this.getTextStyle(StyleProperty.END_DATE_FONT, StyleProperty.END_DATE_TEXT_COLOR)

    val locationTextStyle: TextStyle
        get() = this.getTextStyle(StyleProperty.LOCATION_FONT, StyleProperty.LOCATION_TEXT_COLOR)

    val activeDotColor: Int
        get() = this.getColor(StyleProperty.ACTIVE_DOT_COLOR)

    val speakerTextStyle: TextStyle
        get() = this.getTextStyle(StyleProperty.SPEAKER_FONT, StyleProperty.SPEAKER_TEXT_COLOR)

    /**
     * The icons are fixed here and not read from style data.
     */
    val showDetailIcon: Icon
        get() = Icon.DROP_RIGHT_ARROW

    val locationIcon: Icon
        get() = Icon.LOCATION

    val speakerIcon: Icon
        get() = Icon.SPEAKER
}
