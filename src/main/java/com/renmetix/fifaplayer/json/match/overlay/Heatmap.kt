/*
 * Holds a label with optional layers and text fields, each property tied to the JSON name in its
 * annotation.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Heatmap(

	@Json(name = "layers")
	val layers: List<Layers>?,

	@Json(name = "label")
	val label: String,

	@Json(name = "explanationUrl")
	val explanationUrl: String?,

	@Json(name = "subtitle")
	val subtitle: String?
)
