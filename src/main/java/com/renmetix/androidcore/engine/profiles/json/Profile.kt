/*
 * Immutable JSON model pairing a non-null uid string with a non-null content string.
 */
package com.renmetix.androidcore.engine.profiles.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile constructor(
    val uid: String,
    val content: String
)
