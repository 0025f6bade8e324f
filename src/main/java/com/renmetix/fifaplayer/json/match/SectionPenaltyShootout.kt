/*
 * Penalty shootout widget section holding one required SectionData payload read from "data".
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionPenaltyShootout(
  @Json(name = "data")
  val data: SectionData
): Widgets(WidgetType.PenaltyShootout)
