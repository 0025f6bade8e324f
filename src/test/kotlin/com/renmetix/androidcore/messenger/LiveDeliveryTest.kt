package com.renmetix.androidcore.messenger

import android.os.Looper
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.grid.messenger.messages.MessageCellItem
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A message another member sends arrives over socket.io in the open chat. */
class LiveDeliveryTest : Messenger() {
    @Test
    fun messagePushedOverTheSocketAppearsInTheOpenChat() {
        val controller = signIn()
        val chat = openChat(controller)
        val client = controller.get().appComponents.appModel.messengerClient
        assertTrue(waitFor { client.socketIsOpen.get() })
        // the open flag is set as the connection starts: give the handshake a moment
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        http("POST", "/social/conversations/1/message", "u2", "{\"message\":\"Bus is late\"}")
        assertTrue(waitFor { chat.model!!.cells.value?.any { (it as MessageCellItem).message.message == "Bus is late" } == true })
    }
}
