/*
 * Table row showing an image from a URL with the image layout, and it is marked selectable.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

/**
 * The key and params may be omitted; imageUrl is required and kept as a public property alongside
 * the layout.
 */
class ImageTableItem(
        key: TableItemKey? = null,
        val imageUrl: String,
        params: Map<String,Any>? = null,
        table: Table,

) : TableItem (key, table, params){
    override val isSelectable: Boolean = true
    override val layoutResource = R.layout.table_image_item

    /**
     * Rows are the same item only when they are the same instance.
     */
    override fun areItemsTheSame(other: TableItem): Boolean {
        return this === other
    }

    override fun areContentsTheSame(other: TableItem): Boolean {
        return this == other
    }
}
