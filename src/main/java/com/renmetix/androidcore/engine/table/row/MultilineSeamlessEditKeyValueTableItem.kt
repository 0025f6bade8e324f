/*
 * Seamless edit row for multi-line input, with a plain text input style and a multi-line layout.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItemKey

class MultilineSeamlessEditKeyValueTableItem(
        key: TableItemKey? = null,
        title: String? = null,
        placeholder: String? = null,
        table: Table,
        params: Map<String, Any>? = null
) : SeamlessEditKeyValueTableItem(key, title, placeholder, table, params) {
    /**
     * Uses the general text input style in place of the seamless one it inherits.
     */
    override val style: TextInputStyle = TextInputStyle(table.context)
    /**
     * Points the row at the multi-line edit layout.
     */
    override val layoutResource = R.layout.table_edit_key_multiline_value_item
}
