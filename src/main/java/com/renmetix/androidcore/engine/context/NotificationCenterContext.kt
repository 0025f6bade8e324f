/*
 * Notification-center context that serializes as NOTIFICATIONS with no payload and badges itself
 * with the unread notification total.
 */
package com.renmetix.androidcore.engine.context

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable

class NotificationCenterContext(parent: Context) : ComponentContext(parent) {

    override fun toParcelable(): ContextParcelable {
        // The parent chain is serialized recursively; a null parent ends it.
        return ContextParcelable(
            ContextTypeKey.NOTIFICATIONS,
            null,
            parent?.toParcelable(),
            rendererShouldHideTabBar)
    }

    override val supportsBadge: Boolean = true

    /**
     * distinctUntilChanged drops repeated equal totals; the count is then capped at 99, with zero
     * or null giving null so no badge shows.
     */
    override val badgeLabel: LiveData<String?> = database.contentNotificationDao()
        .getUnreadNotificationsTotalCount()
        .distinctUntilChanged()
        .map { it?.coerceAtMost(99)?.takeIf { value -> value > 0 }?.toString() }
}
