/*
 * Receives Firebase Cloud Messaging callbacks. It publishes refreshed registration tokens through
 * a LiveData shared by every instance, and routes each incoming data message by its "tag" field.
 * Chat messages carry JSON under "data" whose "chatData" is stored through a MessengerClient and,
 * in the background, shown as a chat notification. Notification-center messages trigger a refresh
 * of the notification list. Any other message with a "message" key becomes a plain notification
 * that opens CoreActivity. The CoreApplication background flag, read at each check, decides
 * whether fresh PlatformServices and clients are built or the app model's instances are reused.
 */
package com.renmetix.androidcore.engine.notifications.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.R
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.messenger.MessengerClient
import com.renmetix.androidcore.engine.messenger.json.Message
import com.renmetix.androidcore.engine.notifications.content.ContentNotificationsManager
import com.renmetix.androidcore.engine.notifications.content.NotificationCenterClient
import com.renmetix.androidcore.engine.notifications.messenger.MessengerNotificationsManager
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoreFirebaseMessagingService : FirebaseMessagingService() {
    companion object {

        private const val TAG: String = "FCMMessagingService"
        /**
         * Intent extra key under which showNotification passes the whole RemoteMessage to
         * CoreActivity.
         */
        const val PUSH_NOTIFICATION_PAYLOAD = "pushNotificationPayload"
        /**
         * Intent extra key carrying the notification kind; showNotification always sets it to
         * DEFAULT_NOTIFICATION_TAG.
         */
        const val PUSH_NOTIFICATION_TAG = "pushNotificationTag"
        const val DEFAULT_NOTIFICATION_TAG = "default"

        /**
         * Values matched against the data payload's "tag" entry in onMessageReceived; a missing or
         * unknown tag takes the default branch.
         */
        const val CHAT_NOTIFICATION_TAG = "chat"
        const val NOTIFICATION_CENTER_TAG = "notificationcenter"

        // Shared by all instances: the platform's instance receives the token, CoreActivity
        // observes through one of its own.
        private val _token = MutableLiveData<String?>()

        /**
         * Process-wide counter for notification IDs and PendingIntent request codes; it starts
         * again at 0 whenever the process restarts.
         */
        private val counterId = AtomicInteger(0)
    }

    /**
     * Every instance returns the same companion LiveData, read-only, so an observer on any
     * instance sees tokens delivered to another.
     */
    val token: LiveData<String?>
        get() = _token

    /**
     * Read anew on each access rather than cached; the cast throws ClassCastException if the
     * application object is not a CoreApplication.
     */
    private val isInBackground: Boolean
        get() {
            return (this.application as CoreApplication).appIsInBackground
        }

    override fun onNewToken(newToken: String) {
        Log.d(TAG, "Refreshed token: $newToken")
        // update the value of the live token only if it has changed
        if (newToken != _token.value) {
            _token.assign(newToken)
        }
    }

    /**
     * Only the data payload is inspected. Each branch either hands the message to one handler or
     * logs an error, and a message never reaches more than one handler.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        data.isEmpty()

        val tag = if (remoteMessage.data.containsKey("tag")) remoteMessage.data["tag"] else null

        // Returns true only when "data" parses to a JSON object containing a "chatData" object,
        // which it also dispatches. Any missing or null step returns false. It reads
        // remoteMessage.data directly, which here is the same map as its parameter.
        fun messageIncludesData(data: Map<String, String>): Boolean {
            if (data.containsKey("data")) {
                val data = remoteMessage.data["data"] ?: return false
                val json = moshiSingleton.adapter<Any>(rawJsonType)
                    .fromJson(data) as Map<String, Any>? ?: return false
                val chatData = json.valueAt("chatData").cast<Map<String, Any>>(true) ?: return false
                handleMessengerNotification(chatData)
                return true
            }
            return false
        }

        when (tag) {
            CHAT_NOTIFICATION_TAG -> {
                // A chat-tagged message without usable chatData only logs; it does not fall back
                // to a plain notification.
                if (messageIncludesData(data)) {
                    return
                }
                Log.e(TAG, "message has $CHAT_NOTIFICATION_TAG tag but no chatData found")
            }
            NOTIFICATION_CENTER_TAG -> {
                // Only the presence of "message" is checked here; its content is passed on
                // untouched inside the RemoteMessage.
                if (remoteMessage.data.containsKey("message")) {
                    handleNotificationCenterNotification(remoteMessage)
                    return
                }
                Log.e(TAG, "message has notificationCenter tag but no data found")
            }
            else -> {
                // Covers both an absent tag and any tag other than chat or notificationcenter.
                if (remoteMessage.data.containsKey("message")) {
                    remoteMessage.data["message"]?.let {
                        showNotification(remoteMessage)
                    }
                } else {
                    Log.e(TAG, "notification contains no message")
                }
            }
        }
    }

    /**
     * A missing "title" or "message" leaves that text unset instead of failing. The same body
     * feeds both the collapsed text and the expanded BigTextStyle.
     */
    private fun showNotification(message: RemoteMessage) {
        val messageBody = message.data["message"]
        val messageTitle = message.data["title"]
        val intent = Intent(this, CoreActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(PUSH_NOTIFICATION_TAG, DEFAULT_NOTIFICATION_TAG)
            // RemoteMessage is Parcelable, so the entire message travels to the activity as an
            // extra.
            putExtra(PUSH_NOTIFICATION_PAYLOAD, message)
        }

        // getAndIncrement returns the value before incrementing, so the first notification gets 0
        // and the next gets 1.
        val notificationId = counterId.getAndIncrement()
        // Request code is the notification ID, with FLAG_ONE_SHOT; from Android 12 a mutability
        // flag is mandatory, so FLAG_IMMUTABLE is added only there.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
            )

        // The same resource ID names both the builder's channel and the channel created below, so
        // they must stay in step.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notificationicon)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every notification is harmless, because re-registering an
            // existing channel ID does not add a duplicate.
            val channel = NotificationChannel(
                channelId,
                applicationContext.getString(R.string.default_notification_channel_title),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                setShowBadge(true)
            }
            notificationManager.createNotificationChannel(channel)
        }

        // Each notification gets the next counter value as its ID (0, 1, 2…), so a new one never
        // replaces an earlier one shown in this process.
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build())
    }

    /**
     * Work runs on the IO dispatcher in a fresh scope with its own Job, so it is not bound to the
     * service's lifecycle. The nested "message" object is re-serialized to JSON and then decoded
     * by Moshi into Message. Only the steps inside try are caught and logged.
     */
    private fun handleMessengerNotification(data: Map<String, Any>) {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            val appComponents = this@CoreFirebaseMessagingService.applicationContext.appComponents
            val messageData = data.valueAt("message").cast<Map<String, Any?>>(true) ?: return@launch
            val json = messageData.toJsonString() ?: return@launch
            try {
                // deserialize message
                val message = moshiSingleton.adapter(Message::class.java)
                    .fromJson(json) ?: return@launch

                // The background flag is read here and again below. A change in between can mean a
                // reused client without a notification, or a transient client plus a notification.
                val messengerClient = if (isInBackground) {
                    // In background, we create a transient instance of the MessengerClient.
                    val services = PlatformServices.Factory.create(
                        appComponents.accessTokenRepository,
                        appComponents.authenticationClient,
                        appComponents.platformParamsInjector,
                        null,
                        false
                    )
                    MessengerClient(
                        appComponents.appPreferencesRepository,
                        services,
                        appComponents.database,
                    )
                } else {
                    // App not in background, we can reuse the AppModel's copy of the MessengerClient.
                    appComponents.appModel.messengerClient
                }

                // Store the message into the database through the Client.
                messengerClient.storeMessage(message)

                if (isInBackground) {
                    // Only show a local notification if the app is in the background.
                    val manager = MessengerNotificationsManager(applicationContext)
                    // The original chatData map is passed along with the decoded message for
                    // building the notification.
                    manager.showChatNotification(message, data)
                }
            } catch (ex: Throwable) {
                Log.e(TAG, "Error handling chat message", ex)
            }
        }
    }

    /**
     * In the background, a transient NotificationCenterClient refreshes in GlobalScope, and the
     * content notification is shown in finally, so it appears even if the refresh throws. In the
     * foreground, the app model's client refreshes in its viewModelScope, and no local
     * notification is shown.
     */
    private fun handleNotificationCenterNotification(message: RemoteMessage) {
        if (isInBackground) {
            val services = PlatformServices.Factory.create(
                appComponents.accessTokenRepository,
                appComponents.authenticationClient,
                appComponents.platformParamsInjector,
                null,
                false
            )
            val client = NotificationCenterClient.create(services, appComponents, applicationContext)
            GlobalScope.launch {
                try {
                    client.refreshNotifications(false)
                } catch (ex: Throwable) {
                    Log.e(TAG, "Error refreshing notifications")
                } finally {
                    val manager = ContentNotificationsManager(applicationContext)
                    manager.showContentNotification(message)
                }
            }
        } else {
            // App not in background, we can reuse the AppModel.
            val appModel = appComponents.appModel
            // Passing the scope's own coroutineContext makes no difference to where it runs.
            // runCatching swallows any failure, and its result is never read.
            appModel.viewModelScope.launch(appModel.viewModelScope.coroutineContext) {
                val result = kotlin.runCatching {
                    appModel.notificationCenterClient.refreshNotifications(false)
                }
            }
        }
    }

}
