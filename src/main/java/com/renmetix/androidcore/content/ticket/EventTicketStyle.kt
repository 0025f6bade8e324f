/*
 * Styles the event ticket view. createPropertyMap points its title, body and meta text colours at
 * the light text colour and its background at the theme colour. The four header labels are
 * translated once, when the style is constructed. Meta text is upper-cased unless the params set
 * UPPER_CASE_META to false.
 */
package com.renmetix.androidcore.content.ticket

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

class EventTicketStyle(
    context: ChannelContext,
    params: Map<String, Any>?
) : Style(context, params) {
    override val name = StyleableComponentName.EVENT_TICKET
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> = mapOf(
        StyleProperty.TITLE_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
        StyleProperty.BODY_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
        StyleProperty.META_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
        StyleProperty.BACKGROUND_COLOR to StyleProperty.THEME_COLOR
    )

    /**
     * Translated eagerly in the constructor, so a language change after construction is not
     * reflected in this instance.
     */
    val eventHeaderText = context.localize.translate(TranslationKey.TICKET_EVENT_HEADER)
    val dateHeaderText = context.localize.translate(TranslationKey.TICKET_DATE_HEADER)
    val locationHeaderText = context.localize.translate(TranslationKey.TICKET_LOCATION_HEADER)
    val participantHeaderText = context.localize.translate(TranslationKey.TICKET_PARTICIPANT_HEADER)
    /**
     * A getter, so the colour is looked up again on every access instead of being stored.
     */
    val closeIconColor get() = getColor(StyleProperty.LIGHT_TEXT_COLOR)
    val closeButtonIcon: LocalImageResource by lazy { Icon.CLOSE.imageResource }
    /**
     * Defaults to true when the parameter is absent.
     */
    override val upperCaseMeta: Boolean = getBool(StyleProperty.UPPER_CASE_META) ?: true
}
