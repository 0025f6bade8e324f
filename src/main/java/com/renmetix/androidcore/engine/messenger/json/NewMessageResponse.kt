package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

/**
 * The server's answer to a posted message: the message as stored.
 */
@JsonClass(generateAdapter = true)
data class NewMessageResponse(val message: Message)
