/*
 * Writes a conversations response into the local database: the first list of entities is inserted,
 * the second updated, and the latest messages inserted, each write skipped when its list is empty.
 * When missing conversations should be deleted, profile collections are removed for stored
 * conversations absent from the response.
 */
package com.renmetix.androidcore.engine.messenger

import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.Message

internal suspend fun MessengerClient.storeConversationsResponseBlock(
    conversationEntities: Pair<List<Conversation>, List<Conversation>>,
    latestMessages: List<Message>,
    deleteMissingConversations: Boolean,
    existingConversations: List<Conversation>,
    conversations: List<com.renmetix.androidcore.engine.messenger.json.Conversation>
) {
    if (conversationEntities.first.isNotEmpty()) {
        database.conversationDao().insert(conversationEntities.first)
    }

    if (conversationEntities.second.isNotEmpty()) {
        database.conversationDao().update(conversationEntities.second)
    }

    if (latestMessages.isNotEmpty()) {
        database.messageDao().insert(latestMessages)
    }

    if (deleteMissingConversations) {
        // A stored conversation counts as missing when no response conversation shares its id;
        // stored ids a and b with response id a select b.
        val conversationsDeleted =
            existingConversations.filter { ec -> conversations.none { it.id == ec.id } }
        val profileCollectionIdsDeleted =
            conversationsDeleted.map { it.profileCollectionId }
        if (profileCollectionIdsDeleted.isNotEmpty()) {
            database.profileCollectionDao()
                .deleteCollectionsById(profileCollectionIdsDeleted)
        }
    }
}
