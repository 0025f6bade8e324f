/*
 * Holds a nullable Long since value and a nullable uids list.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationProfilesRequestBody(val since: Long?, val uids: List<String>?)
