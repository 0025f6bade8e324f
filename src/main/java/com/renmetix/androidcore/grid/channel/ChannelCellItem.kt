/*
 * Base for channel grid cells: the channel is read from the context on every access, and its title
 * is localized through the context. Identity compares channel ids, content equality delegates to
 * Channel.isEqual, and a cell of any other type never matches.
 */
package com.renmetix.androidcore.grid.channel

import com.renmetix.androidcore.content.tabs.ContextBadge
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.grid.CellItem

abstract class ChannelCellItem(
    override val context: ChannelContext,
    params: Map<String, Any?>?
) : CellItem(context, params) {
    val channel: Channel
        get() = context.channel

    /**
     * Built once, on first access.
     */
    val badge: ContextBadge by lazy {
        ContextBadge(context, style)
    }

    override val title: String
        get() = channel.localizedTitle(context.localize)

    override fun areItemsTheSame(other: CellItem) =
        if (other !is ChannelCellItem) false else channel.id == other.channel.id

    override fun areContentsTheSame(other: CellItem) =
        if (other !is ChannelCellItem) false else channel.isEqual(other.channel)
}
