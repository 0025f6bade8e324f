/*
 * Holds one person's key, shirt number and width and height on the field, under the JSON names
 * fixed by the Json annotations.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonPositions
    (
    @Json(name = "personKey")
    var personKey : String,
    @Json(name = "shirtNumber")
    var shirtNumber : Int,
    @Json(name = "widthOnField")
    var widthOnField : Float,
    @Json(name = "heightOnField")
    var heightOnField : Float
)
