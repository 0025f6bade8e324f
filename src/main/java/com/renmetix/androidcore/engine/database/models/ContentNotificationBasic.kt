/*
 * Compact notification record: id, type and date, with nullable channel and article ids; only
 * channelId has a default.
 */
package com.renmetix.androidcore.engine.database.models

import com.renmetix.androidcore.engine.notifications.content.contentnotifications.ContentNotificationType

import java.util.Date

data class ContentNotificationBasic (
    val id: Long,
    val type: ContentNotificationType,
    val cdate: Date,
    val channelId: Long? = null,
    val articleId: Long?,
)
