/*
 * One heatmap layer, with phase and value strings and an optional inPossession flag.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Layers(
  @Json(name = "phase") val phase: String,
  @Json(name = "value") val value: String,
  @Json(name = "inPossession") val inPossession: Boolean?,
)
