/*
 * Implements conversation storage with hand-written SQL on the Conversation table, keyed by a
 * string id. Writes run each batch in one transaction, and reads go through db.io. The LiveData
 * and paged variants re-run when the table changes. The full list and the paged source are ordered
 * by cdate, then mdate, newest first.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.renmetix.androidcore.engine.database.converters.DateConverter
import com.renmetix.androidcore.engine.database.entity.Conversation

private const val TABLE = "Conversation"
/**
 * A conversation counts as having new messages when its stored counter is above zero.
 */
private const val NEW = "numberOfNewMessages > 0"

class ConversationDao_Impl(private val db: RoomDatabase) : ConversationDao {

    private fun conversations(sql: String, vararg args: Any?) = db.select(sql, *args) { it.toConversation() }

    private fun byId(id: String) = conversations("SELECT * FROM $TABLE WHERE id = ?", id).firstOrNull()

    override suspend fun conversationExists(conversationId: String) =
        db.io { db.long("SELECT COUNT(*) FROM $TABLE WHERE id = ?", conversationId)!! > 0 }

    override suspend fun insert(conversation: Conversation) = insert(listOf(conversation))

    /**
     * CONFLICT_ABORT makes a repeated id fail, which rolls back the transaction for the whole
     * batch.
     */
    override suspend fun insert(conversations: List<Conversation>) =
        db.write { insertAll(TABLE, conversations.map { it.values() }, android.database.sqlite.SQLiteDatabase.CONFLICT_ABORT) }

    override suspend fun delete(conversation: Conversation) = delete(listOf(conversation))

    override suspend fun delete(conversations: List<Conversation>) = db.write { deleteAll(TABLE, conversations.map { it.values() }, "id") }

    override suspend fun update(conversation: Conversation) = update(listOf(conversation))

    override suspend fun update(conversations: List<Conversation>) = db.write { updateAll(TABLE, conversations.map { it.values() }, "id") }

    override suspend fun getConversationOfType(type: String) = db.io { conversations("SELECT * FROM $TABLE WHERE type = ?", type) }

    override suspend fun getConversations() = db.io { conversations("SELECT * FROM `conversation` ORDER BY `cdate` DESC, `mdate` DESC") }

    override suspend fun getConversationById(conversationId: String) = db.io { byId(conversationId) }

    /**
     * The cast only restates the nullable type; byId returns null for an unknown id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getConversationByIdLiveData(conversationId: String) = db.live(TABLE) { byId(conversationId) } as LiveData<Conversation?>

    /**
     * Emits the newest conversation, or null while the table is empty.
     */
    override fun getFirstConversation() = db.live(TABLE) { conversations("SELECT * FROM `conversation` ORDER BY `cdate` DESC, `mdate` DESC LIMIT 1").firstOrNull() }

    /**
     * Counts conversations that have new messages, not the messages themselves.
     */
    private fun newMessages() = db.long("SELECT COUNT(*) FROM $TABLE WHERE $NEW")!!.toInt()

    override suspend fun getCountOfNewMessages() = db.io { newMessages() }

    override fun getCountOfNewMessagesLiveData() = db.live(TABLE) { newMessages() }

    /**
     * The MAX value is read back as text and turned into a date by DateConverter.
     */
    override suspend fun getMaxMdate() = db.io { DateConverter.toDate(db.string("SELECT MAX(`mdate`) FROM conversation")) }

    /**
     * The finish step returns each page's rows unchanged, since conversations need no extra data.
     */
    override fun getConversationsDataSource() =
        db.paged(SimpleSQLiteQuery("SELECT * FROM conversation ORDER BY cdate DESC, mdate DESC"), TABLE, row = { it.toConversation() }) { it }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
