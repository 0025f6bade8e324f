/*
 * Wraps a BallPossession read from the "data" key as a widget of type WidgetType.BallPossession.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.player.BallPossession
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionBallPossession(
  @Json(name = "data")
  val `data`: BallPossession
) : Widgets(WidgetType.BallPossession)
