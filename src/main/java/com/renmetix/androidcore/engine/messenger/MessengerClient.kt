/*
 * Keeps a local Room database of conversations, messages and member profiles in step with a remote
 * messenger service, and runs a Socket.IO notifications socket. Requests go through a
 * MessengerService built for the social URL, while the socket token comes from a
 * NotificationService built for the base URL. Server responses flow into
 * storeConversationsResponse and storeConversationMessages, which compare them with stored rows
 * and write inside Room transactions. Storing conversations can then fetch any member profiles not
 * yet stored. Conversation refreshes are serialized by a mutex, and the socketIsOpen flag stops a
 * second socket from being opened while it is true.
 */
package com.renmetix.androidcore.engine.messenger

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.room.withTransaction

import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.ConversationType
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles
import com.renmetix.androidcore.engine.messenger.json.Conversation
import com.renmetix.androidcore.engine.messenger.json.ConversationMembersBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProfilesRequestBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProperties
import com.renmetix.androidcore.engine.messenger.json.ConversationPropertiesBody
import com.renmetix.androidcore.engine.messenger.json.ConversationUpdateResponse
import com.renmetix.androidcore.engine.messenger.json.Message
import com.renmetix.androidcore.engine.messenger.json.MessagesResponse
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.workers.MessengerWorker
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt
import com.squareup.moshi.JsonAdapter

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

class MessengerClient(private val appPreferencesRepository: AppPreferencesRepository,
                      private val platformServices: PlatformServices,
                      internal val database: CoreDatabase) {

    /**
     * Two separate caches, one per service type, so the messenger and notification services are
     * each resolved from their own PlatformServiceCache.
     */
    private val serviceCache = PlatformServiceCache(platformServices)
    private val notificationsServiceCache = PlatformServiceCache(platformServices)
    /**
     * The URL is read from preferences on every property access, so a changed configuration is
     * picked up on the next call; the non-null assertion throws if no social URL is configured.
     */
    internal val service: MessengerService get() = serviceCache.get(
        appPreferencesRepository.magazineConfiguration.socialUrl!!, MessengerService::class.java)
    private val notificationsService: NotificationService get() = notificationsServiceCache
        .get(appPreferencesRepository.magazineConfiguration.baseUrl!!, NotificationService::class.java)
    /**
     * Set to true before a connection attempt starts, and reset to false when that attempt gets no
     * token or throws; internal so other classes in this module can read or change it.
     */
    internal val socketIsOpen: AtomicBoolean = AtomicBoolean(false)
    /**
     * Moshi adapter for untyped JSON objects, exposed to other classes in this module.
     */
    internal val rawJsonAdapter: JsonAdapter<Map<String, Any?>> = moshiSingleton.adapter(rawJsonType)
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClientProvider()
    }
    private var notificationsSocket: Socket? = null
    /**
     * Built once and reused for every socket: forceNew asks for a fresh manager each time,
     * reconnection is retried at most 10 times, and both HTTP polling and WebSocket traffic go
     * through the shared OkHttpClient.
     */
    private val socketOptions: IO.Options by lazy {
        IO.Options().apply {
            forceNew = true
            reconnection = true
            reconnectionAttempts = 10
            callFactory = okHttpClient
            webSocketFactory = okHttpClient
        }
    }
    private val notificationsSocketListener: NotificationsSocketListener by lazy {
        NotificationsSocketListener()
    }

    /**
     * Each listener is created lazily and only once, so the exact instance registered with on() is
     * the one later passed to off(); a new instance would not match and could not be removed.
     */
    inner class NotificationsSocketListener {
        /**
         * Starts as true and is handed to the connection-error listener provider together with
         * this listener holder.
         */
        internal val retryToConnect = AtomicBoolean(true)

        val connectedListener: Emitter.Listener by lazy {
            ConnectedListenerProvider(this)()
        }

        val disconnectedListener: Emitter.Listener by lazy {
            DisconnectedListenerProvider(this@MessengerClient)()
        }

        val connectionErrorListener: Emitter.Listener by lazy {
            ConnectionErrorListenerProvider(this@MessengerClient, this)()
        }

        val newMessageListener: Emitter.Listener by lazy {
            NewMessageListenerProvider(this@MessengerClient)()
        }
    }

    private val mutex = Mutex()

    /**
     * Holds the client mutex for the whole refresh and runs the refresh block on the IO
     * dispatcher, so two refreshes never overlap.
     */
    suspend fun refreshConversations() {
        locked {
            withContext(Dispatchers.IO) {
                RefreshConversationsBlock(this@MessengerClient)()
            }
        }
    }

    /**
     * Turns server conversations into entities, gives each one a profile collection, inserts new
     * ones and updates known ones in one transaction, optionally deletes those the server no
     * longer lists, then refreshes member profiles unless refreshProfiles is false.
     */
    internal suspend fun storeConversationsResponse(conversations: List<Conversation>,
                                                   deleteMissingConversations: Boolean,
                                                   profileCollectionId: Long? = null,
                                                   refreshProfiles: Boolean = true) {
        val messages = mutableListOf<com.renmetix.androidcore.engine.database.entity.Message>()
        // Keyed by profile collection id; with an explicit profileCollectionId every conversation
        // maps to the same key, so the callers shown pass a single conversation in that case.
        val conversationProfileCollectionMembers = mutableMapOf<Long, List<String>>()
        val dbConvs = database.conversationDao().getConversations()
        val entityConversations = conversations.map { conversation ->
            conversation.latestMsg?.let { msg ->
                messages.add(com.renmetix.androidcore.engine.database.entity.Message.create(msg, conversation.id))
            }
            val dbConv = dbConvs.find { it.id == conversation.id }
            // Picks the collection id in this order: the caller's id, the stored conversation's
            // id, or a new CONVERSATION_MEMBERS collection. That insert happens during mapping,
            // outside the transaction below.
            val collectionId = profileCollectionId ?:
                dbConv?.profileCollectionId ?:
                database.profileCollectionDao().insert(ProfileCollection(type = ProfileCollectionType.CONVERSATION_MEMBERS))
            conversationProfileCollectionMembers[collectionId] = conversation.members
            // Keeps the later of the stored and received dates: stored 200 and received 150 keeps
            // 200; received 250 gives 250; with no received date the stored one stays; with no
            // stored date the received one is used, which may be null.
            val latestMessageDate = dbConv?.latestMessageDate?.let {
                if (conversation.latestMsg?.cdate.let { d -> d == null || it > d })
                    dbConv.latestMessageDate
                else
                    conversation.latestMsg?.cdate
            } ?: conversation.latestMsg?.cdate
            com.renmetix.androidcore.engine.database.entity.Conversation.create(conversation, collectionId, latestMessageDate)
        }
        // First: conversations not stored yet, second: conversations already in the database
        val convsInDb = entityConversations.partition { dbConvs.none { dbConv -> dbConv.id == it.id } }
        // The conversation, message and deletion writes share one transaction, so they succeed or
        // fail together.
        database.withTransaction {
            val (newConvs, convs) = convsInDb
            // Store new conversations in the database
            if (newConvs.isNotEmpty()) {
                database.conversationDao().insert(newConvs)
            }
            // Update the details of the conversations already stored
            database.conversationDao().update(convs)
            // Store the latest message of each conversation, once its row exists, unless stored already
            if (messages.isNotEmpty()) {
                database.messageDao().insert(messages.filterNot { database.messageDao().messageAlreadyExists(it.id) })
            }
            // Remove any conversations from the database that weren't in the returned list
            if (deleteMissingConversations) {
                // Compared against the snapshot read before the transaction: if the database holds
                // A, B and C and the server returns A and C, only B is deleted.
                val removeConvs = dbConvs.filter { conversations.none { conv -> conv.id == it.id } }
                database.conversationDao().delete(removeConvs)
            }
        }
        // Runs after the transaction has finished, so profile loading is not part of it.
        if (refreshProfiles) {
            refreshConversationProfiles(conversationProfileCollectionMembers)
        }
    }

    /**
     * Requests profiles changed since the last update date of the member collections, plus any
     * member ids not stored locally, then writes the response in a transaction. Any failure is
     * logged and swallowed, so callers continue without the profiles.
     */
    internal suspend fun refreshConversationProfiles(conversationMembersProfileCollectionIdsMap: Map<Long, List<String>>) {
        val profilesDateFilter = database.profileCollectionDao().getProfileCollectionsTypeLastUpdateDate(ProfileCollectionType.CONVERSATION_MEMBERS.code)
        // Only request the member profiles that aren't stored locally yet
        val requestedProfileIds = conversationMembersProfileCollectionIdsMap.values.flatten().filter { !database.profileDao().profileIdExists(it) }.distinct()
        try {
            val response = service.loadConversationProfiles(ConversationProfilesRequestBody(profilesDateFilter, requestedProfileIds))
            // A null response or a null profile list leaves the database untouched.
            if (response?.profiles != null) {
                database.withTransaction {
                    RefreshConversationProfilesBlock(response, this, conversationMembersProfileCollectionIdsMap, requestedProfileIds)()
                }
            }
        }
        catch (ex: Throwable) {
            Log.e(TAG, "Error loading conversation profiles", ex)
        }
    }

    /**
     * Reuses the first personal conversation whose member collection contains the profile;
     * otherwise it creates and stores a collection holding only that profile and returns a
     * conversation that is not stored yet.
     */
    suspend fun getOrCreateDraftConversationWith(profile: Profile): com.renmetix.androidcore.engine.database.entity.Conversation =
        withContext(Dispatchers.IO) {
            val personalConvs = database.conversationDao().getConversationOfType(ConversationType.PERSONAL.code)
            val existsConv = personalConvs.firstNotNullOfOrNull { conv ->
                if (database.profileDao().profileExistsInCollection(profile.uid, conv.profileCollectionId)) conv
                else null
            }
            if (existsConv != null) {
                existsConv
            }
            else {
                // Create profile collection
                val profileCollectionId = database.profileCollectionDao().insert(ProfileCollection(type = ProfileCollectionType.CONVERSATION_MEMBERS))
                database.collectionProfilesDao().insert(
                    listOf(CollectionProfiles(profileCollectionId, profile.uid)))
                // Draft conversation with a placeholder ID, not stored in the database
                com.renmetix.androidcore.engine.database.entity.Conversation(
                    "draft_conversation",
                    ConversationType.PERSONAL,
                    profileCollectionId = profileCollectionId,
                    auto = false)
            }
        }

    /**
     * Hands the message to MessengerWorker instead of sending it directly.
     */
    suspend fun enqueueMessagePost(messageBody: NewMessageBody, conversationId: String, fromId: String, context: Context) {
        MessengerWorker.enqueueMessagePost(messageBody, conversationId, fromId, context)
    }

    /**
     * Sends the draft's member ids to the server as a personal conversation, then stores the
     * result under the draft's existing collection without fetching profiles. It returns the
     * stored row, or null when the service returns nothing.
     */
    suspend fun createNewPersonalConversation(draftConversation: com.renmetix.androidcore.engine.database.entity.Conversation): com.renmetix.androidcore.engine.database.entity.Conversation? {
        val profileIds = database.profileDao().getCollectionProfileIds(draftConversation.profileCollectionId)
        val body = ConversationPropertiesBody(type = "personal", members = profileIds)

        return service.createConversation(body)?.let { response ->
            storeConversationsResponse(listOf(response.conversation), false, draftConversation.profileCollectionId, false)
            database.conversationDao().getConversationById(response.conversation.id)
        }
    }

    suspend fun createNewGroupConversation(membersProfileCollection: ProfileCollection,
                                       properties: Map<String, String>): com.renmetix.androidcore.engine.database.entity.Conversation? {
        // A missing or blank name returns null before any request is made.
        if (properties["name"].isNullOrBlank()) {
            Log.e("Messenger Client", "Conversation has no name")
            return null
        }

        val body = ConversationPropertiesBody(
            name = properties["name"],
            type = "group",
            members = database.profileDao().getCollectionProfileIds(membersProfileCollection.id),
            image = properties["image"])

        // Reuses the caller's collection for the new conversation and skips the profile refresh,
        // as the personal variant does.
        return service.createConversation(body)?.let { response ->
            storeConversationsResponse(listOf(response.conversation), false, membersProfileCollection.id, false)
            database.conversationDao().getConversationById(response.conversation.id)
        }
    }

    suspend fun updateConversationProperties(conversation: com.renmetix.androidcore.engine.database.entity.Conversation, properties: ConversationProperties) {
        rethrow {
            // Only a non-null response changes the stored row; the new mdate falls back to the old
            // one when the response has none.
            service.updateConversation(conversation.id, properties)?.let { response: ConversationUpdateResponse ->
                // Store the properties as JSON with the conversation
                val propertiesJson = moshiSingleton.adapter(ConversationProperties::class.java).toJson(properties)
                database.conversationDao().update(conversation.copy(mdate = response.mdate ?: conversation.mdate, properties = propertiesJson))
            }
        }
    }

    /**
     * Only tells the server; the local member collection is not changed here.
     */
    suspend fun addMembersToConversation(profileIds: List<String>, conversation: com.renmetix.androidcore.engine.database.entity.Conversation) {
        val body = ConversationMembersBody(action = "add", uids = profileIds)
        service.updateConversationMembers(conversation.id, body)
    }

    /**
     * As with adding, only the server is told; local rows are left as they are.
     */
    suspend fun removeMembersFromConversation(profileIds: List<String>, conversation: com.renmetix.androidcore.engine.database.entity.Conversation) {
        val body = ConversationMembersBody(action = "remove", uids = profileIds)
        service.updateConversationMembers(conversation.id, body)
    }

    /**
     * Fetches the newest maxCount messages and lets storage delete stored ones that are missing
     * from them. It then rereads the newest stored message and writes a copy of the passed
     * conversation only if that date differs.
     */
    suspend fun refreshConversationMessages(conversation: com.renmetix.androidcore.engine.database.entity.Conversation, maxCount: Int) {
        service.loadConversationMessages(conversation.id, null, null, maxCount)?.let { response: MessagesResponse ->
            if (response.messages.isNotEmpty()) {
                storeConversationMessages(conversation, response.messages, true)
                // Refresh the conversation latest message date
                val latestDate = database.messageDao().getLatestMessageOfConversation(conversation.id)?.cdate
                // Skips the write when the date is unchanged, including when both values are null.
                if (latestDate != conversation.latestMessageDate) {
                    database.conversationDao().update(conversation.copy(latestMessageDate = latestDate))
                }
            }
        }
    }

    /**
     * Passes beforeTime to page backwards; deletion is off because this page holds only part of
     * the conversation.
     */
    suspend fun loadOlderConversationMessages(conversation: com.renmetix.androidcore.engine.database.entity.Conversation, beforeTime: Long?, maxCount: Int) {
        service.loadConversationMessages(conversation.id, null, beforeTime, maxCount)?.let { response: MessagesResponse ->
            if (response.messages.isNotEmpty()) {
                storeConversationMessages(conversation, response.messages, false)
            }
        }
    }

    /**
     * Splits the response into new and already stored messages by id, keeps only those stored
     * messages whose content changed, then writes inserts, updates and optional deletions in one
     * transaction.
     */
    internal suspend fun storeConversationMessages(conversation: com.renmetix.androidcore.engine.database.entity.Conversation, messages: List<Message>,
                                                   deleteNotIncludedMessages: Boolean) {
        val dbMessages = database.messageDao().getConversationMessages(conversation.id)
        // The first list holds ids already stored and the second holds ids not stored yet.
        val (messagesToUpdate, messagesToInsert) = messages.partition { !dbMessages.none { m -> m.id == it.id } }
        val newMessages = messagesToInsert.map { com.renmetix.androidcore.engine.database.entity.Message.create(it, conversation.id) }
        val updatedMessages = messagesToUpdate.map { com.renmetix.androidcore.engine.database.entity.Message.create(it, conversation.id) }
        // An updated message is kept only when no stored message reports the same contents through
        // areContentsTheSame, so unchanged rows are not rewritten.
        val changedMessages = updatedMessages.filterNot { u -> dbMessages.any { it.areContentsTheSame(u) } }
        // Inserts, updates and, when asked, deletes the stored messages missing from the response
        // (messages still waiting for their work are kept).
        database.withTransaction {
            StoreConversationMessagesBlock(newMessages, this, changedMessages, deleteNotIncludedMessages, dbMessages, messages)()
        }
    }

    /**
     * Does nothing unless the conversation is stored locally. After a successful send it deletes
     * the pending local copy tied to workUUID, stores the server's version and moves the
     * conversation's latest message date to that message.
     */
    suspend fun createNewConversationMessage(messageBody: NewMessageBody, conversationId: String, workUUID: UUID? = null) {
        database.conversationDao().getConversationById(conversationId)?.let { conversation ->
            service.sendMessage(conversation.id, messageBody)?.let { response ->
                workUUID?.let { database.messageDao().deleteMessageByWorkUuid(it.toString()) }
                // Store the message as returned by the server
                val message = com.renmetix.androidcore.engine.database.entity.Message.create(response.message, conversation.id)
                database.messageDao().insert(listOf(message))
                database.conversationDao().update(conversation.copy(latestMessageDate = message.cdate))
            }
        }
    }

    /**
     * compareAndSet claims the open flag first, so a concurrent or repeated call returns at once
     * while the flag is true. The flag goes back to false only when no token arrives or an
     * exception is thrown.
     */
    suspend fun openSocketConnection() {
        if (appPreferencesRepository.magazineConfiguration.socketUrl != null && socketIsOpen.compareAndSet(false, true)) {
            try {
                // Drops any earlier socket before a new token is requested.
                notificationsSocket?.disconnect()
                val response = notificationsService.getSocketConnectionToken()
                val token = response?.let { valueAt(it, "token").cast(String::class.java, true) }
                if (token == null) socketIsOpen.set(false)
                token?.let {
                    // Create a proper socket IO server connection with the received token
                    val url = appPreferencesRepository.magazineConfiguration.socketUrl
                    // The token is written into the shared options object, replacing the one from
                    // any earlier connection.
                    socketOptions.query = "token=$it"
                    notificationsSocket = IO.socket(url, socketOptions)
                    // Connect-error, error and timeout events all share one error listener;
                    // listeners are attached before connect() so no early event is missed.
                    notificationsSocket!!.on(Socket.EVENT_CONNECT, notificationsSocketListener.connectedListener)
                    notificationsSocket!!.on(Socket.EVENT_CONNECT_ERROR, notificationsSocketListener.connectionErrorListener)
                    notificationsSocket!!.on(Socket.EVENT_ERROR, notificationsSocketListener.connectionErrorListener)
                    notificationsSocket!!.on(Socket.EVENT_CONNECT_TIMEOUT, notificationsSocketListener.connectionErrorListener)
                    notificationsSocket!!.on(Socket.EVENT_DISCONNECT, notificationsSocketListener.disconnectedListener)
                    notificationsSocket!!.on(EVENT_NEW_MESSAGE, notificationsSocketListener.newMessageListener)
                    notificationsSocket!!.connect()
                }
            }
            catch (ex: Throwable) {
                Log.e(TAG, "Error opening notifications socket", ex)
                socketIsOpen.set(false)
            }
        }
    }

    /**
     * Acts only while the open flag is set; it disconnects and detaches the listeners by the same
     * instances used in openSocketConnection.
     */
    fun closeSocketConnection() {
        if (socketIsOpen.get()) {
            notificationsSocket?.run {
                disconnect()
                off(Socket.EVENT_CONNECT, notificationsSocketListener.connectedListener)
                off(Socket.EVENT_CONNECT_ERROR, notificationsSocketListener.connectionErrorListener)
                off(Socket.EVENT_ERROR, notificationsSocketListener.connectionErrorListener)
                off(Socket.EVENT_CONNECT_TIMEOUT, notificationsSocketListener.connectionErrorListener)
                off(EVENT_NEW_MESSAGE, notificationsSocketListener.newMessageListener)
            }
        }
    }

    /**
     * A message id that is already stored returns at once, so a repeated delivery is not stored
     * twice.
     */
    suspend fun storeMessage(message: Message) {
        if (database.messageDao().messageAlreadyExists(message.id)) {
            return
        }

        // supervisorScope lets child coroutines started by the block fail without cancelling one
        // another, and waits for all of them before returning.
        supervisorScope {
            storeMessageBlock(message)
        }
    }

    /**
     * Runs the upload block on the IO dispatcher and returns its raw JSON map, or null.
     */
    suspend fun uploadImage(conversationId: String, imageUri: Uri, appContext: Context, deleteAfterDownload: Boolean = false): Map<String, Any?>? =
        withContext(Dispatchers.IO) {
            uploadImageBlock(appContext, imageUri,
                conversationId, deleteAfterDownload)
        }

    /**
     * Unlocks in finally, so an exception or cancellation inside the work still releases the
     * mutex. Mutex is not reentrant, so calling refreshConversations from inside the work would
     * suspend forever.
     */
    private suspend fun locked(work: suspend () -> Unit) {
        mutex.lock()
        try {
            work.invoke()
        }
        finally {
            mutex.unlock()
        }
    }

    companion object {
        const val TAG = "MessengerClient"

        const val SOCKET_ERROR_INVALID_TOKEN = "Invalid connection token"
        /**
         * Socket event name for which the new-message listener is registered and removed.
         */
        const val EVENT_NEW_MESSAGE = "new-chat-message"
    }
}
