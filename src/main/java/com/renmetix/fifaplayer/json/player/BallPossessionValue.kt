package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Kotlin label maps to JSON "phase"; every field may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class BallPossessionValue(
    @Json(name = "phase") val label: String?,
    @Json(name = "awayTeamPercentage") val awayTeamPercentage: Int?,
    @Json(name = "homeTeamPercentage") val homeTeamPercentage: Int?,
    @Json(name = "inContestPercentage") val inContestPercentage: Int?
)
