/*
 * Shows a banner row with a text and an icon for warning messages. The icon is Icon.WARNING unless
 * another is given.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

class WarningBannerTableItem(
    key: TableItemKey? = null,
    val text: String?,
    val icon: Icon = Icon.WARNING,
    parentTable: Table,
    params: Map<String, Any>? = null,
) : TableItem(
    key = key,
    table = parentTable,
    params = params,
) {
    override val layoutResource = R.layout.table_warning_banner_item
}
