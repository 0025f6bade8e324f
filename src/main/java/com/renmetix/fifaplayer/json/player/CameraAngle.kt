/*
 * Moshi model of one camera angle: uri, cameraAngle and label must be present and non-null, while
 * phaseOffsets and highlights may be null.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraAngle(
    @Json(name = "uri")val uri: String,
    @Json(name = "cameraAngle")val cameraAngle: String,
    @Json(name = "phaseOffsets")val phaseOffsets: List<PhaseOffset>?,
    @Json(name = "label")val label: String,
    @Json(name = "highlights")val highlights: List<Event>?
)
