package com.renmetix.androidcore.engine.messenger

import android.util.Log
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles
import com.renmetix.androidcore.engine.messenger.json.Message

/**
 * Any failure is logged and swallowed. A message without a conversation or sender is dropped
 * silently.
 */
internal suspend fun MessengerClient.storeMessageBlock(message: Message) {
    try {
        val conversationId = message.conversation ?: return
        // The conversation is unknown, so conversations are refreshed and this message is not
        // stored here.
        if (!database.conversationDao().conversationExists(conversationId)) {
            refreshConversations()
            return
        }

        val conversation =
            database.conversationDao().getConversationById(conversationId) ?: return
        val from = message.from ?: return
        // An unknown sender is fetched into the conversation's collection. A known profile missing
        // from the collection is only linked.
        if (!database.profileDao().profileIdExists(from)) {
            refreshConversationProfiles(
                mapOf(
                    conversation.profileCollectionId to listOf(
                        from
                    )
                )
            )
        } else if (!database.profileDao()
                .profileExistsInCollection(from, conversation.profileCollectionId)
        ) {
            database.collectionProfilesDao()
                .insert(CollectionProfiles(conversation.profileCollectionId, from))
        }

        // This runs after the profile handling, so a repeated message still links its sender but
        // is never stored twice.
        if (database.messageDao().messageAlreadyExists(message.id)) {
            return
        }
        storeConversationMessages(conversation, listOf(message), false)

        val latestMessage = database.messageDao().getLatestMessageOfConversation(conversation.id)
        // The counter rises only when the latest date changed. A stored-but-older message leaves
        // it unchanged. A negative count is clamped first, so -3 becomes 1.
        if (latestMessage?.cdate != conversation.latestMessageDate) {
            database.conversationDao().update(
                conversation.copy(
                    latestMessageDate = latestMessage?.cdate,
                    numberOfNewMessages = conversation.numberOfNewMessages.let {
                        it.coerceAtLeast(0)
                    } + 1
                )
            )
        }
    } catch (th: Throwable) {
        Log.e("MessengerClient", "Error storing message", th)
    }
}
