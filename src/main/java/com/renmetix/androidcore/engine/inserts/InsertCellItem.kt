/*
 * Base grid item for inserts that bases DiffUtil identity on the insert's index and bases content
 * equality on its raw data.
 */
package com.renmetix.androidcore.engine.inserts

import android.annotation.SuppressLint
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.grid.CellItem

abstract class InsertCellItem(
    open val insert: Insert,
    context: Context,
    params: Map<String, Any?>? = null,
) : CellItem(context, params) {

    override fun areItemsTheSame(other: CellItem): Boolean {
        if (other !is InsertCellItem) return false

        // Two inserts that both lack an index count as the same item.
        return insert.targetedIndex == other.insert.targetedIndex
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(other: CellItem): Boolean {
        if (other !is InsertCellItem) return false

        // Structural map equality, so a change anywhere in the nested data marks the cell as
        // changed.
        return insert.data == other.insert.data
    }
}
