/*
 * Stores dates as RFC 3339 strings through Moshi's adapter and parses them back, passing null
 * through unchanged. A new adapter is created on every call.
 */
package com.renmetix.androidcore.engine.database.converters

import androidx.room.TypeConverter

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import java.util.Date

import kotlin.jvm.JvmStatic

object DateConverter {
    @JvmStatic
    @TypeConverter
    fun toDate(value: String?): Date? {
        return if (value != null) Rfc3339DateJsonAdapter().fromJson(value) else null
    }

    @JvmStatic
    @TypeConverter
    fun fromDate(value: Date?): String? {
        return if (value != null) Rfc3339DateJsonAdapter().toJson(value) else null
    }
}
