/*
 * Holds a shot-origin entry: an integer value plus label and origin strings, all required in JSON.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShotOrigin(
        @Json(name = "value") val value: Int,
        @Json(name = "label") val label: String,
        @Json(name = "origin") val origin: String
)
