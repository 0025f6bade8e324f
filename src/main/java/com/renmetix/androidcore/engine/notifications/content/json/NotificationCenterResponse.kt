/*
 * Holds a notification-center response: the decoded notifications and an optional last
 * acknowledged id.
 */
package com.renmetix.androidcore.engine.notifications.content.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationCenterResponse(
    val notifications: List<ContentNotification>,
    val lastAcknowledgedId: Long?
)
