/*
 * Builds a collapsible table row for one group of content notifications. The cells mapping watches
 * the notifications LiveData on the IO dispatcher and updates the total count, the newest
 * notification, the arrow rotation and the expanded flag. The newest notification then drives the
 * icon, author image and label LiveData. A click expands or collapses the group when it has cells,
 * and otherwise selects the newest notification. When the list becomes empty, the row removes
 * itself from its parent table.
 */
package com.renmetix.androidcore.engine.table.row

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.notificationscenter.NotificationsTable
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.database.entity.toSubclass
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.NewCommentNotification
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem
import com.renmetix.androidcore.grid.styling.NotificationsGridStyle
import kotlinx.coroutines.Dispatchers

class NotificationGroupTableItem(
    val groupTitle: String,
    val notifications: LiveData<List<ContentNotification>>,
    val gridStyle: NotificationsGridStyle,
    val parentTable: NotificationsTable,
    recent: Boolean
) : TableItem(null, parentTable) {
    val isRecent = recent
    private val maxAge: Int = context.remoteConfig.notificationCenter.newNotificationsMaxAge
    val notificationIconTint: Int = Color.WHITE
    val arrowIcon = Icon.DROP_RIGHT_ARROW
    private val _iconRotation = MutableLiveData(0f)
    val iconRotation: LiveData<Float> = _iconRotation
    private val _expanded = MutableLiveData(false)
    val expanded: LiveData<Boolean> = _expanded

    /**
     * Cells exist only when the group holds more than one entry. For those groups, a click flips
     * expansion and sets the arrow to -90 when expanding or 90 when collapsing. A single-entry
     * group opens its notification directly.
     */
    fun onRootViewClick(view: View) {
        if (cells.value != null && cells.value!!.isNotEmpty()) {
            val expandedValue = _expanded.value
            if (expandedValue != null) {
                // True if expanding.
                val isExpand = !expandedValue
                assign(_iconRotation, if (isExpand) -90f else 90f)
                assign(_expanded, isExpand)
            }
        } else {
            newest.value?.handleSelect(view, context, parentTable)
        }
    }

    val newest = MutableLiveData<ContentNotification?>()
    private val notificationCount = MutableLiveData(0)
    val imageResource: LiveData<LocalImageResource?> = newest.switchMap {
        liveData {
            emit(it?.getIconImage(context))
        }
    }
    val authorImage = newest.switchMap {
        liveData {
            // Emits only for a lone NewCommentNotification whose total count is 1. In every other
            // case this block emits nothing.
            if (it is NewCommentNotification && notificationCount.value == 1) {
                emit(it.authorProfileImageUrl)
            }
        }
    }
    val label: LiveData<Spannable> = newest.switchMap {
        liveData {
            // The count falls back to 1 while notificationCount is unset.
            emit(it?.getAttributedTextForGroup(context.database, context.localize, notificationCount.value ?: 1) ?: SpannableString(""))
        }
    }

    val cells: LiveData<List<NotificationCellItem>> = notifications.switchMap { list ->
        liveData(Dispatchers.IO) {
            if (list.isNotEmpty()) {
                // Each notification might itself represent multiple notifications
                assign(notificationCount, list.sumOf { n -> n.count })
                // The first element is taken as the newest, so the source list's order decides
                // which notification leads.
                val newNotification = list.first().toSubclass()
                assign(newest, newNotification)
                if (list.size > 1) {
                    // The arrow keeps the current expansion state: -90 when expanded, 90 when
                    // collapsed. A value of 0 marks a single-entry group.
                    assign(_iconRotation, if (_expanded.value == true) -90f else 90f)
                    val cellList = list.mapIndexed { i, notification ->
                        NotificationCellItem(notification.toSubclass(), context, parentTable).apply {
                            // Only the final cell gets isLast.
                            if (i == list.size - 1) {
                                isLast = true
                            }
                        }
                    }
                    emit(cellList)
                }
                else {
                    // A single entry collapses the group and clears its cells, which makes clicks
                    // fall through to handleSelect.
                    assign(_expanded, false)
                    assign(_iconRotation, 0f)
                    emit(listOf())
                }
            } else {
                emit(listOf())
                // An empty group removes this row from the table after emitting no cells.
                parentTable.removeItem(this@NotificationGroupTableItem)
            }
        }
    }

    override val layoutResource: Int
        get() = R.layout.table_notification_group_item

    override fun areItemsTheSame(other: TableItem): Boolean {
        // Rows are matched by groupTitle alone, so two groups that share a title count as the same
        // row.
        return other is NotificationGroupTableItem && groupTitle == other.groupTitle
    }

    /**
     * Matches on groupTitle alone, so an item for the same group is never reported as changed.
     */
    override fun areContentsTheSame(other: TableItem): Boolean {
        return other is NotificationGroupTableItem && groupTitle == other.groupTitle
    }


}
