/*
 * Groups a conversation with its profile collection and nullable latest message into one value
 * object with data-class equality and copy.
 */
package com.renmetix.androidcore.engine.database.models

import com.renmetix.androidcore.engine.database.entity.Conversation
import com.renmetix.androidcore.engine.database.entity.Message
import com.renmetix.androidcore.engine.database.entity.ProfileCollection

data class ConversationWithRelations(
    val conversation: Conversation,
    val profileCollection: ProfileCollection,
    val latestMessage: Message?
)
