/*
 * A labelled group of widgets; reading fails without a non-null label, while widgets may be null.
 */
package com.renmetix.fifaplayer.json.player

import com.renmetix.fifaplayer.json.match.Widgets
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CompetitionSection(
    @Json(name = "label")
    val label: String,
    @Json(name = "widgets")
    val widgets: List<Widgets>?,
)
