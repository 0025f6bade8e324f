package com.renmetix.androidcore.messenger

import com.renmetix.androidcore.grid.messenger.messages.MessageCellItem
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J38: the chat sends through the POST_MESSAGE worker; the other member gets the message with its quote. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : Messenger() {
    @Test
    fun messageSentFromTheChatReachesTheOtherMemberWithItsQuote() {
        val chat = openChat(signIn())
        val model = chat.model!!
        var quoted: MessageCellItem? = null
        assertTrue(waitFor { model.cells.value?.firstOrNull { (it as MessageCellItem).message.id == "m1" }?.also { quoted = it as MessageCellItem } != null })
        quoted!!.onReplyButtonClick(chat.root)
        chat.editText.setText("See you at the match")
        chat.sendButton.performClick()
        sendQueued()
        assertTrue(waitFor { latestOnServer("u2")?.optString("message") == "See you at the match" })
        assertTrue(latestOnServer("u2")!!.getString("meta").contains("\"id\":\"m1\""))
    }
}
