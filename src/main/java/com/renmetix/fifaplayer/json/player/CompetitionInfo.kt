/*
 * Moshi model for competition details. Every property is nullable, so an absent key or a JSON null
 * gives null rather than an error. sections reuses the Sections type from the match package.
 */
package com.renmetix.fifaplayer.json.player

import com.renmetix.fifaplayer.json.match.Sections
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionInfo(
        @Json(name = "competitionEditionKey")val competitionEditionKey:String?,
        @Json(name = "competitionEditionName")val competitionEditionName:String?,
        @Json(name = "competitionEditionYear")val competitionEditionYear:Int?,
        @Json(name = "competitionName")val competitionName:String?,
        @Json(name = "startDate")val startDate:String?,
        @Json(name = "endDate")val endDate:String?,
        @Json(name = "logoImageUrl")val logoImageUrl:String?,
        @Json(name = "sections")val sections:List<Sections>?,
        @Json(name = "tournamentWinner")val tournamentWinner:Boolean?
)
