/*
 * Turns the stored content notifications into a notifications table with up to two sections,
 * recent and earlier. Each time the DAO's notification list changes, a coroutine on the IO
 * dispatcher splits the list by age against a remote-config day limit and groups each half by a
 * type-dependent key. It then keeps only groups whose database query still returns matching
 * notifications and publishes the sections through _sections before re-emitting the raw list. Each
 * group row gets its own DAO LiveData, filtered to the same side of the age limit. removeItem
 * later edits the two reused section objects in place.
 */
package com.renmetix.androidcore.content.notificationscenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.database.models.ContentNotificationBasic
import com.renmetix.androidcore.engine.diffInDays
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.ContentNotificationType
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.NotificationGroupTableItem
import com.renmetix.androidcore.grid.styling.NotificationsGridStyle

import java.util.Date

import kotlinx.coroutines.Dispatchers

/**
 * Represents a utility for grouping notifications into sections and rows.
 * Provides a [LiveData] for receiving updated groups of notifications.
 */
class NotificationsTable(context: RootContext, gridStyle: NotificationsGridStyle) : Table(null, context) {

    /**
     * Day limit that splits recent from earlier: a notification whose diffInDays result against
     * now is below maxAge is recent. With maxAge 7, a result of 6 is recent and a result of 7 is
     * earlier.
     */
    private val maxAge = context.remoteConfig.notificationCenter.newNotificationsMaxAge

    /**
     * Created once and reused on every rebuild, so each rebuild overwrites its items. removeItem
     * matches this same instance through areItemsTheSame.
     */
    private val recentSection by lazy {
        TableSection(items = emptyList(),
            title = context.localize.translate(TranslationKey.NOTIFICATION_RECENT_HEADER_TEXT),
            table = this@NotificationsTable)
    }
    private val earlierSection by lazy {
        TableSection(items = emptyList(),
            title = context.localize.translate(TranslationKey.NOTIFICATION_EARLIER_HEADER_TEXT),
            table = this@NotificationsTable)
    }

    /**
     * The sections are built as a side effect of this LiveData. Because the liveData block only
     * runs while it is active, _sections updates only while notifications has an observer.
     * distinctUntilChanged skips rebuilds when the DAO re-emits an equal list.
     */
    val notifications: LiveData<List<ContentNotificationBasic>> =
        context.database.contentNotificationDao().getAllNotificationsBasicLiveData().distinctUntilChanged()
            .switchMap { notifications ->
                liveData(Dispatchers.IO) {
                    val sections = mutableListOf<TableSection>()
                    // Captured once, so the partition, the inclusion checks and every row filter
                    // in one rebuild use the same instant.
                    val currentTime = Date()
                    // Split into notifications newer than maxAge days and the older rest
                    val partitioned = notifications.partition { it.cdate.diffInDays(currentTime) < maxAge }
                    // Each half is grouped on its own, so one key can produce a row in both
                    // sections.
                    val recentNotificationsGroups = groupNotifications(partitioned.first)
                    val earlierNotificationsGroups = groupNotifications(partitioned.second)

                    if (recentNotificationsGroups.isNotEmpty()) {
                        // Only the first notification of each group is used to query the database.
                        // The group is kept only if that query returns at least one notification
                        // on the recent side of the limit; otherwise mapNotNull drops it.
                        val items = recentNotificationsGroups.mapNotNull { (key, group) ->
                            val hasCurrentNotifications =
                                getCurrentUnreadNotificationsForGroup(group.firstOrNull())
                                    .filter { it.cdate.diffInDays(currentTime) < maxAge }.isNotEmpty()
                            if (hasCurrentNotifications) {
                                NotificationGroupTableItem(groupTitle = key,
                                    notifications = getGroupNotificationsLiveData(group.firstOrNull()).map {
                                        it.filter { notification ->
                                            notification.cdate.diffInDays(currentTime) < maxAge
                                        }
                                    },
                                    gridStyle = gridStyle,
                                    parentTable = this@NotificationsTable,
                                    recent = true)
                            } else {
                                null
                            }
                        }
                        // A section is added only when at least one group survived, which keeps
                        // recent ahead of earlier in the list.
                        if (items.isNotEmpty()) {
                            recentSection.items = items
                            sections.add(recentSection)
                        }
                    }
                    if (earlierNotificationsGroups.isNotEmpty()) {
                        // Mirrors the recent branch with the comparison reversed: a group is kept
                        // only if its query returns a notification at or beyond maxAge days.
                        val items = earlierNotificationsGroups.mapNotNull { (key, group) ->
                            val hasCurrentNotifications =
                                getCurrentUnreadNotificationsForGroup(group.firstOrNull())
                                    .filter { it.cdate.diffInDays(currentTime) >= maxAge }.isNotEmpty()
                            if (hasCurrentNotifications) {
                                NotificationGroupTableItem(groupTitle = key,
                                    notifications = getGroupNotificationsLiveData(group.firstOrNull()).map {
                                        it.filter { notification ->
                                            notification.cdate.diffInDays(currentTime) >= maxAge
                                        }
                                    },
                                    gridStyle = gridStyle,
                                    parentTable = this@NotificationsTable,
                                    recent = false)
                            } else {
                                null
                            }
                        }
                        if (items.isNotEmpty()) {
                            earlierSection.items = items
                            sections.add(earlierSection)
                        }
                    }
                    // Assigned even when both sections are empty, so an empty list clears the
                    // table.
                    _sections.assign(sections)

                    // Emits the unchanged input list; the grouped view reaches the UI only through
                    // _sections.
                    emit(notifications)
                }
            }

    /**
     * Sets the loading state that is exposed through _isLoading.
     */
    fun showLoader(loading: Boolean) {
        _isLoading.assign(loading)
    }

    /**
     * Removes an item from the table by updating the [TableSection.items] of the [recentSection] or [earlierSection].
     * A section left without items is removed from the sections.
     * @param item The item to be removed.
     */
    fun removeItem(item: NotificationGroupTableItem) {
        // The row's isRecent flag, set from the recent argument at construction, chooses which
        // section it is removed from.
        if (item.isRecent) {
            val items = recentSection.items.filter { !it.areItemsTheSame(item) }
            if (items.isEmpty()) {
                // Removing the last row drops the whole section from the current sections list and
                // leaves the section's own items untouched until the next rebuild. Nothing happens
                // if _sections has no value yet.
                _sections.value?.let { _sections.assign(it.filter { section -> !section.areItemsTheSame(recentSection) }) }
            } else {
                // Only the section's items are replaced here; the sections list itself is not
                // reassigned.
                recentSection.items = items
            }
        } else {
            val items = earlierSection.items.filter { !it.areItemsTheSame(item) }
            if (items.isEmpty()) {
                _sections.value?.let { _sections.assign(it.filter { section -> !section.areItemsTheSame(earlierSection) }) }
            } else {
                earlierSection.items = items
            }
        }
    }

    /**
     * Group the given list of [ContentNotificationBasic] objects based on their [id], [articleId],
     * or [channelId] strings. The [key] is the notification type code and relationship id.
     *
     * @param notifications The list of [ContentNotificationBasic] objects to be grouped.
     * @return A map where the keys are strings representing the grouping criteria and the values
     *         are lists of [ContentNotificationBasic] objects corresponding to each group.
     */
    private fun groupNotifications(notifications: List<ContentNotificationBasic>): Map<String, List<ContentNotificationBasic>> {
        val groups = mutableMapOf<String, MutableList<ContentNotificationBasic>>()
        for (notification in notifications) {
            // Each comment mention is keyed by its own id, so it always forms a single-item group.
            // New articles are grouped per channel and other types per article, so two NEW_COMMENT
            // notifications on article 42 share the key "<type code>/42". The key also becomes the
            // row's groupTitle.
            val key: String = when (notification.type) {
                ContentNotificationType.NEW_COMMENT_MENTION -> {
                    notification.id.toString()
                }
                ContentNotificationType.NEW_ARTICLE -> {
                    "${notification.type.code}/${notification.channelId}"
                }
                else -> {
                    "${notification.type.code}/${notification.articleId}"
                }
            }
            groups.getOrPut(key) { mutableListOf() }.add(notification)
        }
        return groups
    }

    /**
     * Returns a LiveData object representing the list of [ContentNotification] for a given Notification.
     * The list contains all notifications associated with the same article or channel, or for other
     * types the unread notification itself.
     *
     * @param notification the Notification for which to retrieve related notifications
     * @return a LiveData object representing the list of related notifications
     */
    private fun getGroupNotificationsLiveData(notification: ContentNotificationBasic?): LiveData<List<ContentNotification>> {
        // A null notification, which happens for an empty group, yields a LiveData holding an
        // empty list. A NEW_ARTICLE notification must carry a channelId, and the two comment types
        // must carry an articleId; otherwise !! throws.
        return notification?.let {
            when (notification.type) {
                ContentNotificationType.NEW_ARTICLE -> {
                    context.database.contentNotificationDao()
                        .getNewArticleNotificationsForChannelLiveData(notification.channelId!!)
                }
                ContentNotificationType.NEW_COMMENT -> {
                    context.database.contentNotificationDao()
                        .getNewCommentNotificationsForArticleLiveData(notification.articleId!!)
                }
                ContentNotificationType.NEW_COMMENT_REPLY -> {
                    context.database.contentNotificationDao()
                        .getNewCommentReplyNotificationsForArticleLiveData(notification.articleId!!)
                }
                else -> {
                    // Other types watch only the notification's own id through the unread query,
                    // so the row empties once it is no longer unread.
                    context.database.contentNotificationDao()
                        .getUnreadByIdsLiveData(listOf(notification.id))
                }
            }
        } ?: MutableLiveData(emptyList())
    }

    /**
     * One-shot suspend counterpart of getGroupNotificationsLiveData, with the same type dispatch
     * and the same non-null id requirements. The rebuild uses it to decide whether a group gets a
     * row at all.
     */
    private suspend fun getCurrentUnreadNotificationsForGroup(
        notification: ContentNotificationBasic?,
    ): List<ContentNotification> {
        return notification?.let {
            when (notification.type) {
                ContentNotificationType.NEW_ARTICLE -> {
                    context.database.contentNotificationDao()
                        .getNewArticleNotificationsForChannel(notification.channelId!!)
                }
                ContentNotificationType.NEW_COMMENT -> {
                    context.database.contentNotificationDao()
                        .getNewCommentNotificationsForArticle(notification.articleId!!)
                }
                ContentNotificationType.NEW_COMMENT_REPLY -> {
                    context.database.contentNotificationDao()
                        .getNewCommentReplyNotificationsForArticle(notification.articleId!!)
                }
                else -> {
                    // Returns the notification itself only while the unread query still matches
                    // its id. An empty result here removes the group from both sections.
                    context.database.contentNotificationDao()
                        .getUnreadByIds(listOf(notification.id))
                }
            }
        } ?: emptyList()
    }
}
