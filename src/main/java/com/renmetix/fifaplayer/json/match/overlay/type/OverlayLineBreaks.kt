package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.LineBreaks
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An [Overlay] of type [OverlayType.LINE_BREAKS] carrying [LineBreaks].
 *
 * @property data a [LineBreaks] instance holding the overlay's data
 */
@JsonClass(generateAdapter = true)
data class OverlayLineBreaks(
    @Json(name = "data")
    val data: LineBreaks,
) : Overlay(OverlayType.LINE_BREAKS.type)
