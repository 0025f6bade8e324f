/*
 * Holds the checked-in user's name and profile image URL; any field may be absent.
 */
package com.renmetix.androidcore.engine.widgets.eventcheckin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCheckInProfile (
    val firstName: String? = null,
    val lastName: String? = null,
    val profileImageUrl: String? = null,
)
