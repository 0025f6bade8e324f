/*
 * Holds one donut segment: a required numeric value with an optional label, main flag and key,
 * each bound to its same-named JSON key.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DonutValue(
    @Json(name = "value")
    val value: Double,
    @Json(name = "label")
    val label: String?,
    @Json(name = "main")
    val main: Boolean?,
    @Json(name = "key")
    val key: String?
)
