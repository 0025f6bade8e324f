/*
 * Holds an optional list of RadarValue entries and five optional text labels, each mapped to the
 * JSON key of the same name; any of them may be null.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Radar(
    @Json(name = "values") val values: List<RadarValue>?,
    @Json(name = "label") val label: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "playerLabel") val playerLabel: String?,
    @Json(name = "positionLabel") val positionLabel: String?,
    @Json(name = "competitionLabel") val competitionLabel: String?,
)
