/*
 * Grid cell that renders a channel as a section header, asking for a full span and using the
 * channel's intro as its body text.
 */
package com.renmetix.androidcore.grid.channel

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.grid.channel.style.ChannelsSectionHeaderStyle

@Suppress("UNUSED")
class ChannelsSectionHeaderViewCellItem(
    context: ChannelContext,
    params: Map<String, Any?>?
) : ChannelCellItem(context, params) {

    override val layoutResource: Int
        get() = R.layout.cell_channels_section_header

    /**
     * Built once, on first access, from the raw constructor params.
     */
    val sectionHeaderStyle: ChannelsSectionHeaderStyle by lazy { ChannelsSectionHeaderStyle(context, params) }

    override val preferredColumnSpan: Int = 99

    override val preferFullSpan: Boolean = true

    /**
     * Read on every access; null when the channel has no intro.
     */
    override val body: String?
        get() = channel.getInfoProperty(ChannelInfoKey.INTRO)?.cast(String::class.java, true)
}
