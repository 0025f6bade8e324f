/*
 * Builds the event header cell for an insert, but only when the insert sits in a channel context.
 */
package com.renmetix.androidcore.engine.inserts.eventHeader

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.json.valueAt

class EventHeaderInsert(data: Map<String, Any?>, context: Context) : Insert(data, context) {

    /**
     * Any other kind of context yields null, so no cell is made. Params come from the raw data's
     * "params" entry.
     */
    override fun createCellItem(): CellItem? =
        (this.context as? ChannelContext)?.let { context ->
            EventHeaderInsertCellItem(context = context,
                                      params = this.data.valueAt("params").cast<Map<String, Any?>>(false))
        }
}
