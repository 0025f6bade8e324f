/*
 * Handles an inline reply typed into a chat notification: it reads the reply text from the
 * RemoteInput results and the conversation and sender ids from the intent extras. It then, on an
 * IO coroutine, hands a message body to MessengerWorker for posting and re-shows that
 * conversation's notification. Nothing is done unless the action is "reply_action" and all three
 * values are present.
 */
package com.renmetix.androidcore.engine.messenger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.RemoteInput

import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.notifications.messenger.MessengerNotificationsManager
import com.renmetix.androidcore.engine.workers.MessengerWorker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReplyMessageBroadcastReceiver: BroadcastReceiver() {
	override fun onReceive(context: Context?, intent: Intent?) {
		if (intent == null || intent.action != "reply_action") return
		
		val remoteInput = RemoteInput.getResultsFromIntent(intent)
		val replyText = remoteInput?.getCharSequence("key_text_reply")?.toString()
		val conversationId = intent.getStringExtra("CONVERSATION_ID")
		val senderId = intent.getStringExtra("SENDER_ID")
		
		if (replyText != null && conversationId != null && senderId != null) {
			// Enqueue the reply in the background
			CoroutineScope(Dispatchers.IO + Job()).launch {
				// The context parameter is nullable, so the coroutine stops before enqueueing
				// anything when no context was passed.
				context ?: return@launch
				val body = NewMessageBody(replyText)
				MessengerWorker.enqueueMessagePost(body, conversationId, senderId, context)
				
				// Re-post the conversation's notification
				val notificationManager = MessengerNotificationsManager(context)
				notificationManager.showChatNotification(null, null, conversationId)
			}
		}
	}
}
