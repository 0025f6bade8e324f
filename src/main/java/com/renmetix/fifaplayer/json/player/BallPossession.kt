/*
 * Holds the ball possession breakdown as a list that may be null.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BallPossession(
    @Json(name = "values") val values: List<BallPossessionValue>?
)
