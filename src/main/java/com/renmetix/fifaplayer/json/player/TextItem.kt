/*
 * Moshi-annotated model of a numeric value with a key, a value type and a label that may be null.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextItem(
    @Json(name = "value") val value: Double,
    @Json(name = "label") val label: String?,
    @Json(name = "key") val key: String,
    @Json(name = "valueType") val valueType: String
)
