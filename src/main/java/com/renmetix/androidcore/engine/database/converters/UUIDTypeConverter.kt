/*
 * Stores UUIDs in their standard text form and parses them back with UUID.fromString, passing null
 * through both ways.
 */
package com.renmetix.androidcore.engine.database.converters

import androidx.room.TypeConverter

import java.util.UUID

import kotlin.jvm.JvmStatic

object UUIDTypeConverter {
    @JvmStatic
    @TypeConverter
    fun fromType(uuid: UUID?): String? {
        return uuid?.toString()
    }

    @JvmStatic
    @TypeConverter
    fun toType(string: String?): UUID? {
        return if (string != null) UUID.fromString(string) else null
    }
}
