package com.renmetix.androidcore.messenger

import com.renmetix.androidcore.Session
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.databinding.CellConversationMessageInBinding
import com.renmetix.androidcore.databinding.FragmentConversationBinding
import com.renmetix.androidcore.grid.messenger.messages.MessageCellItem
import android.os.Looper
import androidx.databinding.DataBindingUtil
import android.widget.TextView
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The chat sends text or an image through the POST_MESSAGE worker and loads older messages on scroll. */
class ChatTest : Messenger() {
    @Test
    fun chatSendsTextAndImageAndLoadsOlderMessagesOnScroll() {
        // the group's first message m3 lies beyond its first page (40)
        repeat(45) { http("POST", "/social/conversations/2/message", "u2", "{\"message\":\"Update $it\"}") }
        val controller = signIn()
        val chat = openChat(controller)
        val model = chat.model!!
        var quoted: MessageCellItem? = null
        assertTrue(waitFor { model.cells.value?.firstOrNull { (it as MessageCellItem).message.id == "m1" }?.also { quoted = it as MessageCellItem } != null })
        // the reply button shows on the tapped message alone
        fun replies() = Session.views(chat.messagesGrid).count { it is TextView && it.isShown && it.text.toString() == quoted!!.getReplyButtonLabel() }
        assertTrue(waitFor { Session.views(chat.messagesGrid).any { it is TextView && it.isShown && it.text.toString() == quoted!!.message.message } })
        val row = DataBindingUtil.findBinding<CellConversationMessageInBinding>(Session.views(chat.messagesGrid).first { it is TextView && it.text.toString() == quoted!!.message.message })!!
        Session.assertApart(row.bodyLabel, row.timeLabel)
        assertEquals(0, replies())
        quoted!!.onClick(chat.root)
        assertTrue(waitFor { replies() == 1 })
        quoted!!.onReplyButtonClick(chat.root)
        chat.editText.setText("See you at the match")
        chat.sendButton.performClick()
        sendQueued()
        assertTrue(waitFor { latestOnServer("u2")?.optString("message") == "See you at the match" })
        assertTrue(latestOnServer("u2")!!.getString("meta").contains("\"id\":\"m1\""))
        // the app's next read of the chat (which drops stored messages the server lacks) holds it as the server stored it
        val sent = latestOnServer("u1")!!.getString("id")
        val stored = runBlocking(Dispatchers.IO) {
            controller.get().appComponents.appModel.messengerClient.refreshConversationMessages(model.context.conversation, 40)
            controller.get().appComponents.database.messageDao().getConversationMessages("1")
        }
        assertTrue(stored.any { it.id == sent && it.message == "See you at the match" })
        // an image: uploaded to the server with the message, and shown in the chat
        StandIn.pickImage(controller.get()) { chat.addImageButton.performClick() }
        assertTrue(waitFor { model.sendButtonEnabled.value == true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the button's debounce
        chat.sendButton.performClick()
        sendQueued()
        var shown: String? = null
        assertTrue(waitFor { model.cells.value?.firstNotNullOfOrNull { (it as MessageCellItem).attachedImageUrl }.also { shown = it } != null })
        assertEquals(shown, latestOnServer("u2")!!.getJSONArray("attachments").getJSONObject(0).getJSONObject("data").getString("url"))
        assertTrue(URL(shown).readBytes().isNotEmpty())
        // older messages: scrolling to the top of the group's chat loads them
        val group = openChat(controller, "2").model!!
        fun oldestShown() = group.cells.value?.any { (it as MessageCellItem).message.id == "m3" } == true
        assertTrue(waitFor { group.cells.value?.size == 40 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the chat keeps to the newest for a second
        assertFalse(oldestShown())
        val grid = binding<FragmentConversationBinding>(controller, "ConversationFragment") { it.model == group }.messagesGrid
        // scrolled up to the top (the list's end) as long as the user keeps scrolling
        assertTrue(waitFor {
            grid.scrollToPosition(grid.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the next frame lays it out
            oldestShown()
        })
    }
}
