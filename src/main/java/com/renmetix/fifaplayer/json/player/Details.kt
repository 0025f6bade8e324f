/*
 * A labelled list of Speed values; both may be null or absent in JSON.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Details(
    @Json(name = "label")
    val label: String?,
    @Json(name = "speeds")
    val speeds: List<Speed>?,
)
