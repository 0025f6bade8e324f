/*
 * Shows a group conversation row with the same data and behavior as a conversation cell. It picks
 * the auto-group layout when the conversation is marked auto and the regular group layout
 * otherwise.
 */
package com.renmetix.androidcore.grid.messenger.conversations

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ConversationContext

class GroupConversationCellItem(
    context: ConversationContext,
    params: Map<String, Any?>?,
    onClickHandler: ((View, Context) -> Unit)? = null
) : ConversationCellItem(context, params, onClickHandler) {

    override val layoutResource
        get() = if (context.conversation.auto) {
            R.layout.cell_conversation_auto_group_item
        } else {
            R.layout.cell_conversation_group_item
        }
}
