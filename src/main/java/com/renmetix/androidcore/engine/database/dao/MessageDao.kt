/*
 * Room queries for the message table: bulk insert, update and delete, deletion by work_uuid or by
 * a conversation that no longer exists, and reads scoped to one conversation. Reads order by
 * cdate, descending with LIMIT for the latest message or the last user messages, ascending for the
 * full list, and MIN or MAX for the date bounds. Several queries match conversationId with LIKE
 * and no wildcard, which in SQLite equals the id but ignores ASCII case, and treats a '%' or '_'
 * in the id as a wildcard. Results that carry a profile come back as MessageAndProfile under
 * @Transaction.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.renmetix.androidcore.engine.database.entity.Message
import com.renmetix.androidcore.engine.database.models.MessageAndProfile
import java.util.Date

@Dao
interface MessageDao {

    //
    // Paged
    //

    @Transaction
    @Query("SELECT * FROM message WHERE conversationId = :conversationId ORDER BY cdate DESC")
    fun getConversationMessagesDataSource(conversationId: String): DataSource.Factory<Int, MessageAndProfile>

    //
    // Insert
    //

    @Suppress("unused")
    @Insert
    suspend fun insert(messages: List<Message>)

    //
    // Delete
    //

    @Suppress("unused")
    @Delete
    suspend fun delete(messages: List<Message>)

    /**
     * Removes every message carrying this work_uuid, and does nothing when none matches.
     */
    @Query("DELETE FROM `message` WHERE `work_uuid` = :uuid")
    suspend fun deleteMessageByWorkUuid(uuid: String)

    /**
     * Removes messages whose conversationId is absent from the conversation table, so it clears
     * what is left after conversations are deleted.
     */
    @Query("DELETE FROM `message` WHERE `conversationId` NOT IN (SELECT `conversationId` FROM `conversation`)")
    suspend fun deleteRemovedMessages()

    //
    // Update
    //

    @Update
    suspend fun update(messages: List<Message>)

    //
    // Select
    //

    @Query("SELECT * FROM `message` WHERE `conversationId` = :conversationId ORDER BY `message`.`cdate` ASC")
    suspend fun getConversationMessages(conversationId: String): List<Message>

    /**
     * Returns up to count messages of type 'UserMessage', newest first; with the default of 5 and
     * three such messages stored, all three come back.
     */
    @Transaction
    @Query("SELECT * FROM `message` WHERE `message`.`conversationId` LIKE :conversationId AND `message`.`type` LIKE 'UserMessage' ORDER BY `cdate` DESC LIMIT :count")
    suspend fun getLastUserConversationMessagesAndProfiles(conversationId: String, count: Int = 5): List<MessageAndProfile>

    /**
     * LIMIT 1 after cdate DESC keeps only the newest message of the conversation.
     */
    @Query("SELECT * FROM `message` WHERE `conversationId` LIKE :conversationId ORDER BY `cdate` DESC LIMIT 1")
    fun getLatestConversationMessagesLiveData(conversationId: String): LiveData<Message>

    @Query("SELECT * FROM `message` WHERE `conversationId` LIKE :conversationId ORDER BY `cdate` DESC LIMIT 1")
    suspend fun getLatestMessageOfConversation(conversationId: String): Message?

    @Transaction
    @Query("SELECT * FROM `message` WHERE `conversationId` LIKE :conversationId ORDER BY `cdate` DESC LIMIT 1")
    fun getLatestMessageOfConversationLiveData(conversationId: String): LiveData<MessageAndProfile?>

    /**
     * Returns null when the conversation has no messages, since MAX over no rows is NULL.
     */
    @Query("SELECT MAX(`cdate`) FROM `message` WHERE `conversationId` LIKE :conversationId")
    suspend fun getMaxCdateOfConversation(conversationId: String): Date?

    @Query("SELECT * FROM `message` WHERE `message`.`messageId` LIKE :id")
    suspend fun getMessageById(id: String): Message

    /**
     * Each stored work_uuid that appears in uuids returns its message.
     */
    @Query("SELECT * FROM `message` WHERE `message`.`work_uuid` IN (:uuids)")
    suspend fun getMessagesByWorkUuids(uuids: List<String>): List<Message>

    /**
     * Like getMaxCdateOfConversation, gives null for a conversation with no messages.
     */
    @Query("SELECT MIN(`cdate`) FROM `message` WHERE `conversationId` LIKE :conversationId")
    suspend fun getMinCdateOfConversation(conversationId: String): Date?

    @Suppress("RedundantSuspendModifier")
    @Query("SELECT COUNT(*) FROM `message` WHERE `messageId`=:messageId")
    fun messageAlreadyExists(messageId: String): Boolean
}
