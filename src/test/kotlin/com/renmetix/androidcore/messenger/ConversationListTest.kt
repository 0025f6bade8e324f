/*
 * Signs in as u1, opens the messenger tab and waits for the two stored conversations to appear as
 * cells, then checks their unread counters and that a row's title and body do not overlap.
 * Conversation "2" is then swiped twice. The first swipe is undone, and the test checks the local
 * removed flag and that u1 is still a member on the server. The second swipe is left alone, and
 * the test waits until u1 is off group "2" on the server while conversation "1" stays.
 */
package com.renmetix.androidcore.messenger

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.Session
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.R
import com.renmetix.androidcore.appComponents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.renmetix.androidcore.databinding.CellConversationItemBinding
import com.renmetix.androidcore.databinding.FragmentMessengerBinding
import com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The messenger tab's list. */
class ConversationListTest : Messenger() {
    @Test
    fun listShowsUnreadCountsAndSwipeLeavesUnlessUndone() {
        val controller = signIn()
        val nav = controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(waitFor { nav.menu.size() > 2 })
        // Index 2 is the messenger tab. The wait above keeps getItem from running before the menu
        // has at least three items.
        nav.selectedItemId = nav.menu.getItem(2).itemId
        val list = binding<FragmentMessengerBinding>(controller, "MessengerFragment") { it.model?.cells?.value?.size == 2 }
        val model = list.model!!
        val cells = model.cells.value!!.map { it as ConversationCellItem }
        // The counters fill in after the cells appear, so each one is awaited before comparing.
        // Both conversations are expected to show exactly one unread message.
        waitFor { cells.all { it.unreadMessagesCounter.value != null } }
        assertEquals(listOf("1", "1"), cells.map { it.unreadMessagesCounter.value })

        val grid = list.masterView.conversationsGrid as RecyclerView
        // the personal conversation's row shows its name and its last message apart
        var row: CellConversationItemBinding? = null
        // Scans the grid's attached children for the first one bound to a conversation row and
        // keeps it in row. It succeeds only once that row's title is shown with a width above
        // zero, so the overlap check measures laid-out views.
        assertTrue(waitFor { (0 until grid.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(grid.getChildAt(it)) as? CellConversationItemBinding }.also { row = it }?.titleTextView?.let { it.isShown && it.width > 0 } == true })
        Session.assertApart(row!!.titleTextView, row!!.bodyTextView)
        fun swipe(id: String) {
            var holder: RecyclerView.ViewHolder? = null
            assertTrue(waitFor {
                // Matches by conversation id through the holder's adapter position, not the child
                // index. getOrNull turns a position of -1 into no match instead of an exception.
                holder = (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }.firstOrNull {
                    (model.cells.value?.getOrNull(it.adapterPosition) as? ConversationCellItem)?.conversation?.id == id
                }
                holder != null
            })
            // Calls the model's swipe handler directly, so the removal runs without any touch
            // gesture.
            model.swipeHandler.onSwiped(holder!!, 0)
        }
        // Reads stored conversation "2" on the IO dispatcher. The !! makes a missing row fail the
        // test rather than count as not removed.
        fun removed() = runBlocking(Dispatchers.IO) {
            controller.get().appComponents.database.conversationDao().getConversationById("2")!!.isRemovedByUser
        }
        // undone: still a member once the undo time is over
        swipe("2")
        assertTrue(waitFor { removed() })
        model.undoDeleteConversation()
        assertTrue(waitFor { !removed() })
        // Sleeps 3.5 seconds so the server check comes after the undo time has passed.
        Thread.sleep(3500)
        assertNotNull(onServer("u1", "2"))
        // not undone: left on the server
        swipe("2")
        assertTrue(waitFor { onServer("u1", "2") == null })
        assertNotNull(onServer("u1", "1"))
    }
}
