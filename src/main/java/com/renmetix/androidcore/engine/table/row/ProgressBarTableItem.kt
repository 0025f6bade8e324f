/*
 * Shows a progress bar row that keeps its percentage in LiveData and derives a rounded text label
 * from it.
 */
package com.renmetix.androidcore.engine.table.row

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey
import kotlin.math.roundToInt

class ProgressBarTableItem(key: TableItemKey, table: Table) : TableItem(key, table, null) {

    override val layoutResource: Int = R.layout.table_progressbar_item

    val percentage = MutableLiveData(0.0)
    /**
     * Rounds to the nearest whole number, so 42.6 becomes "43%" and the starting value 0.0 shows
     * "0%".
     */
    val percentageLabel: LiveData<String> = percentage.map {
        "${it.roundToInt()}%"
    }

    override fun areItemsTheSame(other: TableItem): Boolean {
        return other is ProgressBarTableItem && other.key == key
    }

    /**
     * Comparing the percentage makes a row whose progress changed count as changed content, so it
     * gets rebound.
     */
    override fun areContentsTheSame(other: TableItem): Boolean {
        return other is ProgressBarTableItem &&
                other.title == title &&
                other.value == value &&
                percentage.value == other.percentage.value
    }

}
