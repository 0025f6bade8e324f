/*
 * Carries one goal's minute, scorer shirt name, event type and label; only personShirtName is
 * declared non-null.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoalEvent(@Json(name = "displayMinute") val displayMinute: Int?,
                     @Json(name = "personShirtName") val personShirtName: String,
                     @Json(name = "eventType") val eventType: String?,
                     @Json(name = "label") val label: String?)
