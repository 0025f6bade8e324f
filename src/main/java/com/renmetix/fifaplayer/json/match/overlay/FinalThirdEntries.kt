/*
 * Holds final-third entry figures split into five lanes from left to right, each a
 * FinalThirdEntriesData, plus a label and an optional key, link and subtitle, all mapped to JSON
 * by Moshi.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only subtitle is read-only; every other field can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
data class FinalThirdEntries(
    @Json(name = "selectionEditionKey")
    var selectionEditionKey: String?,
    @Json(name = "left")
    var left: FinalThirdEntriesData,
    @Json(name = "leftInside")
    var leftInside: FinalThirdEntriesData,
    @Json(name = "middle")
    var middle: FinalThirdEntriesData,
    @Json(name = "rightInside")
    var rightInside: FinalThirdEntriesData,
    @Json(name = "right")
    var right: FinalThirdEntriesData,
    @Json(name = "label")
    var label: String,
    @Json(name = "explanationUrl")
    var explanationUrl: String?,
    @Json(name = "subtitle")
    val subtitle: String?
)
