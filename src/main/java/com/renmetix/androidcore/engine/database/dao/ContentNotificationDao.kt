/*
 * Declares access to stored content notifications: batch writes, deletion by id, one-shot and
 * LiveData reads of unread rows narrowed by ids, type, channel or article, and unread counts.
 * Notification lists come newest first. Each LiveData re-runs its query whenever the
 * ContentNotification table changes.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.database.models.ContentNotificationBasic

/**
 * The notification center's rows. "Unread" means read_status is 0; the lists of a group hold its
 * unread rows.
 */
@Dao
interface ContentNotificationDao {
    suspend fun insert(notifications: List<ContentNotification>)

    suspend fun update(notifications: List<ContentNotification>)

    suspend fun deleteById(ids: List<Long>)

    suspend fun getAllNotificationIds(): List<Long>

    /**
     * Returns rows that carry an articleId, whatever their type or read state.
     */
    suspend fun getAllArticleRelatedNotifications(): List<ContentNotification>

    suspend fun getAllUnreadNotifications(): List<ContentNotification>

    suspend fun getUnreadByIds(ids: List<Long>): List<ContentNotification>

    suspend fun getNewArticleNotificationsForChannel(channelId: Long): List<ContentNotification>

    /**
     * Returns unread NEW_ARTICLE rows matched by article rather than by channel.
     */
    suspend fun getNewArticleNotificationsForArticle(articleId: Long): List<ContentNotification>

    suspend fun getNewCommentNotificationsForArticle(articleId: Long): List<ContentNotification>

    suspend fun getNewCommentReplyNotificationsForArticle(articleId: Long): List<ContentNotification>

    /** Unread comment, reply and mention notifications of the article. */
    suspend fun getNewCommentRelatedNotificationsForArticle(articleId: Long): List<ContentNotification>

    /**
     * Counts unread NEW_ARTICLE rows whose channelId is in the list.
     */
    suspend fun getNewChannelArticleNotificationsCount(channelIds: List<Long>): Int

    suspend fun getNewCommentNotificationCountForArticle(articleId: Long): Int

    suspend fun getNewCommentReplyNotificationCountForArticle(articleId: Long): Int

    fun getUnreadByIdsLiveData(ids: List<Long>): LiveData<List<ContentNotification>>

    fun getNewArticleNotificationsForChannelLiveData(channelId: Long): LiveData<List<ContentNotification>>

    fun getNewCommentNotificationsForArticleLiveData(articleId: Long): LiveData<List<ContentNotification>>

    fun getNewCommentReplyNotificationsForArticleLiveData(articleId: Long): LiveData<List<ContentNotification>>

    /**
     * Covers every row, read or not, reduced to id, type, cdate, channel and article.
     */
    fun getAllNotificationsBasicLiveData(): LiveData<List<ContentNotificationBasic>>

    /**
     * Declared nullable, though the count query always yields a number.
     */
    fun getUnreadNotificationsTotalCount(): LiveData<Int?>

    fun getNewChannelArticleNotificationsCountLive(channelIds: List<Long>): LiveData<Int?>
}
