package com.renmetix.androidcore.grid.channel

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.grid.channel.style.ChannelTitleThumbStyle

/**
 * Item for displaying a channel in the channel list grid, but only with title
 */
@Suppress("UNUSED")
class ChannelTitleThumbCellItem(
    context: ChannelContext,
    params: Map<String, Any?>?
) : ChannelCellItem(context, params) {

    override val layoutResource: Int
        get() = R.layout.cell_channel_title_thumb

    /**
     * Built from fixedStyleData, like the other channel cells, for a cell that shows only the
     * title.
     */
    override fun createStyle(): ChannelTitleThumbStyle = ChannelTitleThumbStyle(context, fixedStyleData)
}
