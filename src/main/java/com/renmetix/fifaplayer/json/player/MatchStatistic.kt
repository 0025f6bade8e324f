/*
 * Holds one named match statistic with its code, short definition and integer value; statisticId
 * maps to id, and every field is non-null.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchStatistic(
    @Json(name = "statisticId")
    val id: Int,
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "shortDefinition")
    val shortDefinition: String,
    @Json(name = "value")
    val value: Int
)
