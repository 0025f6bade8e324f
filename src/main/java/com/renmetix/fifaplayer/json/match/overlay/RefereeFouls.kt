/*
 * Holds a labelled list of referee fouls and related events, with an optional subtitle and
 * explanation URL; each Json name maps a property to its JSON key for Moshi.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.renmetix.fifaplayer.json.match.Foul
import com.renmetix.fifaplayer.json.player.Event
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefereeFouls (
    @Json(name = "label")
    var label: String,
    @Json(name = "subtitle")
    var subtitle: String?,
    @Json(name = "explanationUrl")
    var explanationUrl: String?,
    @Json(name = "fouls")
    var fouls: List<Foul>,
    @Json(name = "events")
    var events: List<Event>,
)
