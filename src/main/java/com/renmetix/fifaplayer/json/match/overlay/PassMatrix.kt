/*
 * Holds a Moshi-decoded block of PersonPositions and PassMatrixValues lists with a label, an
 * optional subtitle and URL, and an optional Event list. The first three properties are var, so
 * holders can replace them.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.renmetix.fifaplayer.json.player.Event
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassMatrix(
    @Json(name = "personKey") var personKey: String?,
    @Json(name = "personPositions") var personPositions: List<PersonPositions>,
    @Json(name = "passmatrixValues") var passMatrixValues: List<PassMatrixValues>,
    @Json(name = "label") val label: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "explanationUrl") val explanationUrl: String?,
    @Json(name = "events") val events: List<Event>?
)
