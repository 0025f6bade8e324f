/*
 * Holds one event as a flat record of twelve JSON-mapped fields: its name and type, a phase,
 * minute counts, a millisecond sync offset, descriptive text and identifiers for a person. Every
 * field is nullable, so no single value is required.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "name")
    val name: String?,
    @Json(name = "phaseType")
    val phaseType: String?,
    @Json(name = "displayMinute")
    val displayMinute: Int?,
    @Json(name = "additionalTimeInMinutes")
    val additionalTimeInMinutes: Int?,
    @Json(name = "syncOffsetInMs")
    val syncOffsetInMs: Int?,
    @Json(name = "label")
    val label: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "positioning")
    val positioning: String?,
    @Json(name = "personKey")
    val personKey: String?,
    @Json(name = "personDisplayName")
    val personDisplayName: String?,
    @Json(name = "personShirtName")
    val personShirtName: String?,
    @Json(name = "eventType")
    val eventType: String?
)
