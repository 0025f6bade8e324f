package com.renmetix.androidcore.messenger

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.R
import com.renmetix.androidcore.databinding.FragmentConversationBinding
import com.renmetix.androidcore.databinding.FragmentMessengerBinding
import com.renmetix.androidcore.databinding.FragmentNewGroupConversationParticipantsBinding
import com.renmetix.androidcore.databinding.FragmentNewGroupConversationPropertiesBinding
import com.renmetix.androidcore.databinding.FragmentNewPersonalConversationBinding
import com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.messenger.MessengerViewModel
import com.renmetix.androidcore.databinding.FragmentAddGroupConversationParticipantsBinding
import com.renmetix.androidcore.databinding.FragmentEditGroupConversationPropertiesBinding
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.table.row.ButtonTableItem
import com.renmetix.androidcore.engine.table.row.GroupImagePickerTableItem
import com.renmetix.androidcore.engine.table.row.SeamlessEditKeyValueTableItem
import com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A group made through the screens ("new", then "new group") has the chosen members on the server; its settings edit and leave it. */
class GroupConversationTest : Messenger() {
    @Test
    fun groupCreatedThroughTheScreensHasTheChosenMembers() {
        val controller = signIn()
        val nav = controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(waitFor { nav.menu.size() > 2 })
        // Index 2 selects the messenger tab. The wait above keeps getItem from running before the
        // menu has three items.
        nav.selectedItemId = nav.menu.getItem(2).itemId
        // The floating button opens the personal-conversation picker. Its new-group button leads
        // on to the participants screen.
        binding<FragmentMessengerBinding>(controller, "MessengerFragment") { it.model != null }.masterView.floatingActionButton.performClick()
        binding<FragmentNewPersonalConversationBinding>(controller, "NewPersonalConversationFragment") { it.model != null }
            .newGroupConversationButton.performClick()

        val participants = binding<FragmentNewGroupConversationParticipantsBinding>(controller, "NewGroupConversationParticipantsFragment") { it.model != null }
        // each member is found through the search and tapped
        for ((name, uid) in listOf("Bea" to "u2", "Chris" to "u3")) {
            // With submit set to false, the query is only typed into the search field. Results
            // follow after the debounce, which the looper is idled past.
            participants.searchBar.setQuery(name, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the typing's debounce
            var cell: ProfileCellItem? = null
            assertTrue(name, waitFor {
                // Each result is matched by uid, not by the typed name, so only the intended
                // person's cell is tapped.
                cell = participants.model!!.cells.value?.firstOrNull { (it as? ProfileCellItem)?.profile?.uid == uid } as ProfileCellItem?
                cell != null
            })
            // After the tap, the next wait expects the search field to be cleared before the next
            // name is typed.
            cell!!.onClick(participants.root)
            assertTrue(waitFor { participants.searchBar.query.isEmpty() })
        }
        // Idles past the debounce once more after the last tap, before the list is expected to
        // hold exactly two cells.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(waitFor { participants.model!!.cells.value?.size == 2 })
        assertTrue(waitFor { participants.navBar.menu.size() > 0 && participants.navBar.menu.getItem(0).isVisible })
        // The bar's first item is awaited until it is visible, then run through
        // performIdentifierAction. This leads to the properties screen bound next.
        participants.navBar.menu.performIdentifierAction(participants.navBar.menu.getItem(0).itemId, 0)

        val properties = binding<FragmentNewGroupConversationPropertiesBinding>(controller, "NewGroupConversationPropertiesFragment") { it.model != null }
        // The first item of the first section is treated as the name field. The value set here is
        // what the server's props.name is compared with.
        properties.model!!.conversationPropertiesTable.sections.value!![0].items[0].value.set("Away trip")
        assertTrue(waitFor { properties.navBar.menu.size() > 0 && properties.navBar.menu.getItem(0).isVisible })
        // Again the bar's first item. After it, a resumed chat screen is awaited, and its
        // conversation id is the new group's id.
        properties.navBar.menu.performIdentifierAction(properties.navBar.menu.getItem(0).itemId, 0)

        val id = binding<FragmentConversationBinding>(controller, "ConversationFragment") { it.model != null }.model!!.context.conversation.id
        // The !! fails the test if the new group is missing from u1's conversation list on the
        // server.
        val group = onServer("u1", id)!!
        assertEquals("Away trip", group.getJSONObject("props").getString("name"))
        val members = group.getJSONArray("members")
        // Comparing sets ignores member order. The creator u1 is expected alongside the two tapped
        // people.
        assertEquals(setOf("u1", "u2", "u3"), (0 until members.length()).map { members.getString(it) }.toSet())
    }

    @Test
    fun groupSettingsRenameAndChangeMembersThenLeave() {
        val controller = signIn()
        // Conversation 2 is the group every later step changes. openChat returns only once its
        // chat screen is resumed with that id.
        openChat(controller, "2")
        // The settings screen counts as loaded only when its table has three sections. The third
        // section holds the leave button used at the end.
        fun settings() = binding<FragmentEditGroupConversationPropertiesBinding>(controller, "EditGroupConversationPropertiesFragment") {
            it.model?.table?.sections?.value?.size == 3
        }
        fun openSettings(): FragmentEditGroupConversationPropertiesBinding {
            // tapBar looks up the bar item by its title text and waits until one with that title
            // exists.
            tapBar(binding<FragmentConversationBinding>(controller, "ConversationFragment") { it.model != null }.root, "conversation settings")
            return settings()
        }
        val db = controller.get().appComponents.database
        // The group's members are stored as a profile collection. Its id is read once here, and
        // localMembers returns that collection's profile ids as a set.
        val collection = runBlocking(Dispatchers.IO) { db.conversationDao().getConversationById("2")!!.profileCollectionId }
        fun localMembers() = runBlocking(Dispatchers.IO) { db.profileDao().getCollectionProfileIds(collection).toSet() }
        // the "add members" screen toggles the tapped person's membership
        fun toggle(name: String, uid: String) {
            // settings() waits for the settings screen, so each toggle starts there. The back
            // press at the end of toggle returns to it.
            tapBar(settings().root, "add members")
            val add = binding<FragmentAddGroupConversationParticipantsBinding>(controller, "AddGroupConversationParticipantsFragment") { it.model != null }
            add.searchBar.setQuery(name, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            var cell: ProfileCellItem? = null
            // The also call stores the matched cell only when one is found, so cell is set
            // whenever the wait succeeds.
            assertTrue(name, waitFor { add.model!!.cells.value?.firstOrNull { (it as? ProfileCellItem)?.profile?.uid == uid }?.also { cell = it as ProfileCellItem } != null })
            // Snapshots the local members before the tap, so the next wait detects the change
            // whether it adds or removes a member.
            val before = localMembers()
            cell!!.onClick(add.root)
            assertTrue(waitFor { localMembers() != before })
            // Back leaves the add screen, so the caller's next settings() or tapBar finds the
            // settings screen resumed.
            controller.get().onBackPressedDispatcher.onBackPressed()
        }
        // the start's refresh has stored the group's members
        assertTrue(waitFor { localMembers() == setOf("u1", "u2", "u3") })
        // Returns u1's view of group 2's members on the server. The !! fails if u1 is no longer a
        // member.
        fun members() = onServer("u1", "2")!!.getJSONArray("members").let { m -> (0 until m.length()).map { m.getString(it) }.toSet() }

        // new name and image, one member less
        var edit = openSettings()
        // In the first section, index 0 must be the image picker and index 1 the name field, as
        // the casts below require.
        val items = edit.model!!.table.sections.value!![0].items
        (items[1] as SeamlessEditKeyValueTableItem).value.set("Cup final")
        StandIn.pickImage(controller.get()) { (items[0] as GroupImagePickerTableItem).mediaPicker.onClick(edit.root) }
        toggle("Chris", "u3")
        // After saving, the wait expects only u1 and u2 as members on the server, reflecting the
        // toggle of Chris.
        tapBar(settings().root, "save")
        assertTrue(waitFor { members() == setOf("u1", "u2") })
        val props = onServer("u1", "2")!!.getJSONObject("props")
        assertEquals("Cup final", props.getString("name"))
        assertTrue(props.getString("image").startsWith(StandIn.server.url() + "/files/"))
        // the member back again
        openSettings()
        // Toggling the same person a second time adds them back.
        toggle("Chris", "u3")
        tapBar(settings().root, "save")
        assertTrue(waitFor { members() == setOf("u1", "u2", "u3") })
        // the list shows the new name
        val nav = controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        fun list() = binding<FragmentMessengerBinding>(controller, "MessengerFragment") { it.model?.cells?.value != null }.model!!
        fun listed(model: MessengerViewModel) = model.cells.value!!.map { (it as ConversationCellItem).conversation }
        nav.selectedItemId = nav.menu.getItem(2).itemId
        // refresh() is called on the freshly bound list model before reading it, so the rename is
        // looked for after a reload.
        val named = list().apply { refresh() }
        // The new name is searched for inside the conversation's properties string with contains,
        // not compared for equality.
        assertTrue(waitFor { listed(named).any { it.id == "2" && it.properties!!.contains("Cup final") } })
        // leaving: off the server's group and out of the list
        openChat(controller, "2")
        edit = openSettings()
        (edit.model!!.table.sections.value!![2].items[0] as ButtonTableItem).onClick(edit.root)
        // The dialog is found by its positive button's text, which is the app's own translation of
        // the leave key.
        val leave = edit.model!!.context.localize.translate(TranslationKey.MESSAGING_LEAVE_GROUP_BUTTON)
        StandIn.dialog { it.getButton(DialogInterface.BUTTON_POSITIVE).text == leave }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Leaving counts as done once group 2 is gone from u1's conversation list on the server.
        assertTrue(waitFor { onServer("u1", "2") == null })
        nav.selectedItemId = nav.menu.getItem(2).itemId
        // After the tab is reselected, a new list model is bound and refreshed. Group 2 must be
        // gone from it while conversation 1 remains.
        val left = list().apply { refresh() }
        assertTrue(waitFor { listed(left).map { it.id }.let { "1" in it && "2" !in it } })
    }

    @Test
    fun leavingAGroupTheServerRefusesKeepsItNotAuto() {
        // a group of u2's with u1 in it (the class's other cases change group 2)
        val id = JSONObject(http("POST", "/social/conversations", "u2", "{\"type\":\"group\",\"members\":[\"u1\"],\"name\":\"Kit\"}"))
            .getJSONObject("conversation").getString("id")
        val controller = signIn()
        // The group must be stored locally before its chat is opened by id.
        assertTrue(waitFor { stored(controller.get(), id) })
        openChat(controller, id)
        tapBar(binding<FragmentConversationBinding>(controller, "ConversationFragment") { it.model != null }.root, "conversation settings")
        val edit = binding<FragmentEditGroupConversationPropertiesBinding>(controller, "EditGroupConversationPropertiesFragment") {
            it.model?.table?.sections?.value?.size == 3
        }
        // u2 has taken u1 out already, so the server answers u1's own removal with 404
        http("POST", "/social/conversations/$id/members", "u2", "{\"action\":\"remove\",\"uids\":[\"u1\"]}")
        (edit.model!!.table.sections.value!![2].items[0] as ButtonTableItem).onClick(edit.root)
        val localize = edit.model!!.context.localize
        val leave = localize.translate(TranslationKey.MESSAGING_LEAVE_GROUP_BUTTON)
        StandIn.dialog { it.getButton(DialogInterface.BUTTON_POSITIVE).text == leave }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The error dialog is identified by its message text, compared with the translated
        // unknown-error message.
        val error = localize.translate(TranslationKey.UNKNOWN_ERROR_MESSAGE)
        StandIn.dialog { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == error }
        val db = controller.get().appComponents.database
        // After the failure the stored conversation must still exist, since the !! fails
        // otherwise, and its auto flag must be false.
        assertFalse(runBlocking(Dispatchers.IO) { db.conversationDao().getConversationById(id)!!.auto })
    }
}
