/*
 * Wraps one non-null Conversation under the JSON key conversation.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConversationResponse(val conversation: Conversation)
