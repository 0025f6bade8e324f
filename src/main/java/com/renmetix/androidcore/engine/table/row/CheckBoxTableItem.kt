/*
 * Selectable row for one PreferenceOption, drawn as a radio button when it belongs to a group and
 * as a checkbox otherwise. The label and the initial checked state are copied from the option and
 * flag at construction, and every tap goes to the table's handleSelect.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.settings.PreferenceOption
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

open class CheckBoxTableItem(
    key: TableItemKey? = null,
    private val groupName: String? = null,
    val option: PreferenceOption,
    val selected: Boolean,
    table: Table,
    params: Map<String, Any>? = null
) : TableItem(key, table, params) {

    override val isSelectable: Boolean = true

    override val layoutResource = R.layout.table_check_box_item

    /**
     * Only the presence of a group name decides between radio and checkbox style.
     */
    fun isRadioButton(): Boolean = groupName != null

    override fun areContentsTheSame(other: TableItem): Boolean {
        return this == other
    }

    override fun areItemsTheSame(other: TableItem): Boolean {
        return this === other
    }

    /**
     * Copies the values once. Later changes to the checked state go through isSelected, while
     * selected keeps the original value.
     */
    init {
        this.isSelected.set(selected)
        title.set(option.label)
    }

    open fun onClick(view: View) {
        table.handleSelect(this, view)
    }

}
