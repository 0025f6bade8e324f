/*
 * Backs a conversation row in a list with its title, image, unread count, latest-message preview
 * and date, all taken from the conversation context. The unread count and preview are LiveData, so
 * they follow database changes, while the date is computed once when the item is built. For list
 * diffing, two items count as the same when their conversation ids match, and their contents count
 * as the same when id, type and removal flag also match. A click either runs the supplied handler
 * or navigates to the conversation screen.
 */
package com.renmetix.androidcore.grid.messenger.conversations

import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.database.entity.MessageType
import com.renmetix.androidcore.grid.CellItem
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers

@Suppress("MemberVisibilityCanBePrivate")
open class ConversationCellItem(
    override val context: ConversationContext,
    params: Map<String, Any?>?,
    onClickHandler: ((View, Context) -> Unit)? = null
) : CellItem(context, params, onClickHandler) {
    val conversation = context.conversation
    override fun createStyle() = ConversationCellStyle(context, fixedStyleData, null)

    val liveTitle = context.liveTitle

    val liveImageUrl = context.liveImageUrl

    /**
     * Emits null when the conversation is null or has no new messages, so a zero count gives no
     * text; with 3 new messages it emits "3".
     */
    val unreadMessagesCounter = context.conversationLiveData.map { conversation ->
        conversation?.let {
            it.numberOfNewMessages.let {
                if (it > 0) {
                    it.toString()
                } else {
                    null
                }
            }
        }
    }

    /**
     * distinctUntilChanged drops repeated identical database emissions, and switchMap builds each
     * preview on the IO dispatcher.
     */
    val latestMessageText =
        context.database.messageDao().getLatestMessageOfConversationLiveData(conversation.id)
            .distinctUntilChanged().switchMap { latestMessage ->
                liveData(Dispatchers.IO) {
                    if (latestMessage == null) emit(null)
                    else when (latestMessage.message.type) {
                        MessageType.USER -> {
                            val userTitle = latestMessage.senderProfile?.let {
                                it.firstName ?: it.lastName
                            }
                            val message = latestMessage.message.message
                            if (message.isNullOrBlank()) emit(userTitle)
                            else emit(userTitle + ": " + latestMessage.message.message)
                        }

                        else -> emit(
                            latestMessage.message.getMessageText(
                                context.database, context.localize, latestMessage.senderProfile
                            )
                        )
                    }
                }
            }

    /**
     * A date that falls today shows a short time and any other day shows a short date, both in the
     * remote-config locale. The value is null when there is no latest message date.
     */
    val latestMessageDate = conversation.latestMessageDate?.let {
        if (DateUtils.isToday(it.time)) {
            SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, remoteConfig.locale)
                .format(it)
        } else {
            SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT, remoteConfig.locale)
                .format(it)
        }
    }

    override fun areItemsTheSame(other: CellItem): Boolean =
        if (other is ConversationCellItem) {
            conversation.id == other.conversation.id
        } else {
            false
        }

    /**
     * Only id, type and removal flag are compared, so a change in any other field alone does not
     * count as a content change.
     */
    override fun areContentsTheSame(other: CellItem): Boolean =
        if (other is ConversationCellItem) {
            conversation.id == other.conversation.id
                    && conversation.type == other.conversation.type
                    && conversation.isRemovedByUser == other.conversation.isRemovedByUser
        } else {
            false
        }

    override fun onClick(view: View) {
        onClickHandler?.invoke(view, context) ?: run {
            // Copies the parent's tab-bar flag, or false without a parent, before the navigation
            // arguments are built from the context.
            context.rendererShouldHideTabBar = context.parent?.rendererShouldHideTabBar ?: false
            val args = ContentNavigation.prepareDestinationVariablesBundle(context)
            view.findContentNavController()
                .navigateSafe(R.id.to_conversationFragment, args)
        }
    }

    override val layoutResource: Int
        get() = R.layout.cell_conversation_item
}
