/*
 * Wraps challenge data as an overlay and presets type from OverlayType.CHALLENGES. Its adapter may
 * overwrite type afterwards.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.Challenges
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverlayChallenges(
    @Json(name = "data") val data: Challenges
) : Overlay(type = OverlayType.CHALLENGES.type)
