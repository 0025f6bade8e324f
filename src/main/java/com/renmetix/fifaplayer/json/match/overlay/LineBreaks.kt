/*
 * Holds one JSON block decoded by Moshi that has a label, three Byte counts, a LineBreakValues
 * object and optional text fields, with several JSON keys mapped onto shorter property names.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineBreaks(
    @Json(name = "label") val label: String,
    @Json(name = "selectionEditionKey") val selectionEditionKey: String?,
    @Json(name = "linebreaksAttemptedTotal") val attemptedTotal: Byte,
    @Json(name = "linebreaksSuccesfulTotal") val succesfulTotal: Byte,
    @Json(name = "linebreaksSuccesfulPercentage") val succesfulPercentage: Byte,
    @Json(name = "values") val values: LineBreakValues,
    @Json(name = "explanationUrl") val explanationUrl: String?,
    @Json(name = "subtitle") val subtitle: String?
)
