/*
 * A phase type and its offset in seconds, mapped to JSON keys of the same names.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhaseOffset(
    @Json(name = "phaseType")
    val phaseType: String,
    @Json(name = "phaseOffsetInSec")
    val phaseOffsetInSec: Double
)
