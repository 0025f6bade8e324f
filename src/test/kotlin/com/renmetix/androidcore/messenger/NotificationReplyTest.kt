/*
 * Builds the intent a chat notification's reply action would send, with the typed text as a
 * RemoteInput result under key_text_reply, and broadcasts it to ReplyMessageBroadcastReceiver.
 * sendQueued then lets the queued post run. The test waits until u2 sees the text as conversation
 * 1's latest message on the server.
 */
package com.renmetix.androidcore.messenger

import android.content.Intent
import android.os.Bundle
import androidx.core.app.RemoteInput
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.engine.messenger.ReplyMessageBroadcastReceiver
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chat notification's reply action posts the typed text. */
class NotificationReplyTest : Messenger() {
    @Test
    fun replyFromTheNotificationIsPosted() {
        val activity = signIn().get()
        val intent = Intent(activity, ReplyMessageBroadcastReceiver::class.java).setAction("reply_action")
            .putExtra("CONVERSATION_ID", "1").putExtra("SENDER_ID", "u1")
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("key_text_reply").build()), intent,
            Bundle().apply { putCharSequence("key_text_reply", "On my way") })
        activity.sendBroadcast(intent)
        sendQueued()
        assertTrue(waitFor { latestOnServer("u2")?.optString("message") == "On my way" })
    }
}
