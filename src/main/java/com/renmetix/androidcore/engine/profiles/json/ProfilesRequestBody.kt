/*
 * JSON request model whose six properties all have defaults: null for each optional field and
 * false for profilesHash.
 */
package com.renmetix.androidcore.engine.profiles.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilesRequestBody(
    val newProfiles: List<String>? = null,
    val updateProfiles: List<String>? = null,
    val sinceDate: Long? = null,
    val groups: String? = null,
    val profilesHash: Boolean = false,
    val peopleFinderConfig: Map<String, Any>? = null
)
