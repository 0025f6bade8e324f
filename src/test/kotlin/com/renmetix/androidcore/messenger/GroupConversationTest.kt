package com.renmetix.androidcore.messenger

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.R
import com.renmetix.androidcore.databinding.FragmentConversationBinding
import com.renmetix.androidcore.databinding.FragmentMessengerBinding
import com.renmetix.androidcore.databinding.FragmentNewGroupConversationParticipantsBinding
import com.renmetix.androidcore.databinding.FragmentNewGroupConversationPropertiesBinding
import com.renmetix.androidcore.databinding.FragmentNewPersonalConversationBinding
import com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J40: a group made through the screens ("new", then "new group") has the chosen members on the server. */
@RunWith(RobolectricTestRunner::class)
class GroupConversationTest : Messenger() {
    @Test
    fun groupCreatedThroughTheScreensHasTheChosenMembers() {
        val controller = signIn()
        val nav = controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(waitFor { nav.menu.size() > 2 })
        nav.selectedItemId = nav.menu.getItem(2).itemId
        binding<FragmentMessengerBinding>(controller, "MessengerFragment") { it.model != null }.masterView.floatingActionButton.performClick()
        binding<FragmentNewPersonalConversationBinding>(controller, "NewPersonalConversationFragment") { it.model != null }
            .newGroupConversationButton.performClick()

        val participants = binding<FragmentNewGroupConversationParticipantsBinding>(controller, "NewGroupConversationParticipantsFragment") { it.model != null }
        // each member is found through the search and tapped
        for ((name, uid) in listOf("Bea" to "u2", "Chris" to "u3")) {
            participants.searchBar.setQuery(name, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the typing's debounce
            var cell: ProfileCellItem? = null
            assertTrue(name, waitFor {
                cell = participants.model!!.cells.value?.firstOrNull { (it as? ProfileCellItem)?.profile?.uid == uid } as ProfileCellItem?
                cell != null
            })
            cell!!.onClick(participants.root)
            assertTrue(waitFor { participants.searchBar.query.isEmpty() })
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(waitFor { participants.model!!.cells.value?.size == 2 })
        assertTrue(waitFor { participants.navBar.menu.size() > 0 && participants.navBar.menu.getItem(0).isVisible })
        participants.navBar.menu.performIdentifierAction(participants.navBar.menu.getItem(0).itemId, 0)

        val properties = binding<FragmentNewGroupConversationPropertiesBinding>(controller, "NewGroupConversationPropertiesFragment") { it.model != null }
        properties.model!!.conversationPropertiesTable.sections.value!![0].items[0].value.set("Away trip")
        assertTrue(waitFor { properties.navBar.menu.size() > 0 && properties.navBar.menu.getItem(0).isVisible })
        properties.navBar.menu.performIdentifierAction(properties.navBar.menu.getItem(0).itemId, 0)

        val id = binding<FragmentConversationBinding>(controller, "ConversationFragment") { it.model != null }.model!!.context.conversation.id
        val group = onServer("u1", id)!!
        assertEquals("Away trip", group.getJSONObject("props").getString("name"))
        val members = group.getJSONArray("members")
        assertEquals(setOf("u1", "u2", "u3"), (0 until members.length()).map { members.getString(it) }.toSet())
    }
}
