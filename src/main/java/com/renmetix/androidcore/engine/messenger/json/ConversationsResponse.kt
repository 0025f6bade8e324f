package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

/**
 * This class represents a response of the form: { conversations:
 *   [list of conversations] }
 */
@JsonClass(generateAdapter = true)
data class ConversationsResponse(val conversations: List<Conversation>)
