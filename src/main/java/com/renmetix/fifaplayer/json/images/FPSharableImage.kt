/*
 * Moshi-mapped image entry holding two required URL strings: a thumbnail and a transform URL.
 */
package com.renmetix.fifaplayer.json.images

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FPSharableImage(
    @Json(name = "thumbnailUrl") val thumbnailUrl: String,
    @Json(name = "transformUrl") val transformUrl: String,
)
