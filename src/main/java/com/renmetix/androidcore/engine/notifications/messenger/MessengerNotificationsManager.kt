/*
 * Builds and posts a chat message notification for one conversation, and cancels such
 * notifications later. `showChatNotification` loads the conversation and its recent messages from
 * the database and maps each sender to a `Person`. It then adds the incoming message and wraps
 * them all in a `MessagingStyle` with a title and picture. It posts the result under an ID derived
 * from the conversation ID, which is also the ID `cancelConversationNotifications` cancels. Every
 * notification is put in one group so that `cancelAllChatNotifications` can find them. A
 * direct-reply action sends the typed text to `ReplyMessageBroadcastReceiver`.
 */
package com.renmetix.androidcore.engine.notifications.messenger

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.Glide
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.database.entity.ConversationType
import com.renmetix.androidcore.engine.messenger.ReplyMessageBroadcastReceiver
import com.renmetix.androidcore.engine.messenger.json.Message
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.json.getMoshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt
import java.util.Locale

/**
 * Holds only the `Context`, which is used for database access, string resources, Glide image loads
 * and the system `NotificationManager`; the class keeps no other state between calls.
 */
class MessengerNotificationsManager(private val context: Context) {

    companion object {
        /**
         * Key under which the direct-reply `RemoteInput` stores the typed text, so the receiver
         * must read the reply with this same key.
         */
        const val KEY_TEXT_REPLY = "key_text_reply"
        /**
         * Action set on the reply broadcast intent built by `getMessageReplyIntent`.
         */
        const val REPLY_ACTION = "reply_action"
        /**
         * Group set on every chat notification; `cancelAllChatNotifications` uses it to tell chat
         * notifications apart from the app's other active notifications.
         */
        private const val CHAT_GROUP = "ChatNotifications"
    }

    /**
     * Builds the notification from any mix of a pushed message, raw push data and a conversation
     * ID. Database reads and image loads run inline, and each Glide load blocks on `get()` until
     * its bitmap is ready. Any exception is caught and logged at the end, so a failure means no
     * notification rather than a crash.
     */
    @Suppress("BooleanMethodIsAlwaysInverted")
    suspend fun showChatNotification(
        message: Message?,
        chatData: Map<String, Any?>?,
        conversationId: String? = null
    ) {
        // With none of the three inputs there is nothing to show or key the notification by.
        if(message == null && chatData == null && conversationId == null) return
        try {
            val appComponents = context.getAppComponents()

            // The message's own conversation wins over the passed ID; this ID later serves as the
            // notification ID and as the pending intent request codes.
            val relevantConversationId = message?.conversation ?: conversationId

            //Let's create a notification style for the new message. Pull the existing chat profiles if available.
            val conversation = relevantConversationId?.let {
                appComponents.database.conversationDao().getConversationById(it)
            }

            // With no stored conversation, the history is empty and only the new message, if any,
            // is rendered.
            val existingMessagesAndSenders = conversation?.let { ce ->
                appComponents.database.messageDao().getLastUserConversationMessagesAndProfiles(ce.id)
            } ?: emptyList()

            val messages = arrayListOf<NotificationCompat.MessagingStyle.Message>()

            //Map the current user to a Person
            val coreUser = context.getAppComponents().userProfileRepository.user
            // The current user becomes the style's own `Person`, keyed by uid so that stored
            // messages from the user match it in the `people` lookup below.
            val senderPerson = coreUser?.let { user ->
                val personBuilder = Person.Builder()
                    .setName(user.fullName)
                    .setKey(user.uid)
                // A failed avatar load only logs; the person is still built, without an icon.
                user.profileImageUrl?.let { pictureUrl ->
                    try {
                        personBuilder.setIcon(
                            IconCompat.createWithBitmap(
                                Glide.with(context)
                                    .asBitmap()
                                    .load(pictureUrl)
                                    .circleCrop()
                                    .submit()
                                    .get()
                            )
                        )
                    } catch (error: Throwable) {
                        Log.e("NotificationsManager", "Error loading image for notification")
                    }
                }
                personBuilder.build()
            }

            // Cache of every `Person` built so far, keyed by uid, so each sender is built, and its
            // avatar loaded, at most once.
            val people = listOfNotNull(senderPerson).toMutableList()

            //Next let's see if we can set up a conversation title
            var conversationTitle: String? = null
            var pictureUrl: String? = null
            if(conversation != null) {
                if(conversation.type == ConversationType.GROUP) {

                    // Properties are stored as a JSON string and parsed into a raw map. A "name"
                    // entry becomes the title; otherwise the title joins the participants' full
                    // names with the default ", " separator, e.g. "Ann Lee, Bob Roy".
                    @Suppress("UNCHECKED_CAST")
                    (conversation.properties?.let { props ->
                        getMoshiSingleton().adapter<Any>(rawJsonType).fromJson(props) as Map<String, *>?
                    })?.let { rawChatProperties ->
                        rawChatProperties.valueAt("name").cast<String>(false)?.let {
                            conversationTitle = it
                        } ?: run {
                            //We need to generate one. Get the list of members, then try to make one from the participants
                            appComponents.database.profileDao().getCollectionProfiles(conversation.profileCollectionId).let { participants ->
                                conversationTitle = participants.map { it.fullName }.joinTo(StringBuilder()).toString()
                            }
                        }
                        // A group's picture comes from its "image" property, independent of how
                        // the title was chosen.
                        pictureUrl = rawChatProperties.valueAt("image").cast<String>(false)
                    }
                } else {
                    //Use the first sender that is not the current user
                    conversationTitle =
                        existingMessagesAndSenders.mapNotNull { it.senderProfile }.firstOrNull { it.uid != coreUser?.uid }?.fullName
                    // For one-to-one chats both title and picture come from the first stored
                    // sender whose uid differs from the current user; if only the user has
                    // written, both stay null.
                    pictureUrl =
                        existingMessagesAndSenders.mapNotNull { it.senderProfile }.firstOrNull { it.uid != coreUser?.uid }?.picture
                }
            }

            //Let's scan the previous messages and update the messaging list
            existingMessagesAndSenders.reversed().forEach { chatMessageAndProfile ->
                chatMessageAndProfile.senderProfile?.let { profile ->

                    if(people.none { it.key == profile.uid }) {
                        // Each new sender is added to `people` before its messages are matched
                        // below, so later messages from the same uid reuse this `Person`.
                        val personBuilder = Person.Builder()
                            .setKey(profile.uid)
                            .setName(profile.fullName)
                        profile.picture?.let { pictureUrl ->
                            try {
                                personBuilder.setIcon(
                                    IconCompat.createWithBitmap(
                                        Glide.with(context)
                                            .asBitmap()
                                            .load(pictureUrl)
                                            .circleCrop()
                                            .submit()
                                            .get()
                                    )
                                )
                            } catch (error: Throwable) {
                                Log.e("NotificationsManager", "Error loading image for notification")
                            }
                        }
                        people += personBuilder.build()
                    }
                }
                // Messages without a creation date are dropped. So are messages whose sender has
                // no matching person. The history is added in reverse of the order the DAO returns
                // it.
                people.firstOrNull { it.key == chatMessageAndProfile.senderProfile?.uid }?.let { person ->
                    chatMessageAndProfile.message.cdate?.let { date ->
                        messages += NotificationCompat
                            .MessagingStyle
                            .Message(
                                chatMessageAndProfile.message.message,
                                date.time,
                                person
                            )
                    }
                }
            }

            //Now let's render the new message if there was one
            if(message != null) {
                //The message might already be among the loaded messages, so check for it first
                if(!existingMessagesAndSenders.any { it.message.id == message.id }) {
                    //See if we know about the sender or can do a profile search
                    val messageSender =
                        message.from?.let { senderId ->
                            people.firstOrNull { it.key == senderId }
                                ?: appComponents.database.profileDao().getProfileById(senderId)
                                    ?.let { senderProfile ->

                                        val personBuilder = Person.Builder()
                                        // Set the key so a later lookup by sender ID in `people`
                                        // would match this person.
                                        personBuilder.setKey(senderProfile.uid)
                                        personBuilder.setName(senderProfile.fullName)

                                        // A failed avatar load only logs; the person is still
                                        // built, without an icon.
                                        senderProfile.picture?.let { pictureUrl ->
                                            try {
                                                personBuilder.setIcon(
                                                    IconCompat.createWithBitmap(
                                                        Glide.with(context)
                                                            .asBitmap()
                                                            .load(pictureUrl)
                                                            .circleCrop()
                                                            .submit()
                                                            .get()
                                                    )
                                                )
                                            } catch (error: Throwable) {
                                                Log.e(
                                                    "NotificationsManager",
                                                    "Error loading image for notification"
                                                )
                                            }
                                        }
                                        // If the sender is neither cached nor in the database, the
                                        // name comes from push data at context.sender. For
                                        // example, firstName "Ann" with no lastName gives "Ann".
                                        // That `Person` has no key.
                                        personBuilder.build()
                                    }
                                ?: chatData?.valueAt("context")?.cast<Map<String, Any?>>(true)?.valueAt("sender")?.cast<Map<String, Any?>>(true)?.let { senderInfo ->
                                    Person.Builder().setName(listOfNotNull(senderInfo.valueAt("firstName").cast<String>(true), senderInfo.valueAt("lastName").cast<String>(true)).joinToString(" ")).build()
                                }
                        }

                    // The incoming message goes last, after the history, so it shows as the latest
                    // line; a null sender is passed through when none could be resolved.
                    messages += NotificationCompat
                        .MessagingStyle
                        .Message(
                            message.message,
                            message.cdate.time,
                            messageSender
                        )
                }
            }

            // Without a logged-in user the style's own person falls back to the plain label "Me".
            val messageStyle =
                if(senderPerson != null) {
                    NotificationCompat.MessagingStyle(senderPerson)
                } else {
                    NotificationCompat.MessagingStyle("Me")
                }

            messageStyle.conversationTitle = conversationTitle
            // Marking the style as a group conversation only for GROUP conversations lets the
            // system show sender names per message.
            messageStyle.isGroupConversation = conversation?.type == ConversationType.GROUP
            messages.forEach { messageStyle.addMessage(it) }
            messageStyle.build()

            // `CLEAR_TOP` with `NEW_TASK` brings up `CoreActivity` with the conversation ID extra
            // so it can open that chat.
            val notificationIntent = Intent(context, CoreActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("pushNotificationTag", "chat")
                putExtra("CONVERSATION_ID", relevantConversationId)
            }
            // The conversation ID is parsed as an integer request code, so a non-numeric ID throws
            // here and the outer catch logs it. `FLAG_IMMUTABLE` is only added on API 31+; older
            // versions get 0.
            val notificationPendingIntent = PendingIntent.getActivity(
                context,
                relevantConversationId?.toInt() ?: 0,
                notificationIntent,
                PendingIntent.FLAG_ONE_SHOT or (if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    0
                })
            )

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val channelId = context.getString(R.string.messenger_notification_channel_id)
            // Sound, category, private visibility, the chat group and auto-cancel are fixed for
            // every chat notification; only the style and the content intent vary per call.
            val messageNotification = NotificationCompat.Builder(context, channelId)
                .setSound(defaultSoundUri)
                .setSmallIcon(R.drawable.notificationicon)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setGroup(CHAT_GROUP)
                .setColor(context.resources.getColor(R.color.colorPrimary, context.theme))
                .setStyle(messageStyle)
                .setAutoCancel(true)
                .setContentIntent(notificationPendingIntent)

            //If a picture is available use it as the large icon
            if(pictureUrl != null) {
                // Only one-to-one (PERSONAL) pictures are circle-cropped; group images keep their
                // original shape. A load failure just leaves the large icon unset.
                try {
                    val imageRequest = Glide.with(context)
                        .asBitmap()
                        .load(pictureUrl)
                    if (conversation != null && conversation.type == ConversationType.PERSONAL) {
                        imageRequest.circleCrop()
                    }
                    messageNotification.setLargeIcon(imageRequest.submit().get())
                } catch (error: Throwable) {
                    Log.e("NotificationsManager", "Error loading image for notification")
                }
            }

            // A reply needs API 24+, a user uid to send as and a stored conversation, so
            // `relevantConversationId` is non-null inside this block.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N &&
                coreUser?.uid != null &&
                conversation != null
            ) {

                //define the direct reply action
                //create a RemoteInput
                val replyTextRemoteInput = RemoteInput.Builder(KEY_TEXT_REPLY)
                    .setLabel(context.getString(R.string.notification_reply_button_label).uppercase(Locale.getDefault()))
                    .build()

                //Define the pending intent; it must be mutable so the reply text can be filled in
                val replyPendingIntent = PendingIntent.getBroadcast(
                    context.applicationContext,
                    relevantConversationId!!.toInt(),
                    getMessageReplyIntent(relevantConversationId, coreUser.uid),
                    PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_MUTABLE
                    } else {
                        0
                    })
                )

                // The same upper-cased label is used for the action button and the input hint, and
                // no icon is passed.
                val action = NotificationCompat.Action.Builder(
                    null,
                    context.getString(
                        R.string.notification_reply_button_label
                    ).uppercase(Locale.getDefault()),
                    replyPendingIntent
                )
                    .addRemoteInput(replyTextRemoteInput)
                    .build()

                // The reply intent uses `FLAG_UPDATE_CURRENT` and the conversation ID as request
                // code. A later notification for the same conversation therefore updates the
                // existing broadcast intent instead of creating another. It is made mutable on API
                // 31+ so the system can add the typed text.
                messageNotification.addAction(action)
            }

            // On API 26+ a notification whose channel does not exist is not shown, so the channel
            // is created on each call before `notify`.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val name = context.getString(R.string.messenger_notification_channel_title)

                // The channel ID is the same resource string passed to the builder above, so the
                // notification lands in this channel.
                val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
                channel.setShowBadge(true)
                channel.description = "Notifications for chat messages"
                notificationManager.createNotificationChannel(channel)
            }

            // The numeric conversation ID is the notification ID, so each new message replaces the
            // conversation's previous notification. Without a conversation the message ID's hash
            // is used, or 0 when there is no message either.
            notificationManager.notify(
                relevantConversationId?.toInt() ?: (message?.id?.hashCode() ?: 0),
                messageNotification.build()
            )
        } catch (error: Throwable) {
            // Every failure above, including database, parsing and number errors, ends here with
            // only a log entry.
            Log.e("NotificationsManager", "Error making chat notification", error)
        }
    }

    /**
     * Cancels every active notification tagged with the chat group, whatever conversation it
     * belongs to; notifications from other groups are left in place.
     */
    fun cancelAllChatNotifications() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // `activeNotifications` lists only this app's currently showing notifications.
        val activeNotifications = notificationManager.activeNotifications
        // Cancelling by ID alone matches how `notify` was called, without a tag.
        for (notification in activeNotifications.filter { it.notification.group == CHAT_GROUP }) {
            notificationManager.cancel(notification.id)
        }
    }

    /**
     * Cancels the notification posted for one conversation, relying on `notify` having used the
     * same numeric conversation ID.
     */
    fun cancelConversationNotifications(conversationId: String) {
        try {
            (context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager).cancel(conversationId.toInt())
        } catch (error: Throwable) {
            // A non-numeric ID cannot be an ID that `notify` used, so the parse error is only
            // logged as a warning.
            Log.w("NotificationsManager", "Error cancelling notifications for $conversationId", error)
        }
    }

    /*
     * Builds the intent delivered to ReplyMessageBroadcastReceiver
     *  when the reply action's pending intent is triggered.
     */
    private fun getMessageReplyIntent(conversationId: String, userId: String): Intent {
        // The receiver gets the conversation and the replying user's ID as extras.
        // `FLAG_INCLUDE_STOPPED_PACKAGES` lets the broadcast reach the app even if it is in the
        // stopped state.
        return Intent(
            context,
            ReplyMessageBroadcastReceiver::class.java
        )
            .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            .setAction(REPLY_ACTION)
            .putExtra("CONVERSATION_ID", conversationId)
            .putExtra("SENDER_ID", userId)
    }
}
