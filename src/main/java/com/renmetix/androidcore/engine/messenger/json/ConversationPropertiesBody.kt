package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

/**
 * This class is similar to ConversationProperties, except that it has a type
 *   member, and requires members.
 */
@JsonClass(generateAdapter = true)
data class ConversationPropertiesBody(
    val name: String? = null,
    val type: String,
    val members: List<String>,
    val image: String? = null
)
