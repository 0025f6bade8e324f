/*
 * Wraps goal attempt data as an overlay whose type is preset from OverlayType.GOAL_ATTEMPTS.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.GoalAttempts
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverlayGoalAttempts(
    @Json(name = "data") val data: GoalAttempts
) : Overlay(type = OverlayType.GOAL_ATTEMPTS.type)
