/*
 * Rewraps a plain ContentNotification into the subclass that matches its type, so the overridden
 * icon, text and link behaviour takes effect. The JvmName annotation makes Java callers see these
 * functions on the class ContentNotificationKt.
 */
@file:JvmName("ContentNotificationKt")

package com.renmetix.androidcore.engine.database.entity

import com.renmetix.androidcore.engine.notifications.content.contentnotifications.ContentNotificationType
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.ExternalNotification
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.NewArticleNotification
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.NewCommentMentionNotification
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.NewCommentNotification
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.NewCommentReplyNotification

fun ContentNotification.toSubclass(): ContentNotification {
    // This when is an expression with no else, so it must cover every ContentNotificationType
    // value. Adding a new type fails to compile until a branch is added here.
    return when (type) {
        ContentNotificationType.NEW_ARTICLE -> {
            NewArticleNotification(this)
        }
        ContentNotificationType.NEW_COMMENT -> {
            NewCommentNotification(this)
        }
        ContentNotificationType.NEW_COMMENT_REPLY -> {
            NewCommentReplyNotification(this)
        }
        ContentNotificationType.NEW_COMMENT_MENTION -> {
            NewCommentMentionNotification(this)
        }
        ContentNotificationType.EXTERNAL -> {
            ExternalNotification(this)
        }
    }
}
