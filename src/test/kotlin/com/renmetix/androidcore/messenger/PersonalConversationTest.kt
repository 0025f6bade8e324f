/*
 * Opens the people picker from the messenger tab's floating button, taps u3 and waits for the chat
 * to open as a draft. Sending text queues a post, and sendQueued lets it run. The test then polls
 * u3's conversation list on the server for a personal conversation whose latest message is that
 * text.
 */
package com.renmetix.androidcore.messenger

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.R
import com.renmetix.androidcore.databinding.FragmentConversationBinding
import com.renmetix.androidcore.databinding.FragmentMessengerBinding
import com.renmetix.androidcore.databinding.FragmentNewPersonalConversationBinding
import com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test

/** With the chat's draft: the first message to a new person creates the personal conversation on the server. */
class PersonalConversationTest : Messenger() {
    @Test
    fun firstMessageToANewPersonCreatesTheConversation() {
        val controller = signIn()
        val nav = controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(waitFor { nav.menu.size() > 2 })
        nav.selectedItemId = nav.menu.getItem(2).itemId
        binding<FragmentMessengerBinding>(controller, "MessengerFragment") { it.model != null }.masterView.floatingActionButton.performClick()
        var person: ProfileCellItem? = null
        val people = binding<FragmentNewPersonalConversationBinding>(controller, "NewPersonalConversationFragment") {
            // The binding's condition also keeps the matched cell in person, so the tap below uses
            // the same cell the wait found.
            person = it.model?.cells?.value?.firstOrNull { c -> (c as? ProfileCellItem)?.profile?.uid == "u3" } as ProfileCellItem?
            person != null
        }
        person!!.onClick(people.root)
        // The chat must open in its draft state, the state in which the first send creates the
        // conversation.
        val chat = binding<FragmentConversationBinding>(controller, "ConversationFragment") { it.model?.context?.isDraftConversation == true }
        chat.editText.setText("Welcome to the club")
        chat.sendButton.performClick()
        sendQueued()
        // list is a lambda, so every call fetches u3's list again. Inside the wait it is fetched
        // once for the length and once more for each entry.
        val list = { JSONObject(http("GET", "/social/conversations", "u3")).getJSONArray("conversations") }
        assertTrue(waitFor {
            (0 until list().length()).map { list().getJSONObject(it) }.any {
                it.getString("type") == "personal" && it.optJSONObject("latestMsg")?.optString("message") == "Welcome to the club"
            }
        })
    }
}
