/*
 * Implements the notification queries with two shared helpers. rows builds a SELECT from a WHERE
 * fragment and returns rows newest first; count returns the COUNT(*) of a fragment. Type filters
 * compare the type column with codes of ContentNotificationType. The LiveData reads wrap the same
 * helpers, so they re-run on any change to the table.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.RoomDatabase
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.database.models.ContentNotificationBasic
import com.renmetix.androidcore.engine.notifications.content.contentnotifications.ContentNotificationType

private const val TABLE = "ContentNotification"
private const val UNREAD = "read_status = 0"
/**
 * These codes are bound as query arguments and never spliced into the SQL text.
 */
private val ARTICLE = ContentNotificationType.NEW_ARTICLE.code
private val COMMENT = ContentNotificationType.NEW_COMMENT.code
private val REPLY = ContentNotificationType.NEW_COMMENT_REPLY.code
private val MENTION = ContentNotificationType.NEW_COMMENT_MENTION.code

class ContentNotificationDao_Impl(private val db: RoomDatabase) : ContentNotificationDao {

    private fun rows(where: String, vararg args: Any?) =
        db.select("SELECT * FROM $TABLE WHERE $where ORDER BY cdate DESC", *args) { it.toContentNotification() }

    /**
     * COUNT(*) yields exactly one row, so the non-null assertion always holds.
     */
    private fun count(where: String, vararg args: Any?) = db.long("SELECT COUNT(*) FROM $TABLE WHERE $where", *args)!!.toInt()

    /**
     * Uses the default REPLACE conflict rule, so a notification with an existing key overwrites
     * the stored one.
     */
    override suspend fun insert(notifications: List<ContentNotification>) = db.write { insertAll(TABLE, notifications.map { it.values() }) }

    /**
     * Each row is matched on id alone.
     */
    override suspend fun update(notifications: List<ContentNotification>) = db.write { updateAll(TABLE, notifications.map { it.values() }, "id") }

    /**
     * For ids [4, 9] this deletes with "id IN (?,?)" bound to 4 and 9.
     */
    override suspend fun deleteById(ids: List<Long>) = db.write { delete(TABLE, "id IN (${marks(ids.size)})", ids.toTypedArray()) }

    override suspend fun getAllNotificationIds() = db.io { db.select("SELECT id FROM $TABLE") { it.getLong(0) } }

    override suspend fun getAllArticleRelatedNotifications() = db.io { rows("articleId IS NOT NULL") }

    override suspend fun getAllUnreadNotifications() = db.io { rows(UNREAD) }

    private fun unreadByIds(ids: List<Long>) = rows("$UNREAD AND id IN (${marks(ids.size)})", *ids.toTypedArray())

    override suspend fun getUnreadByIds(ids: List<Long>) = db.io { unreadByIds(ids) }

    /**
     * column is inserted into the SQL text, so only the column names used below belong here; type
     * and id are bound as arguments.
     */
    private fun unread(type: String, column: String, id: Long) = rows("$UNREAD AND type = ? AND $column = ?", type, id)

    override suspend fun getNewArticleNotificationsForChannel(channelId: Long) = db.io { unread(ARTICLE, "channelId", channelId) }

    override suspend fun getNewArticleNotificationsForArticle(articleId: Long) = db.io { unread(ARTICLE, "articleId", articleId) }

    override suspend fun getNewCommentNotificationsForArticle(articleId: Long) = db.io { unread(COMMENT, "articleId", articleId) }

    override suspend fun getNewCommentReplyNotificationsForArticle(articleId: Long) = db.io { unread(REPLY, "articleId", articleId) }

    /**
     * The three codes fill the IN list in order, and articleId takes the fourth placeholder.
     */
    override suspend fun getNewCommentRelatedNotificationsForArticle(articleId: Long) =
        db.io { rows("$UNREAD AND type IN (?, ?, ?) AND articleId = ?", COMMENT, REPLY, MENTION, articleId) }

    /**
     * For channelIds [1, 2] the arguments are the NEW_ARTICLE code, 1 and 2, matching "type = ?
     * AND channelId IN (?,?)".
     */
    private fun channelArticlesCount(channelIds: List<Long>) =
        count("$UNREAD AND type = ? AND channelId IN (${marks(channelIds.size)})", ARTICLE, *channelIds.toTypedArray())

    override suspend fun getNewChannelArticleNotificationsCount(channelIds: List<Long>) = db.io { channelArticlesCount(channelIds) }

    override suspend fun getNewCommentNotificationCountForArticle(articleId: Long) =
        db.io { count("$UNREAD AND type = ? AND articleId = ?", COMMENT, articleId) }

    override suspend fun getNewCommentReplyNotificationCountForArticle(articleId: Long) =
        db.io { count("$UNREAD AND type = ? AND articleId = ?", REPLY, articleId) }

    override fun getUnreadByIdsLiveData(ids: List<Long>) = db.live(TABLE) { unreadByIds(ids) }

    override fun getNewArticleNotificationsForChannelLiveData(channelId: Long) = db.live(TABLE) { unread(ARTICLE, "channelId", channelId) }

    override fun getNewCommentNotificationsForArticleLiveData(articleId: Long) = db.live(TABLE) { unread(COMMENT, "articleId", articleId) }

    override fun getNewCommentReplyNotificationsForArticleLiveData(articleId: Long) = db.live(TABLE) { unread(REPLY, "articleId", articleId) }

    override fun getAllNotificationsBasicLiveData() = db.live(TABLE) {
        // The WHERE fragment "1" matches every row, so read notifications are included.
        rows("1").map { ContentNotificationBasic(it.id, it.type, it.cdate, it.channelId, it.articleId) }
    }

    /**
     * The cast widens Int to the declared Int? element type.
     */
    override fun getUnreadNotificationsTotalCount() = db.live(TABLE) { count(UNREAD) as Int? }

    override fun getNewChannelArticleNotificationsCountLive(channelIds: List<Long>) =
        db.live(TABLE) { channelArticlesCount(channelIds) as Int? }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
