package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.Heatmap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An [Overlay] of type [OverlayType.HEATMAP] carrying a [Heatmap].
 *
 * @property data a [Heatmap] instance describing a heatmap
 */
@JsonClass(generateAdapter = true)
data class OverlayHeatmap(
    @Json(name = "data")
    val data: Heatmap,
) : Overlay(OverlayType.HEATMAP.type)
