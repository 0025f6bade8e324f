/*
 * Holds a label and optional attempts, events and text fields, each tied to the JSON name in its
 * annotation. Only label is required, so JSON that lacks it or holds null for it fails to parse.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.renmetix.fifaplayer.json.match.Attempts
import com.renmetix.fifaplayer.json.player.Event
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoalAttempts(

	@Json(name = "attempts")
	val attempts: List<Attempts>?,

	@Json(name = "label")
	val label: String,

	@Json(name = "explanationUrl")
	val explanationUrl: String?,

	@Json(name = "subtitle")
	val subtitle: String?,

	@Json(name = "selectionEditionKey")
	var selectionEditionKey: String?,

	@Json(name = "events")
	var events: List<Event>?

)
