/*
 * Holds one speed entry: a nullable label and three distances that default to 0.0.
 * SpeedJsonAdapter reads and writes it through Moshi.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Speed(
    @Json(name = "label")
    val label: String?,
    @Json(name = "distInPossession")
    val distInPossession: Double = 0.0,
    @Json(name = "distOutPossession")
    val distOutPossession: Double = 0.0,
    @Json(name = "distDeadBall")
    val distDeadBall: Double = 0.0,
)
