/*
 * Menu row with a title, an optional subtitle and an optional local icon, using the menu layout.
 * Taps go to the table's selection handling, with no per-row action. Rows count as the same only
 * when they are one instance.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

/**
 * Unlike the other rows, the key parameter is called type and is required.
 */
open class MenuTableItem(type: TableItemKey,
                         title: String?,
                         val subtitle: String? = null,
                         val icon: LocalImageResource?,
                         table: Table,
                         params: Map<String,Any>? = null
) : TableItem(type, table, params) {
    override val layoutResource = R.layout.table_menu_item

    /**
     * The title is not kept as a property; it is copied into the inherited title holder.
     */
    init {
        this.title.set(title)
    }

    /**
     * Passes this row and the tapped view so the table can act on the selection.
     */
    fun onClick(view: View) {
        table.handleSelect(this, view)
    }

    override fun areItemsTheSame(other: TableItem): Boolean {
        return this === other
    }

    override fun areContentsTheSame(other: TableItem): Boolean {
        return this == other
    }
}
