/*
 * Title-and-value table row whose tap either runs a caller-supplied action or falls back to the
 * table's own selection handling. The presence of that action also picks the text style, so
 * actionable rows look different from plain ones.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

open class KeyValueTableItem(
        key: TableItemKey? = null,
        title: String?,
        value: String?,
        table: Table,
        params: Map<String,Any>? = null,
        val action: ((View, String?) -> Unit)? = null
) : TableItem(key, table, params)
{
    override val layoutResource = R.layout.table_key_value_item

    /**
     * With an action, the value uses the body font and size but the theme color; without one, it
     * uses the standard row body style. Recomputed on every read, so style changes show up.
     */
    val textStyle: TextStyle get() {
        return if (action != null) {
            val (typeface, size) = table.style.getFont(StyleProperty.BODY_FONT)
            TextStyle(typeface, table.style.themeColor, size)
        } else {
            table.style.rowBodyTextStyle
        }
    }

    /**
     * Copies the constructor arguments into the inherited title and value holders, since they are
     * not stored as properties.
     */
    init {
        this.title.set(title)
        this.value.set(value)
    }

    /**
     * The action receives the tapped view and the current value, read at tap time rather than at
     * construction.
     */
    open fun onClick(view: View) {
        if (action != null) {
            action.invoke(view, value.get())
        } else {
            // No action given, so the table decides what a selection of this row does.
            table.handleSelect(this, view)
        }
    }

    /**
     * Only the same instance counts as the same row.
     */
    override fun areItemsTheSame(other: TableItem): Boolean {
        return other === this
    }

    override fun areContentsTheSame(other: TableItem): Boolean {
        return other == this
    }
}
