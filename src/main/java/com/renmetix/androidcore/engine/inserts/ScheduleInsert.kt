/*
 * Insert tied to a field name and a numeric id, combined into a key; it renders no cell.
 */
package com.renmetix.androidcore.engine.inserts

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.json.valueAt

open class ScheduleInsert
    constructor(
        val field: String,
        data: Map<String, Any?>,
        context: Context
    ) : Insert(data, context) {

    // Computed once at construction, and a fractional id is truncated toward zero.
    open val id: Int? = data.valueAt("id").cast<Double>(false)?.toInt()
    val uniqueKey: String
        get() = "${id}_${this.field}"

    override fun createCellItem(): CellItem? {
        return null
    }
}
