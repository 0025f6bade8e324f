/*
 * Holds one top statistic decoded from JSON. On construction it fills valueToDisplay with text
 * chosen by valueType, using DataUtils helpers for most kinds.
 */
package com.renmetix.fifaplayer.json.player

import com.renmetix.fifaplayer.utils.DataUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopStats(@Json(name = "value") val value: Double,
                    @Json(name = "label") val label: String?,
                    @Json(name = "key") val key: String,
                    @Json(name = "statisticType") val statType: String?,
                    @Json(name = "valueType") val valueType: String,
                    var valueToDisplay : String?) {

    /**
     * Duration and Integer truncate toward zero first, so a value of 12.7 with type Integer
     * displays as 12, while an unlisted type such as Foo with 5.0 shows 5.0.
     */
    init {
        // The display text is always derived from the value and its type, replacing any given one.
        valueToDisplay = when (valueType) {
            "Duration" -> DataUtils.getDuration(value.toInt())
            "Integer" -> value.toInt().toString()
            "Speed" -> DataUtils.getSpeed(value)
            "Distance" -> DataUtils.getDistance(value)
            "Percentage" -> DataUtils.getPercentage(value)
            else -> value.toString()
        }
    }
}
