/*
 * Holds one notification as decoded from JSON; aggregation and viewed may be absent.
 */
package com.renmetix.androidcore.engine.notifications.content.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentNotification(
    val id: Long,
    val type: String,
    val data: Map<String, Any>,
    val aggregation: Map<String, Any>?,
    val viewed: Boolean?
)
