/*
 * Response holding a required, non-null list of person images decoded as FPSharableImage.
 */
package com.renmetix.fifaplayer.json.images

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FPSharableImageResponse(
    @Json(name = "personImages") val personImages: List<FPSharableImage>,
)
