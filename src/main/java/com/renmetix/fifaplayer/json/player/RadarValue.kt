/*
 * Holds one radar entry read from JSON: a label plus player, position and competition integers,
 * each null when absent.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadarValue (
        @Json(name = "label") val label : String?,
        @Json(name = "playerValue") val playerValue : Int?,
        @Json(name = "positionValue") val positionValue : Int?,
        @Json(name = "competitionValue") val competitionValue : Int?
)
