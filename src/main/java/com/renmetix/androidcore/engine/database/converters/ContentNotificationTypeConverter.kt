/*
 * Maps ContentNotificationType to its code string for Room storage and back. A stored code that
 * fromCode cannot match makes the !! throw NullPointerException.
 */
package com.renmetix.androidcore.engine.database.converters

import androidx.room.TypeConverter

import com.renmetix.androidcore.engine.notifications.content.contentnotifications.ContentNotificationType

import kotlin.jvm.JvmStatic

object ContentNotificationTypeConverter {
    @JvmStatic
    @TypeConverter
    fun toType(value: String): ContentNotificationType {
        return ContentNotificationType.fromCode(value)!!
    }

    @JvmStatic
    @TypeConverter
    fun fromType(value: ContentNotificationType) = value.code
}
