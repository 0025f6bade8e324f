/*
 * Moshi-annotated model of a statistic tile holding a float value, plus an optional label,
 * statistic type, value type and nullable list of Event.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tile(
    @Json(name = "value") val value: Float,
    @Json(name = "label") val label: String?,
    @Json(name = "statisticType") val statisticType: String?,
    @Json(name = "valueType") val valueType: String?,
    @Json(name = "events") val events: List<Event>?
)
