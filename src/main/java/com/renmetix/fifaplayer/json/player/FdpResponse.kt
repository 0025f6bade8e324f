/*
 * Holds one parsed response: optional competition details, the list of matches and the player's
 * information, each read from the JSON key of the same name.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FdpResponse(
        @Json(name = "competitionInfo") val competitionInfo: CompetitionInfo?,
        @Json(name = "matches") val matches: List<Match>, @Json(name = "playerInfo") val playerInfo: PlayerInfo)
