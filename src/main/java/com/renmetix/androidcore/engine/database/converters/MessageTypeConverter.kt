/*
 * Saves MessageType as its code string and rebuilds it through fromCode. The !! throws when a
 * stored code has no matching type.
 */
package com.renmetix.androidcore.engine.database.converters

import androidx.room.TypeConverter

import com.renmetix.androidcore.engine.database.entity.MessageType

import kotlin.jvm.JvmStatic

object MessageTypeConverter {
    @JvmStatic
    @TypeConverter
    fun toType(value: String): MessageType {
        return MessageType.fromCode(value)!!
    }

    @JvmStatic
    @TypeConverter
    fun fromType(value: MessageType) = value.code
}
