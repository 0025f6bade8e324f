/*
 * Wraps the list of messages returned in one messages response.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesResponse(
  val messages: List<Message>
)
