package com.renmetix.androidcore.grid.channel.style

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.grid.styling.SectionHeaderStyle

/**
 * Styling for the channels cell section header.
 *
 * @property hide Should the section header be hidden?
 */
class ChannelsSectionHeaderStyle(
    context: Context,
    fixedData: Map<String, Any?>? = null
) : SectionHeaderStyle(context, fixedData) {
    override val name get() = StyleableComponentName.CHANNELS_SECTION_HEADER
    override val parentName get() = StyleableComponentName.SECTION_HEADER

    /**
     * The header is shown by default, and only an explicit HIDE of true hides it.
     */
    val hide get() = getBool(StyleProperty.HIDE) ?: false
}
