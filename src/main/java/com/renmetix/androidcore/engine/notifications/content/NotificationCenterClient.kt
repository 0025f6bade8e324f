/*
 * Pulls content notifications from a remote JSON service, mirrors them into the local notification
 * table, asks the timeline client to download articles they point to that are not stored yet, then
 * acknowledges receipt to the server. A refresh runs under a mutex and is skipped when the
 * response hashes the same as the last one this instance handled. The mark-as-read methods run
 * outside that mutex: they rewrite rows with the read flag set and report every affected id,
 * aggregated ones included, as an analytics event.
 */
package com.renmetix.androidcore.engine.notifications.content

import android.content.Context
import android.util.Log
import androidx.room.withTransaction
import com.renmetix.androidcore.AppComponents
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.analytics.Analytics
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.notifications.content.json.ContentNotification
import com.renmetix.androidcore.engine.timeline.TimelineClient
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex

/**
 * Notification center client
 *
 * Simple pull-based client that downloads notifications from JSON API
 */
class NotificationCenterClient constructor(
    private val platformServices: PlatformServices,
    private val database: CoreDatabase,
    private val timelineClient: TimelineClient,
    private val analytics: Analytics,
    private val context: Context
) {
    /**
     * Asked on every call with the base URL current at that moment, so the service always follows
     * the configured base URL.
     */
    private val serviceCache = PlatformServiceCache(platformServices)
    private val dao by lazy { database.contentNotificationDao() }
    /**
     * Created unlocked; only refreshNotifications takes it, so the mark-as-read methods can run
     * while a refresh is in progress.
     */
    private val mutex = Mutex(false)
    /**
     * Held only in memory and null at start, so the first non-null response each instance sees is
     * always processed.
     */
    private var respChecksum: String? = null

    companion object {
        const val TAG = "NotificationCenter"

        fun create(
            platformServices: PlatformServices,
            database: CoreDatabase,
            timelineClient: TimelineClient,
            analytics: Analytics,
            context: Context,
        ) = NotificationCenterClient(
            platformServices, database, timelineClient, analytics, context
        )

        /**
         * Builds a new TimelineClient from the app components instead of taking one in.
         */
        fun create(
            platformServices: PlatformServices,
            appComponents: AppComponents,
            appContext: Context,
        ) = NotificationCenterClient(
            platformServices,
            appComponents.database, TimelineClient(
                appComponents.appPreferencesRepository,
                platformServices,
                appComponents.database,
                appComponents.remoteConfigClient,
                appComponents.confClient,
                appComponents.userProfileRepository
            ),
            appComponents.analytics,
            appContext
        )
    }

    /**
     * The base URL is read again on each call; if it is unset, the !! throws, and inside a refresh
     * that is caught and logged.
     */
    private fun getService(): NotificationCenterService {
        val baseUrl = getAppComponents(
            context
        ).appPreferencesRepository.magazineConfiguration.baseUrl
        return serviceCache.get(baseUrl!!, NotificationCenterService::class.java)
    }

    /**
     * The lock is taken before the try so unlock runs only once acquired; the Mutex is not
     * reentrant, so a block that calls refreshNotifications again would suspend forever.
     */
    private suspend fun locked(block: suspend () -> Unit) {
        mutex.lock()

        try {
            block()
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Reload notifications from remote Api.
     *
     * @param clearPushNotifications  Also clear Android push notifications
     */
    suspend fun refreshNotifications(clearPushNotifications: Boolean = true) = locked {
        try {
            // A null response does nothing at all, not even clearing push notifications.
            getService().getNotifications()?.let { response ->
                val checksum = md5(response.toString())

                // md5 is taken over the response's toString, so two responses count as equal only
                // when that text matches exactly.
                if (checksum == respChecksum) {
                    Log.i(TAG, "Same notificationsresponse...")
                } else {
                    // First store all content notifications so indicators can be displayed immediately
                    storeNotifications(response.notifications)

                    // Now load missing content
                    loadMissingContent()

                    // Now tell the server that we loaded the notifications
                    acknowledgeNotifications()

                    // The checksum is recorded only after storing and loading succeeded, so a
                    // step that threw is retried by the next refresh, even with the same response.
                    respChecksum = checksum
                }
                // Runs for both new and repeated responses.
                if (clearPushNotifications) {
                    ContentNotificationsManager(context).cancelNotificationCenterNotifications()
                }
            }
        } catch (e: Throwable) {
            Log.e(TAG, "Error loading content notifications", e)
        }
    }

    /**
     * Diffs server ids against local ids: with local {1,2,3} and server {2,3,4}, id 1 is deleted
     * and 4 inserted, while 2 and 3 stay untouched and keep their read state. Server items for
     * which create returns null are dropped.
     */
    private suspend fun storeNotifications(notifications: List<ContentNotification>) {
        val existingIds = database.contentNotificationDao().getAllNotificationIds()

        // Handle notifications that are no longer returned by the server
        val notificationsToDelete = existingIds.filterNot { id ->
            notifications.map { it.id }.contains(id)
        }

        // Store new notifications
        val notificationsToInsert = notifications.filterNot { notification ->
            existingIds.contains(notification.id)
        }.mapNotNull { com.renmetix.androidcore.engine.database.entity.ContentNotification.create(it) }

        // Deletes and inserts run in one transaction, so readers never see a half-applied sync.
        database.withTransaction {
            if (notificationsToDelete.isNotEmpty()) {
                dao.deleteById(notificationsToDelete)
            }
            if (notificationsToInsert.isNotEmpty()) {
                dao.insert(notificationsToInsert)
            }
        }
    }

    /**
     * Load articles for download for notifications not yet in app
     */
    private suspend fun loadMissingContent() {
        // First collect missing article content
        val idToChannelMatching = mutableMapOf<Long, MutableList<Long>>()
        // articleId!! assumes every article-related notification has an article id. This builds a
        // map from missing article id to its distinct channel ids: (10,c1), (10,c1), (10,c2),
        // (11,no channel) gives {10:[1,2], 11:[]}.
        dao.getAllArticleRelatedNotifications().filterNot { notification ->
            database.articleDao().articleExists(notification.articleId!!)
        }.forEach { notification ->
            if (idToChannelMatching.containsKey(notification.articleId!!)) {
                notification.channelId?.let { channelId ->
                    idToChannelMatching[notification.articleId]?.let { existing ->
                        if (existing.contains(channelId)) return@let
                        // Reached only for a channel not yet listed, so each channel id appears
                        // once per article.
                        existing.add(channelId)
                    }
                }
            } else {
                // An article whose notification has no channel still gets an entry, with an empty
                // list.
                idToChannelMatching[notification.articleId] = ArrayList()
                notification.channelId?.let { channelId ->
                    idToChannelMatching[notification.articleId]?.add(channelId)
                }
            }
        }

        // No download is started when every referenced article is already stored.
        if (idToChannelMatching.isEmpty()) return

        timelineClient.downloadChannelArticles(idToChannelMatching.mapValues { it.value })
    }

    /**
     * Acknowledge receipt of notifications to server.
     */
    private suspend fun acknowledgeNotifications() {
        try {
            // A failed ack is only logged, so the refresh still records the checksum and the same
            // response is not acknowledged again.
            getService().acknowledgeNotifications()
        } catch (t: Throwable) {
            Log.e(TAG, "ACK ERROR", t)
        }
    }

    /**
     * The mark methods load matching rows and pass them to markNotificationsAsRead.
     */
    suspend fun markAllNotificationsAsRead() {
        markNotificationsAsRead(dao.getAllUnreadNotifications())
    }

    suspend fun markNewArticleNotificationsForChannelAsRead(channelId: Long) {
        markNotificationsAsRead(dao.getNewArticleNotificationsForChannel(channelId))
    }

    suspend fun markArticleNotificationsForArticleAsRead(articleId: Long) {
        markNotificationsAsRead(dao.getNewArticleNotificationsForArticle(articleId))
    }

    suspend fun markCommentRelatedNotificationsForArticleAsRead(articleId: Long) {
        markNotificationsAsRead(dao.getNewCommentRelatedNotificationsForArticle(articleId))
    }

    suspend fun markNotificationsByIdAsRead(notificationIds: List<Long>) {
        markNotificationsAsRead(database.contentNotificationDao().getUnreadByIds(notificationIds))
    }

    suspend fun markNotificationsAsRead(notifications: List<com.renmetix.androidcore.engine.database.entity.ContentNotification>) {
        // Runs the database update and the analytics call on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // An empty list leads to neither a database write nor an analytics event.
            if (notifications.isEmpty()) return@withContext

            // Each row is copied with read_status set to true and every other field kept, then
            // written back in one update.
            dao.update(notifications.map { notification ->
                com.renmetix.androidcore.engine.database.entity.ContentNotification(
                    id = notification.id,
                    type = notification.type,
                    cdate = notification.cdate,
                    channelId = notification.channelId,
                    articleId = notification.articleId,
                    read_status = true,
                    data = notification.data,
                    aggregation = notification.aggregation,
                    count = notification.count
                )
            })

            val ids = ArrayList<Long>()

            // Collects each notification's own id plus any ids under "notifications" in its
            // aggregation, when that value yields a List<Long>. Id 5 with aggregated [6,7] adds 5,
            // 6, 7.
            for (notification in notifications) {
                ids.addAll(mutableListOf<Long>().apply {
                    add(notification.id)
                    notification.aggregation?.let {
                        it.valueAt("notifications").cast<List<Long>>()?.let { additional ->
                            addAll(additional)
                        }
                    }
                })
            }

            // An analytics failure is only logged; the rows already written as read stay read.
            try {
                val models = AnalyticsEvent.readNotifications(ids)
                analytics.add(models, immediateSync = true)
            } catch (t: Throwable) {
                Log.e(TAG, "Error syncing events", t)
            }
        }
    }

}
