/*
 * Holds one foul's position as required foulX and foulY floats plus an optional side.
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Foul (
    @Json(name = "side") var side : String?,
    @Json(name = "foulX") var foulX : Float,
    @Json(name = "foulY") var foulY : Float
)
