/*
 * Checks a chat push that arrives while the app is stopped: the message is stored, a notification
 * with a text-reply action is posted, and tapping the notification opens that conversation.
 */
package com.renmetix.androidcore.messenger

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.databinding.FragmentConversationBinding
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Tag chat: in the background the message is stored and notified with a reply action; the tap opens the chat. */
class ChatPushTest : Messenger() {
    @Test
    fun chatPushInTheBackgroundIsStoredAndNotifiesWithReplyThatOpensTheChat() {
        val controller = signIn()
        // Pausing and stopping first makes the push arrive while the activity is in the
        // background.
        controller.pause().stop()
        val service = Robolectric.setupService(CoreFirebaseMessagingService::class.java)
        val message = "{\"id\":\"m77\",\"conversation\":\"1\",\"from\":\"u2\",\"cdate\":\"2026-01-03T10:00:00Z\",\"message\":\"Kick-off moved\",\"type\":\"user\",\"status\":true}"
        // The payload is a JSON string under "data", tagged "chat".
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("p1")
            .setData(mapOf("tag" to "chat", "data" to "{\"chatData\":{\"message\":$message}}")).build())
        val manager = shadowOf(controller.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(waitFor { manager.allNotifications.isNotEmpty() })
        // The message id must already be in the app's database.
        assertTrue(runBlocking(Dispatchers.IO) { controller.get().appComponents.database.messageDao().messageAlreadyExists("m77") })
        val notification = manager.allNotifications.single()
        // One of the actions must take remote input under "key_text_reply".
        assertTrue(notification.actions.orEmpty().any { it.remoteInputs?.any { r -> r.resultKey == "key_text_reply" } == true })
        controller.start().resume()
        // The notification's content intent is delivered to the resumed activity.
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        // Waits for the conversation screen bound to conversation "1".
        binding<FragmentConversationBinding>(controller, "ConversationFragment") { it.model?.context?.conversation?.id == "1" }
    }
}
