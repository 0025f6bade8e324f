/*
 * Request body for a new message, serialized with Moshi; only message must be given, while meta
 * and attachments default to null.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.json.SerializeNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewMessageBody(
    @SerializeNulls
    val message: String?,
    val meta: String? = null,
    val attachments: List<Map<String, Any?>>? = null
)
