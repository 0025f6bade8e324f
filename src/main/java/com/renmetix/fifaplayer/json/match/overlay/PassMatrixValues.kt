/*
 * Holds a count for one from/to pair of string keys; PassMatrixValuesJsonAdapter reads and writes
 * it.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassMatrixValues
    (
    @Json(name = "from")
    var from : String,
    @Json(name = "to")
    var to : String,
    @Json(name = "count")
    var count : Int
)
