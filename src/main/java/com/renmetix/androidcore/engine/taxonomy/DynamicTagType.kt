/*
 * Turns a user's profile value into a tag type by joining it to a fixed prefix.
 */
package com.renmetix.androidcore.engine.taxonomy

import com.renmetix.androidcore.engine.user.User
import com.renmetix.androidcore.json.valueAt

class DynamicTagType(
    private val prefix: String,
    private val profileField: String
) {
    companion object {
        /**
         * Returns null if either the "prefix" or the "field" lookup yields null.
         */
        fun create(rawData: Map<String, Any>): DynamicTagType? {
            val prefix = rawData.valueAt("prefix").cast<String>() ?: return null
            val profileField = rawData.valueAt("field").cast<String>() ?: return null
            return DynamicTagType(prefix, profileField)
        }
    }

    fun getTagType(user: User): String? {
        // For example, prefix "region" and profile value "north" give "region_north". A null
        // profile value gives null.
        return user.getProfileString(profileField)?.let { "${prefix}_$it" }
    }
}
