/*
 * Image-picking table row that hands its click handling and its changed-value flag to a
 * MediaPicker built from the table's context and style. Reading or writing the row's
 * valueHasChanged reads or writes the picker's flag, so the two never drift apart.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View
import com.renmetix.androidcore.engine.media.MediaPicker
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

abstract class ImagePickerTableItem(key: TableItemKey, table: Table) : TableItem(key, table, null) {
    override var valueHasChanged: Boolean
        get() = mediaPicker.valueHasChanged
        set(value) {
            mediaPicker.valueHasChanged = value
        }

    /**
     * One picker per row, created with the row and holding the picked media state that
     * valueHasChanged reports.
     */
    val mediaPicker = MediaPicker(context = table.context, style = table.style)

    open fun onClick(view: View) {
        mediaPicker.onClick(view)
    }

    /**
     * Identity comparison: a row matches only the very same instance.
     */
    override fun areItemsTheSame(other: TableItem): Boolean {
        return this === other
    }

    override fun areContentsTheSame(other: TableItem): Boolean {
        return this == other
    }
}
