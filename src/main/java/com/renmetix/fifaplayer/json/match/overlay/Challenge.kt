/*
 * Holds one challenge's type, outcome and normalizedX/normalizedY position, read from and written
 * to JSON under the same key names.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.renmetix.fifaplayer.json.match.overlay.type.ChallengeOutcome
import com.renmetix.fifaplayer.json.match.overlay.type.ChallengeType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Challenge(
    @Json(name = "type")
    var type: ChallengeType,
    @Json(name = "outcome")
    var outcome: ChallengeOutcome,
    @Json(name = "normalizedX")
    var normalizedX: Float,
    @Json(name = "normalizedY")
    var normalizedY: Float
){
}
