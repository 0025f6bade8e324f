package com.renmetix.androidcore.engine.table.row

import androidx.databinding.ObservableInt
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

/**
 * Table item displaying a progress indicator.
 *
 * @property progress Observable integer representing the current progress.
 */
class ProgressTableItem(
    key: TableItemKey? = null,
    table: Table,
) : TableItem(key, table, null) {

    override val layoutResource: Int = R.layout.table_progress_item

    /**
     * Starts at 0. Bound views follow set() calls without rebuilding the row.
     */
    val progress = ObservableInt(0)

}
