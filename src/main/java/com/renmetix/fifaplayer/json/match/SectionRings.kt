/*
 * Rings-type widget wrapping one non-null SectionData under the JSON key "data".
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionRings(
  @Json(name = "data")
  val data: SectionData,
) : Widgets(WidgetType.Rings)
