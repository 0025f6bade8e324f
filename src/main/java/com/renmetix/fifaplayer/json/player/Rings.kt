/*
 * Models a ring-chart block from JSON: a label, a subtitle, four RingsData values and an events
 * list, all nullable. The JSON key personalValue is bound to the property personalValues.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rings (
        @Json(name = "label") val label : String?,
        @Json(name = "subtitle") val subtitle : String?,
        @Json(name = "personalValue") val personalValues : RingsData?,
        @Json(name = "positionValue") val positionValue : RingsData?,
        @Json(name = "competitionValue") val competitionValue : RingsData?,
        @Json(name = "teamValue") val teamValue : RingsData?,
        @Json(name = "events") val events : List<Event>?
)
