/*
 * Models a match payload: a required registration key plus optional camera angles, player and team
 * sections, and highlight events.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.player.CameraAngle
import com.renmetix.fifaplayer.json.player.Event
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up the adapter class named MatchResponseJsonAdapter in
 * this package.
 */
@JsonClass(generateAdapter = true)
data class MatchResponse(
    @Json(name = "registrationKey")
    val registrationKey: String,
    @Json(name = "cameraAngles")
    val cameraAngles: List<CameraAngle>?,
    @Json(name = "playerSections")
    val playerSections: List<Sections>?,
    @Json(name = "teamSections")
    val teamSections: List<Sections>?,
    @Json(name = "highlights")
    val highlights: List<Event>?
)
