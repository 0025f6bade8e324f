/*
 * An event channel thumb cell shown with the event header layout and its own style class.
 */
package com.renmetix.androidcore.engine.inserts.eventHeader

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.grid.channel.EventChannelThumbCellItem

class EventHeaderInsertCellItem(context: ChannelContext,
                                        params: Map<String, Any?>?):
    EventChannelThumbCellItem(context, params) {

    override val layoutResource = R.layout.cell_event_header_insert

    /**
     * Passes the inherited fixedStyleData on to the header style.
     */
    override fun createStyle(): EventHeaderInsertCellStyle = EventHeaderInsertCellStyle(context, this.fixedStyleData)
}
