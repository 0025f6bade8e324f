/*
 * A row with an editable value and a detail arrow button. The first change to value marks the row
 * changed, and the callback then removes itself, so later edits cost nothing. A tap runs
 * buttonTapHandler if one is given; otherwise it passes the row and view to table.handleSelect.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View
import androidx.databinding.Observable
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

class EditTagsButtonTableItem(key: TableItemKey? = null,
                              title: String?,
                              val placeholder: String? = null,
                              table: Table,
                              params: Map<String, Any>? = null,
                              private val buttonTapHandler: ((View) -> Unit)? = null):
        TableItem(key, table, params) {

    init {
        this.title.set(title)
        value.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                setValueHasChanged(true)
                // Removing the callback inside itself makes it fire only once.
                sender.removeOnPropertyChangedCallback(this)
            }
        })
    }

    override val layoutResource = R.layout.table_edit_tags_button_item

    fun getDetailIcon(): Icon {
        return Icon.DROP_RIGHT_ARROW
    }

    fun onClick(view: View) {
        if(buttonTapHandler != null) {
            buttonTapHandler.invoke(view)
        }
        else {
            // Without a handler, the tap falls back to the table's shared selection path.
            table.handleSelect(this, view)
        }
    }

}
