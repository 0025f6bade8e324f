/*
 * Shows a preference option as a switch row with its own layout. It reuses the checkbox item's
 * selection state and grouping.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View

import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.settings.PreferenceOption
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItemKey

class SwitchTableItem(
    key: TableItemKey? = null,
    groupName: String? = null,
    option: PreferenceOption,
    selected: Boolean,
    table: Table,
    params: Map<String, Any>? = null,
) : CheckBoxTableItem(
    key = key,
    groupName = groupName,
    option = option,
    selected = selected,
    table = table,
    params = params,
) {
    override val layoutResource = R.layout.table_switch_item

    override fun onClick(view: View) {
        // Toggles the switch state first, then compares it with the inherited selected value. For
        // example, selected true toggled off reports a change, and toggled back on clears it.
        isSelected.set(!isSelected.get())
        setValueHasChanged(selected != isSelected.get())
    }
}
