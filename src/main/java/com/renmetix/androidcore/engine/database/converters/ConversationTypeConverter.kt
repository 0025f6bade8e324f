/*
 * Stores ConversationType as its code string and restores it with fromCode. An unmatched code
 * yields null, which the !! turns into a NullPointerException.
 */
package com.renmetix.androidcore.engine.database.converters

import androidx.room.TypeConverter

import com.renmetix.androidcore.engine.database.entity.ConversationType

import kotlin.jvm.JvmStatic

object ConversationTypeConverter {
    @JvmStatic
    @TypeConverter
    fun toType(value: String): ConversationType {
        return ConversationType.fromCode(value)!!
    }

    @JvmStatic
    @TypeConverter
    fun fromType(value: ConversationType) = value.code
}
