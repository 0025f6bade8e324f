/*
 * Converts ProfileCollectionType to and from its code string for Room columns. An unrecognised
 * stored code fails at the !! with NullPointerException.
 */
package com.renmetix.androidcore.engine.database.converters

import androidx.room.TypeConverter

import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType

import kotlin.jvm.JvmStatic

object ProfilesCollectionTypeConverter {
    @JvmStatic
    @TypeConverter
    fun toType(value: String): ProfileCollectionType {
        return ProfileCollectionType.fromCode(value)!!
    }

    @JvmStatic
    @TypeConverter
    fun fromType(value: ProfileCollectionType) = value.code
}
