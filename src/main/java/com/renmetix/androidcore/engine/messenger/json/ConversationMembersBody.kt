/*
 * Holds an action and a list of uids, both required and non-null.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationMembersBody(val action: String, val uids: List<String>)
