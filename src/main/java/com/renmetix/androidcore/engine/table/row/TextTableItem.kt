/*
 * Shows a read-only title/value row. It uses the key/value item's data and changes only the layout
 * used to draw it.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItemKey

class TextTableItem(
    key: TableItemKey? = null,
    title: String? = null,
    value: String?,
    table: Table,
    params: Map<String, Any>? = null
) : KeyValueTableItem(
    key = key,
    title = title,
    value = value,
    table = table,
    params = params,
) {
    override val layoutResource: Int = R.layout.table_text_item
}
