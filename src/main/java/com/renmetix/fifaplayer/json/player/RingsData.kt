/*
 * Holds one nullable ring reading: nominator, denominator and percentage floats, mapped from
 * same-named JSON keys.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RingsData (
        @Json(name = "nominatorValue") val nominatorValue : Float?,
        @Json(name = "denominatorValue") val denominatorValue : Float?,
        @Json(name = "percentage") val percentage : Float?
)
