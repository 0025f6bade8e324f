/*
 * Holds a non-null list of DonutValue entries plus an optional subtitle and events; the JSON key
 * "label" fills the property title.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Donut(
    @Json(name = "label")
    val title: String?,
    @Json(name = "values")
    val values: List<DonutValue>,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "events")
    val events: List<Event>?,
)
