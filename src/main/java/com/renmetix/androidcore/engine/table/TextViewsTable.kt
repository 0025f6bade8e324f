/*
 * Builds a table from its params by turning each string in the fields list into a text row and
 * putting all rows into one untitled section.
 */
package com.renmetix.androidcore.engine.table

import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.table.row.TextTableItem
import com.renmetix.androidcore.json.valueAt

class TextViewsTable(title: String?, context: RootContext, params: Map<String, Any?>? = null)
    : Table(title, context) {
    init {
        val lines = params?.valueAt("fields")?.cast<List<String>>()?.map {
            TextTableItem(value = it, table = this)
        }

        // When params or fields is absent, or the list is empty, _sections is left as it was.
        if (! lines.isNullOrEmpty()) {
            _sections assign listOf(TableSection(lines, table = this))
        }
    }
}
