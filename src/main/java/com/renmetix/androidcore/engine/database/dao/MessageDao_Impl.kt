/*
 * Implements message storage over the Message table, where a message is keyed by id and
 * conversation. Reads map rows with toMessage, and where a sender is needed they look up one
 * Profile by the sender id. Writes run per batch in one transaction. The latest-message helper
 * backs both the one-shot and the LiveData reads, and the paged source lists a conversation newest
 * first.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.renmetix.androidcore.engine.database.converters.DateConverter
import com.renmetix.androidcore.engine.database.entity.Message
import com.renmetix.androidcore.engine.database.entity.MessageType
import com.renmetix.androidcore.engine.database.models.MessageAndProfile

private const val TABLE = "Message"
/**
 * Updates and deletes match a row on both the message id and its conversation id.
 */
private val KEYS = arrayOf("id", "conversationId")

class MessageDao_Impl(private val db: RoomDatabase) : MessageDao {

    private fun messages(sql: String, vararg args: Any?) = db.select(sql, *args) { it.toMessage() }

    // Takes the first Profile row for fromId; a missing sender id or profile leaves senderProfile
    // null.
    private fun withProfiles(messages: List<Message>) = messages.map { m ->
        MessageAndProfile().apply {
            message = m
            senderProfile = m.fromId?.let { uid -> db.select("SELECT * FROM Profile WHERE uid = ?", uid) { it.toProfile() }.firstOrNull() }
        }
    }

    private fun latest(conversationId: String) =
        messages("SELECT * FROM `message` WHERE `conversationId` LIKE ? ORDER BY `cdate` DESC LIMIT 1", conversationId).firstOrNull()

    // Also depends on Profile, so a changed sender profile reloads the pages.
    override fun getConversationMessagesDataSource(conversationId: String) = db.paged(
        SimpleSQLiteQuery("SELECT * FROM $TABLE WHERE conversationId = ? ORDER BY cdate DESC", arrayOf(conversationId)),
        TABLE, "Profile", row = { it.toMessage() }
    ) { withProfiles(it) }

    override suspend fun insert(messages: List<Message>) =
        db.write { insertAll(TABLE, messages.map { it.values() }, android.database.sqlite.SQLiteDatabase.CONFLICT_ABORT) }

    override suspend fun delete(messages: List<Message>) = db.write { deleteAll(TABLE, messages.map { it.values() }, *KEYS) }

    // Removes every message carrying that work id, in any conversation.
    override suspend fun deleteMessageByWorkUuid(uuid: String) = db.write { delete(TABLE, "workUUID = ?", arrayOf(uuid)) }

    // Drops messages whose conversation no longer exists in the Conversation table.
    override suspend fun deleteRemovedMessages() =
        db.write { delete(TABLE, "conversationId NOT IN (SELECT id FROM Conversation)", emptyArray()) }

    override suspend fun update(messages: List<Message>) = db.write { updateAll(TABLE, messages.map { it.values() }, *KEYS) }

    override suspend fun getConversationMessages(conversationId: String) =
        db.io { messages("SELECT * FROM `message` WHERE `conversationId` = ? ORDER BY `message`.`cdate` ASC", conversationId) }

    override suspend fun getLastUserConversationMessagesAndProfiles(conversationId: String, count: Int) = db.io {
        // Only USER-type messages count. With count 20, this returns the 20 newest user messages
        // of the conversation, newest first.
        withProfiles(messages("SELECT * FROM $TABLE WHERE conversationId = ? AND type = ? ORDER BY cdate DESC LIMIT ?",
            conversationId, MessageType.USER.code, count))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getLatestConversationMessagesLiveData(conversationId: String) =
        db.live(TABLE) { latest(conversationId) } as LiveData<Message>

    override suspend fun getLatestMessageOfConversation(conversationId: String) = db.io { latest(conversationId) }

    @Suppress("UNCHECKED_CAST")
    override fun getLatestMessageOfConversationLiveData(conversationId: String) =
        db.live(TABLE, "Profile") { latest(conversationId)?.let { withProfiles(listOf(it)).first() } } as LiveData<MessageAndProfile?>

    override suspend fun getMaxCdateOfConversation(conversationId: String) =
        db.io { DateConverter.toDate(db.string("SELECT MAX(`cdate`) FROM `message` WHERE `conversationId` LIKE ?", conversationId)) }

    // first() throws NoSuchElementException when no message has this id.
    override suspend fun getMessageById(id: String) = db.io { messages("SELECT * FROM $TABLE WHERE id = ?", id).first() }

    // For three uuids the text becomes "workUUID IN (?,?,?)", bound in list order.
    override suspend fun getMessagesByWorkUuids(uuids: List<String>) =
        db.io { messages("SELECT * FROM $TABLE WHERE workUUID IN (${marks(uuids.size)})", *uuids.toTypedArray()) }

    override suspend fun getMinCdateOfConversation(conversationId: String) =
        db.io { DateConverter.toDate(db.string("SELECT MIN(`cdate`) FROM `message` WHERE `conversationId` LIKE ?", conversationId)) }

    // Neither suspending nor wrapped in io, so it queries on the caller's thread.
    // RoomDatabase.query refuses the main thread unless main-thread queries are allowed.
    override fun messageAlreadyExists(messageId: String) = db.long("SELECT COUNT(*) FROM $TABLE WHERE id = ?", messageId)!! > 0

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
