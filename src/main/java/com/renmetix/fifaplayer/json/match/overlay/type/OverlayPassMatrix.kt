package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.PassMatrix
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An [Overlay] of type [OverlayType.PASS_MATRIX] carrying a [PassMatrix].
 *
 * @property data a [PassMatrix] instance holding the overlay's data
 */
@JsonClass(generateAdapter = true)
data class OverlayPassMatrix(
    @Json(name = "data")
    val data: PassMatrix,
) : Overlay(OverlayType.PASS_MATRIX.type)
