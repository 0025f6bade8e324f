/*
 * Menu row with a title, an optional live value and a fixed right-arrow detail icon. Taps go to
 * the table's selection handling.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View
import androidx.lifecycle.LiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

class MenuValueTableItem(
        key: TableItemKey,
        title: String?,
        table: Table,
        val valueLive: LiveData<String>? = null,
        params: Map<String,Any>? = null,
) : TableItem(key, table, params) {
    override val layoutResource = R.layout.table_menu_value_item
    /**
     * The same right-arrow icon for every instance.
     */
    val detailIcon: Icon
        get() = Icon.DROP_RIGHT_ARROW

    init {
        this.title.set(title)
    }

    /**
     * This row does not override the item comparisons, so the table base class decides them.
     */
    fun onClick(view: View) {
        table.handleSelect(this, view)
    }
}
