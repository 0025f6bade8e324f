/*
 * Moshi-annotated model of a team with an edition key, a name, a code and an optional image URL
 * that defaults to null.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Team(
    @Json(name = "teamEditionKey") val teamEditionKey: String,
    @Json(name = "name") val name: String,
    @Json(name = "teamImageUrl") val teamImageUrl: String? = null,
    @Json(name = "teamCode") val teamCode: String
)
