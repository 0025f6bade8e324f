/*
 * Room queries for the conversation table: existence checks, plain inserts, deletes and updates,
 * and reads that return a one-shot list, a LiveData that re-emits when the table changes, or a
 * paging DataSource.Factory. The full list, the first-conversation LiveData and the paged source
 * share one order, newest cdate first with mdate breaking ties, so they agree on which
 * conversation leads. The new-message counts and getConversationOfType both filter on the
 * lastAction column.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.renmetix.androidcore.engine.database.entity.Conversation
import java.util.Date

@Dao
interface ConversationDao {

    /**
     * Room reads the count as a Boolean that is true for any non-zero value, so one or several
     * matching rows both give true.
     */
    @Query("SELECT COUNT(*) FROM `conversation` WHERE `conversationId`=:conversationId")
    suspend fun conversationExists(conversationId: String): Boolean

    //
    // Insert
    //

    @Insert
    suspend fun insert(conversation: Conversation)

    /**
     * No conflict strategy is set, so Room's default ABORT applies: a conversation whose primary
     * key is already stored makes the call throw instead of overwriting the row.
     */
    @Insert
    suspend fun insert(conversations: List<Conversation>)

    //
    // DELETE
    //

    @Delete
    suspend fun delete(conversation: Conversation)

    @Delete
    suspend fun delete(conversations: List<Conversation>)

    //
    // UPDATE
    //

    @Update
    suspend fun update(conversation: Conversation)

    @Update
    suspend fun update(conversations: List<Conversation>)

    //
    // SELECT
    //

    @Query("SELECT * FROM `conversation` WHERE `conversation`.`lastAction` = :type")
    suspend fun getConversationOfType(type: String): List<Conversation>

    @Query("SELECT * FROM `conversation` ORDER BY `cdate` DESC, `mdate` DESC")
    suspend fun getConversations(): List<Conversation>

    @Query("SELECT * FROM `conversation` WHERE `conversationId`=:conversationId")
    suspend fun getConversationById(conversationId: String): Conversation?

    @Query("SELECT * FROM `conversation` WHERE `conversationId`=:conversationId")
    fun getConversationByIdLiveData(conversationId: String): LiveData<Conversation?>

    /**
     * Takes the head of the getConversations order and emits null while the table is empty.
     */
    @Query("SELECT * FROM `conversation` ORDER BY `cdate` DESC, `mdate` DESC LIMIT 1")
    fun getFirstConversation(): LiveData<Conversation?>

    /**
     * Counts conversations whose lastAction is 'new_msg', one per conversation however many
     * messages it holds.
     */
    @Query("SELECT COUNT(*) FROM `conversation` WHERE `lastAction` = 'new_msg'")
    suspend fun getCountOfNewMessages(): Int

    @Query("SELECT COUNT(*) FROM `conversation` WHERE `lastAction` = 'new_msg'")
    fun getCountOfNewMessagesLiveData(): LiveData<Int>

    /**
     * MAX over no rows is NULL, so an empty table returns null.
     */
    @Query("SELECT MAX(`mdate`) FROM conversation")
    suspend fun getMaxMdate(): Date?

    //
    // PAGED
    //

    @Query("SELECT * FROM conversation ORDER BY cdate DESC, mdate DESC")
    fun getConversationsDataSource(): DataSource.Factory<Int, Conversation>
}
