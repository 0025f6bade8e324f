/*
 * Holds a labelled set of challenges with an optional edition key, explanation URL, subtitle and
 * event list; label and challenges are the only non-null properties.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.renmetix.fifaplayer.json.player.Event
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Challenges(
    @Json(name = "selectionEditionKey")
    var selectionEditionKey: String?,
    @Json(name = "label")
    var label: String,
    @Json(name = "explanationUrl")
    var explanationUrl: String?,
    @Json(name = "challenges")
    var challenges: List<Challenge>,
    @Json(name = "subtitle")
    val subtitle:String?,
    @Json(name = "events")
    var events: List<Event>?
){
}
