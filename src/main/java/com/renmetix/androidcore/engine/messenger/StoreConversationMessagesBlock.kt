/*
 * Writes a message insert list and update list that the caller has already worked out. It can then
 * delete local messages that are missing from the response. The caller supplies the split, the
 * existing messages and the JSON list, and this block only performs the database writes.
 */
package com.renmetix.androidcore.engine.messenger

import com.renmetix.androidcore.engine.database.entity.Message

internal class StoreConversationMessagesBlock(
    private val messagesToInsert: List<Message>,
    private val client: MessengerClient,
    private val messagesToUpdate: List<Message>,
    private val deleteNotIncludedMessages: Boolean,
    private val existingMessages: List<Message>,
    private val messages: List<com.renmetix.androidcore.engine.messenger.json.Message>
) {
    suspend operator fun invoke() {
        // Empty lists skip the DAO call entirely.
        if (messagesToInsert.isNotEmpty()) {
            client.database.messageDao().insert(messagesToInsert)
        }
        if (messagesToUpdate.isNotEmpty()) {
            client.database.messageDao().update(messagesToUpdate)
        }
        // When pruning is on, each existing message id is checked against the response ids. For
        // example, existing ids 1, 2 and 3 with response ids 1 and 3 delete message 2, unless it
        // has a workUUID.
        if (deleteNotIncludedMessages) {
            val messagesNotIncludedInResponse = existingMessages.filter { message ->
                if (message.workUUID != null) {
                    // Messages tied to a work request are kept.
                    false
                } else {
                    // This scans the whole response for every existing message, so the cost grows
                    // as existing count times response count.
                    val messageNotIncludedInResponse = messages.none { messageJson ->
                        messageJson.id == message.id
                    }
                    messageNotIncludedInResponse
                }
            }
            if (messagesNotIncludedInResponse.isNotEmpty()) {
                client.database.messageDao().delete(messagesNotIncludedInResponse)
            }
        }
    }
}
