/*
 * Holds one goal attempt read from match JSON. It has a required origin point, an optional
 * goal-frame point and outcome, and required direction and origin strings, each mapped by its JSON
 * key.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.match.overlay.type.GoalAttemptOutcome
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attempts (
    @Json(name = "originX") val originX : Float,
    @Json(name = "originY") val originY : Float,
    @Json(name = "goalFrameX") val goalFrameX : Float?,
    @Json(name = "goalFrameY") val goalFrameY : Float?,
    @Json(name = "direction") val direction : String,
    @Json(name = "origin") val origin : String,
    @Json(name = "outcome") val outcome : GoalAttemptOutcome?
)
