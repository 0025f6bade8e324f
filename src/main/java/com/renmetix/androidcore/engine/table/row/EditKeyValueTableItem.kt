package com.renmetix.androidcore.engine.table.row

import androidx.databinding.Observable
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

/**
 * Base TableItem that renders an editable value and optional hint for possible values
 */
open class EditKeyValueTableItem(key: TableItemKey? = null,
                                 title: String? = null,
                                 val placeholder: String? = null,
                                 table: Table,
                                 params: Map<String, Any>? = null):
        TableItem(key, table, params) {

    override val layoutResource = R.layout.table_edit_key_value_item

    init {
        this.title.set(title)
        // The first change to value marks the row changed, and then the callback removes itself.
        // The flag is set once and never cleared by this class.
        value.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                setValueHasChanged(true)
                sender.removeOnPropertyChangedCallback(this)
            }
        })
    }

    /**
     * Builds the styling for the row (text input)
     */
    open val style: TextInputStyle get() {
        // Subclasses that override seamless get the seamless style without overriding style.
        return if(seamless) TextInputSeamlessStyle(table.context)
        else TextInputStyle(table.context)
    }

    /**
     * Whether the row uses seamless styling; overridden by subclasses that do.
     */
    open val seamless: Boolean get() = false

    override fun areItemsTheSame(other: TableItem) = other === this

    /**
     * Contents use equals, which for this class is not overridden here.
     */
    override fun areContentsTheSame(other: TableItem) = other == this

}
