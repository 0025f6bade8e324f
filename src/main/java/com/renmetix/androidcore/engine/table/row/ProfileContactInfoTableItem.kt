/*
 * Shows one contact entry of a profile as a row, and hands taps on it to a caller-supplied handler
 * along with the row's current value. Rows match by key, their contents match by title and value,
 * and the background colour and text styles come from the owning table's style.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

class ProfileContactInfoTableItem(
    key: TableItemKey,
    table: Table,
    private val buttonTapHandler: (View, String?) -> Unit,
) : TableItem(key, table, null) {
    override val layoutResource = R.layout.row_profile_contact_info_item

    /**
     * The handler receives the tapped view and the current value, which may be null.
     */
    fun onClick(view: View) {
        buttonTapHandler(view, value.get())
    }

    override fun areItemsTheSame(other: TableItem): Boolean {
        return other is ProfileContactInfoTableItem && other.key == key
    }

    override fun areContentsTheSame(other: TableItem): Boolean {
        return other is ProfileContactInfoTableItem &&
                other.title == title &&
                other.value == value
    }

    fun getBackgroundColor(): Int {
        return table.style.getColor(StyleProperty.TEXT_BACKGROUND_COLOR)
    }

    fun getRowTitleTextStyle() =
        table.style.getTextStyle(StyleProperty.BODY_FONT, StyleProperty.TEXT_COLOR)

    fun getRowBodyTextStyle() =
        table.style.getTextStyle(StyleProperty.BODY_FONT, StyleProperty.THEME_COLOR)

}
