/*
 * Styles event channel thumbs on top of the channel thumb style, with a larger title font and the
 * title, meta, date and icon colors all mapped to the light text color.
 */
package com.renmetix.androidcore.grid.channel.style

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

open class EventChannelThumbStyle(
    context: ChannelContext,
    fixedData: Map<String, Any?>? = null
) : ChannelThumbStyle(context, fixedData) {
    override val name = StyleableComponentName.EVENT_CHANNEL_THUMB
    override val parentName: StyleableComponentName? = StyleableComponentName.CHANNEL_THUMB

    /**
     * A fixed calendar icon that is not read from style properties.
     */
    val cornerIcon = Icon.CALENDAR
    /**
     * Open and read on every access; unless ICON_COLOR is set, the property map below points it at
     * the light text color.
     */
    open val iconTint get() = getColor(StyleProperty.ICON_COLOR)

    /**
     * Font size mapping.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> =
        mapOf(
            StyleProperty.TITLE_FONT to FontSizeValues.withNormalSize(22f)
        )

    /**
     * Property map.
     */
    override fun createPropertyMap() =
        mapOf(
            StyleProperty.TITLE_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
            StyleProperty.META_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
            StyleProperty.DATE_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR,
            StyleProperty.ICON_COLOR to StyleProperty.LIGHT_TEXT_COLOR
        )
}
