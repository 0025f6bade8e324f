/*
 * Insert that shows one channel tile. It reads body, columnSpan and channel from its params,
 * resolves the channel value to a channel context, and lets that context build the cell item.
 */
package com.renmetix.androidcore.engine.inserts.channels

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.ChannelContextSelector
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.grid.channel.ChannelThumbType
import com.renmetix.androidcore.json.valueAt

import kotlinx.coroutines.runBlocking

class ChannelTileInsert(data: Map<String, Any?>, context: Context) : Insert(data, context) {
    val body get() = params?.let {
        valueAt(it, "body")?.cast<String>(true)
    }
    val columnSpan get() = params?.let {
        valueAt(it, "columnSpan")?.parseInt()
    }
    /**
     * True whenever columnSpan comes back null, including when params are absent.
     */
    val fullSpan get() = columnSpan == null
    /**
     * This getter resolves the channel again on every access, blocking the calling thread with
     * runBlocking. It searches from this insert's context if that is a ChannelContext, otherwise
     * from the root. If that finds nothing, it retries from the root and takes the first match.
     */
    private val channelContext get() = params?.let { params ->
        valueAt(params, "channel")?.let { value ->
            value.cast<String>(true)?.let { channel ->
                runBlocking {
                    ChannelContextSelector
                        .create(channel, context as? ChannelContext ?: context.root)?.first()
                        ?: ChannelContextSelector
                            .create(channel, context.root)?.first()
                }
            }
        }
    }

    /**
     * Returns null when there are no params, no channel value, or no matching channel.
     */
    override fun createCellItem() =
        channelContext?.createCellItem(ChannelThumbType.NORMAL, params)
}
