/*
 * Holds one match decoded from JSON by Moshi, combining schedule and venue details, the home and
 * away Team editions and the MatchScore with optional lists of sections, top stats, camera angles
 * and highlight events.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The generated adapter throws JsonDataException when any non-null property is missing or null;
 * only the four lists, isHighPerformanceDataReady and timePlayed may be absent. Decoding
 * localDateTime needs a Date adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class Match(
    @Json(name = "registrationKey") val registrationKey: String,
    @Json(name = "competitionEditionKey") val competitionEditionKey: String,
    @Json(name = "competitionPhaseName") val competitionPhaseName: String,
    @Json(name = "round") val round: Int,
    @Json(name = "matchNumber") val matchNumber: Int,
    @Json(name = "localDateTime") val localDateTime: Date,
    @Json(name = "venueName") val venueName: String,
    @Json(name = "venueCity") val venueCity: String,
    @Json(name = "venueCountryCode") val venueCountryCode: String,
    @Json(name = "matchStatus") val matchStatus: String,
    @Json(name = "matchDataStatusType") val matchDataStatusType: String,
    @Json(name = "homeTeamEdition") val homeTeamEdition: Team,
    @Json(name = "awayTeamEdition") val awayTeamEdition: Team,
    @Json(name = "matchScore") val matchScore: MatchScore,
    @Json(name = "sections") val sections: List<Section>?,
    @Json(name = "topStats") val topStats: List<TopStats>?,
    @Json(name = "cameraAngles") val cameraAngles: List<CameraAngle>?,
    @Json(name = "highlights") val highlights: List<Event>?,
    @Json(name = "venueImageUrl") val venueImageUrl: String,
    @Json(name = "dateTimeOffset") val dateTimeOffset: String,
    @Json(name = "isHighPerformanceDataReady") val isHighPerformanceDataReady: Boolean?,
    @Json(name = "timePlayed") val timePlayed: Int?,
)
