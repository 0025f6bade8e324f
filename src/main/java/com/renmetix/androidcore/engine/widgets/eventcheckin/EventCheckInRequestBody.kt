/*
 * Carries the event and ticket strings posted for a check-in.
 */
package com.renmetix.androidcore.engine.widgets.eventcheckin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCheckInRequestBody (
    val event: String,
    val ticket: String
)
