/*
 * Stores string-keyed maps as JSON text and parses them back, with null staying null. Text that
 * does not parse to a map fails the cast to Map with ClassCastException.
 */
package com.renmetix.androidcore.engine.database.converters

import androidx.room.TypeConverter

import com.renmetix.androidcore.json.toRawJson
import com.renmetix.androidcore.json.toJsonString

import kotlin.jvm.JvmStatic

object RawJsonConverter {
    @JvmStatic
    @TypeConverter
    fun toRawJson(value: String?) : Map<String, Any>? {
        @Suppress("UNCHECKED_CAST")
        return value?.toRawJson() as Map<String, Any>?
    }

    @JvmStatic
    @TypeConverter
    fun fromRawJson(value: Map<String, Any>?): String? {
        return value?.toJsonString()
    }
}
