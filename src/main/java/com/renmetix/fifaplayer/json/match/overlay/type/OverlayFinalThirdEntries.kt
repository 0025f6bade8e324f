/*
 * Wraps final third entry data as an overlay and presets type from
 * OverlayType.FINAL_THIRD_ENTRIES. The adapter may overwrite it.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.FinalThirdEntries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverlayFinalThirdEntries(
    @Json(name = "data") val data: FinalThirdEntries
) : Overlay(type = OverlayType.FINAL_THIRD_ENTRIES.type)
