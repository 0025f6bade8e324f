/*
 * Grid cell holding a live list of channel cells. The style's filter picks a channel selector
 * config from remote config. Its contexts are mapped into cell items that use the style's thumb
 * type and are forced to the style's grid layout type.
 */
package com.renmetix.androidcore.engine.inserts.channels

import androidx.lifecycle.LiveData

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.context.ChannelContextSelector
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.grid.CellItem

class ChannelsGridCellItem(
    context: Context,
    private val insert: ChannelsGridInsert,
    params: Map<String, Any?>?) : CellItem(context, params) {
    /**
     * Takes the insert's title first, then the title of the insert's parent, then the context
     * title.
     */
    override val title get() = insert.title ?: insert.parent?.title ?: context.title
    override val layoutResource get() = R.layout.cell_channels_grid_insert
    /**
     * Requires the style to be a ChannelsInsertStyle, or the cast throws. With no filter or no
     * matching config, the selector gets an empty data map.
     */
    val cells: LiveData<List<CellItem>> = (style as ChannelsInsertStyle).let { style ->
        ChannelContextSelector(
            data = style.filter?.let { remoteConfig.findChannelSelectorConfig(it) }?.rawData ?: emptyMap(),
            parent = context).allLive().map { contexts ->
            contexts.map { channelContext ->
                channelContext.createCellItem(
                    defaultThumbType = style.thumbType,
                    params = mapOf("style" to mapOf("gridLayoutType" to style.layoutType.code)))
            }
        }
    }

    override fun createStyle() = ChannelsInsertStyle(context, fixedStyleData)

    /**
     * Two items match only when they share the same context instance and have equal params.
     */
    override fun areItemsTheSame(other: CellItem) =
        other is ChannelsGridCellItem && other.context === context && other.params == params

    /**
     * Uses the same test as areItemsTheSame, so changes inside the cells LiveData are not treated
     * as content changes here.
     */
    override fun areContentsTheSame(other: CellItem) =
        other is ChannelsGridCellItem && other.context === context && other.params == params
}
