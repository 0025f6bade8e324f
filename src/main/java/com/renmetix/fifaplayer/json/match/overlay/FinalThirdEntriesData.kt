/*
 * One lane's entry count and its whole-number percentage of the total, both non-nullable.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalThirdEntriesData(
    @Json(name = "number")
    var number: Int,
    @Json(name = "percentageOfTotal")
    var percentageOfTotal: Int
)
