/*
 * Overlay whose payload is a RefereeFouls object, tagged with the REFEREE_FOULS type string it
 * passes to Overlay.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.RefereeFouls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverlayRefereeFouls(
        @Json(name = "data") val data: RefereeFouls
) : Overlay(OverlayType.REFEREE_FOULS.type)
