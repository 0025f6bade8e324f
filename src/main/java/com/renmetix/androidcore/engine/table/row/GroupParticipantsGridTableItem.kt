/*
 * Shows a conversation's members as a grid of profile cells and, when the conversation is not
 * flagged auto, lets a swipe remove a member. cells rebuilds the cell list from
 * conversationMembers on each emission, wrapping each member in a ProfileContext tied to this
 * conversation. The swipe handler reads cells.value at the swiped adapter position to find the
 * profile. It then deletes the matching CollectionProfiles row on the IO dispatcher and does not
 * edit cells itself.
 */
package com.renmetix.androidcore.engine.table.row

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.SwipeActionHandler
import com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Maps the conversation members to ProfileCellItems for the grid
 */
class GroupParticipantsGridTableItem(val conversationContext: ConversationContext,
                                     val gridStyle: ProfileGridStyle,
                                     key: TableItemKey,
                                     table: Table):
        TableItem(key, table) {

    override val layoutResource = R.layout.table_group_participants_grid_item

    /**
     * LiveData.map runs only while observed, and each emission builds new cell items for every
     * member.
     */
    val cells: LiveData<List<CellItem>> = conversationContext.conversationMembers.map {
        it.map { ProfileContext(it, conversationContext).createCellItem(gridStyle) }
    }

    /**
     * Swipe-to-remove handler (only for conversations that aren't auto)
     */
    val swipeHandler: SwipeActionHandler? =
            if (!conversationContext.conversation.auto) SwipeActionHandler(Icon.TRASH,
                    context.root.platform.applicationContext,
                    backgroundColor = Color.RED) { viewHolder, direction ->

                val profileContext = (cells.value?.get(viewHolder.adapterPosition) as? ProfileCellItem)?.context
                // The context is null when cells has not emitted yet or the swiped cell is not a
                // ProfileCellItem, and then nothing is deleted.
                if (profileContext != null) {
                    // The delete targets the join row pairing this conversation's profile
                    // collection id with the member's uid.
                    val collectionProfiles = CollectionProfiles(
                            conversationContext.conversation.profileCollectionId,
                            profileContext.profile.uid)

                    // This runs the database delete off the main thread, in a scope not bound to
                    // this row.
                    GlobalScope.launch(Dispatchers.IO) {
                        context.database.collectionProfilesDao().delete(collectionProfiles)
                    }
                }
            }
    else {
        // Auto conversations get no swipe action.
        null
    }

    /**
     * A rebuilt item with the same key counts as the same row.
     */
    override fun areItemsTheSame(other: TableItem): Boolean {
        return other is GroupParticipantsGridTableItem && this.key == other.key
    }

    /**
     * Only the conversation is compared, so a change in members alone does not make the contents
     * differ.
     */
    override fun areContentsTheSame(other: TableItem): Boolean {
        return conversationContext.conversation == (other as? GroupParticipantsGridTableItem)?.conversationContext?.conversation
    }

}
