/*
 * Links a conversation, keyed by a string id, to a profile collection.
 */
package com.renmetix.androidcore.engine.database.entity.join

data class ConversationProfileCollection(
    val conversationId: String,
    val profileCollectionId: Long,
)
