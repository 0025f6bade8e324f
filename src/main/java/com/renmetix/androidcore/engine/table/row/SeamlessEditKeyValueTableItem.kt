/*
 * Gives the editable key/value row the seamless styling by overriding only the seamless flag. All
 * other behaviour comes from EditKeyValueTableItem.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItemKey

/**
 * Just like [EditKeyValueTableItem], but with a different (seamless) styling.
 */
open class SeamlessEditKeyValueTableItem(
    key: TableItemKey? = null,
    title: String? = null,
    placeholder: String? = null,
    table: Table,
    params: Map<String, Any>? = null,
) : EditKeyValueTableItem(key, title, placeholder, table, params) {
    override val seamless = true
}
