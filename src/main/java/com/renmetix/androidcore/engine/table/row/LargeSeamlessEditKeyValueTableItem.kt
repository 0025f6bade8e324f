/*
 * Seamless edit row whose only change is the large body-font style, built from the table's
 * context.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItemKey

/**
 * The parentTable argument is passed up; the inherited table property then supplies the context
 * for the style.
 */
class LargeSeamlessEditKeyValueTableItem(
        key: TableItemKey? = null,
        title: String? = null,
        placeholder: String? = null,
        parentTable: Table,
        params: Map<String, Any>? = null
) : SeamlessEditKeyValueTableItem(key, title, placeholder, parentTable, params) {
    /**
     * Replaces the inherited style so the entered text uses the 36f body font.
     */
    override val style: LargeEditKeyValueTableItemRowStyle = LargeEditKeyValueTableItemRowStyle(table.context)
}
