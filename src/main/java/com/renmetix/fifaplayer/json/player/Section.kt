/*
 * Holds a named, typed section with a SectionData payload, mapped to the JSON keys name, type and
 * data.
 */
package com.renmetix.fifaplayer.json.player

import com.renmetix.fifaplayer.json.match.SectionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Section(
        @Json(name = "name") val name: String,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: SectionData
)
