/*
 * Presents one ContentNotification as a grid cell. Its label text is produced once on the IO
 * dispatcher through a liveData builder, and its style comes from createStyle during construction.
 * A tap hands the notification the view, context and table so that it handles its own selection.
 */
package com.renmetix.androidcore.grid.notificationcenter

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.notificationscenter.NotificationsTable
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.grid.CellItem
import kotlinx.coroutines.Dispatchers

class NotificationCellItem(
    val notification: ContentNotification,
    context: Context,
    val table: NotificationsTable,
) : CellItem(context) {
    var isLast = false
    /**
     * The cast holds because createStyle below always returns a NotificationCellStyle.
     */
    val notificationStyle: NotificationCellStyle = createStyle() as NotificationCellStyle

    override val layoutResource: Int
        get() = R.layout.notification_cell_item

    val showDetailIcon: Icon
        get() = Icon.DROP_RIGHT_ARROW

    val label: LiveData<Spannable> = liveData(Dispatchers.IO) {
        val spannable = notification.getAttributedText(context.database, context.localize)
        // A null attributed text becomes an empty span, so observers never receive null.
        emit(spannable ?: SpannableString(""))
    }

    override fun createStyle(): Style {
        return NotificationCellStyle(context)
    }

    override fun areItemsTheSame(other: CellItem): Boolean {
        // Identity is the notification id alone, so equal ids with changed fields count as the
        // same item.
        return other is NotificationCellItem && notification.id == other.notification.id
    }

    override fun areContentsTheSame(other: CellItem): Boolean {
        return other is NotificationCellItem &&
                notification == other.notification
    }

    override fun onClick(view: View) {
        notification.handleSelect(view, context, table)
    }
}
