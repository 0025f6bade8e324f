/*
 * Holds a fixed list of DropdownMenuOption entries and tracks which one the user picks. The init
 * block shows the preselected option's label and publishes its index through
 * initialSelectedPosition for the layout. onItemSelected records the position and updates the
 * shown label, and selectedItem reads the option value at that position.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View
import android.widget.AdapterView
import androidx.databinding.ObservableField
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

/**
 * Base TableItem that renders a "dropdown" select menu into the Table.
 */
class DropdownTableItem(key: TableItemKey?,
                        table: Table,
                        title: String? = null,
                        val options: List<DropdownMenuOption>,
                        private val preselectedPosition: Int = 0,
                        params: Map<String, Any>? = null):
        TableItem(key, table, params) {

    override val layoutResource = R.layout.table_dropdown_item

    /**
     * This stays 0 whatever preselectedPosition is until onItemSelected runs, so selectedItem
     * reads option 0 until then.
     */
    private var selectedPosition = 0
    val initialSelectedPosition = ObservableField<Int>()
    val selectedItem: Any?
        get() { return options[selectedPosition].value }

    init {
        value.set(options[preselectedPosition].label)
        this.title.set(title)
        this.initialSelectedPosition.set(preselectedPosition)
    }

    fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        selectedPosition = position
        // A selection whose label matches the shown one leaves the changed flag alone. Once set to
        // true here, the flag is never reset by this class.
        if(value.get() != options[position].label) {
            setValueHasChanged(true)
            value.set(options[position].label)
        }
    }

    /**
     * Rows match only by identity, and contents use equals.
     */
    override fun areItemsTheSame(other: TableItem) = this === other

    override fun areContentsTheSame(other: TableItem) = this == other

}
