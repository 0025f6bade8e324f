/*
 * Carries the content of one section, with a slot for each kind of visual item: donuts, text
 * items, shot origins and directions, tiles, events, details, overlays and rings. Every property
 * is nullable, so a payload can fill only the kinds that a given section shows.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.match.overlay.type.Overlay
import com.renmetix.fifaplayer.json.player.Details
import com.renmetix.fifaplayer.json.player.Donut
import com.renmetix.fifaplayer.json.player.Event
import com.renmetix.fifaplayer.json.player.Rings
import com.renmetix.fifaplayer.json.player.ShotDirection
import com.renmetix.fifaplayer.json.player.ShotOrigin
import com.renmetix.fifaplayer.json.player.TextItem
import com.renmetix.fifaplayer.json.player.Tile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionData(
  @Json(name = "donut") val donut: Donut?,
  @Json(name = "donuts") val donuts: List<Donut>?,
  @Json(name = "textItems") val textItems: List<TextItem>?,
  @Json(name = "shotOrigins") val shotOrigins: List<ShotOrigin>?,
  @Json(name = "shotDirections") val shotDirections: List<ShotDirection>?,
  @Json(name = "tiles") val tiles: List<Tile>?,
  @Json(name = "events") val events: List<Event>?,
  @Json(name = "details") val details: Details?,
  @Json(name = "overlays") val overlays: List<Overlay>?,
  @Json(name = "rings") val rings: List<Rings>?
)
