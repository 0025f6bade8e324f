/*
 * Moshi-serialized base overlay whose mutable type string subclasses preset at construction.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Overlay(
    @Json(name = "type") var type: String
)
