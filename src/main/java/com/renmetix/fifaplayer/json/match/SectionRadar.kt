/*
 * Radar-type widget wrapping one non-null Radar under the JSON key "data", handled by
 * SectionRadarJsonAdapter.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.player.Radar
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionRadar(
  @Json(name = "data")
  val data: Radar,
) : Widgets(WidgetType.Radar)
