/*
 * Table row that shows a tinted button whose colours and elevation come from the parent table's
 * style. A tap goes to the optional handler when one is supplied, and otherwise to the table's
 * handleSelect.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.Theme
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

class ButtonTableItem(
    key: TableItemKey? = null,
    table: Table,
    private val buttonTapHandler: ((View) -> Unit)? = null

) : TableItem(key = key, table = table) {

    override val layoutResource: Int = R.layout.row_button_table_item

    private val theme: Theme
        get() = Theme.getMain(context.remoteConfig)

    /**
     * These getters read the table style each time they are accessed, so they return the style at
     * read time rather than at construction.
     */
    val buttonTintColor: Int
        get() = table.style.themeColor

    val backgroundColor: Int
        get() = table.style.getColor(StyleProperty.TEXT_BACKGROUND_COLOR)

    val buttonElevation: Int
        get() = table.style.buttonElevation

    fun onClick(view: View) {
        // A supplied handler takes precedence, and in that case the table never receives the
        // selection.
        if (buttonTapHandler != null) {
            buttonTapHandler.invoke(view)
        } else {
            table.handleSelect(this, view)
        }
    }

    /**
     * Rows match by key. Two buttons without keys compare null to null and therefore count as the
     * same row.
     */
    override fun areItemsTheSame(other: TableItem): Boolean =
        other is ButtonTableItem && other.key == key

    /**
     * A changed title or value marks a matched row as having new contents.
     */
    override fun areContentsTheSame(other: TableItem): Boolean =
        other is ButtonTableItem && title == other.title && value == other.value
}
