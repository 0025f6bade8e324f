package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Pitch widget section.
 */
@JsonClass(generateAdapter = true)
data class SectionPitch(
  @Json(name = "data")
  val data: SectionData
): Widgets(WidgetType.Pitch)
