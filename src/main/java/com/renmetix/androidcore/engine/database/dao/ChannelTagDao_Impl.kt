/*
 * Maps channel tags to and from the ChannelTag table, running each batch write in one transaction.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.RoomDatabase
import com.renmetix.androidcore.engine.database.entity.ChannelTag

class ChannelTagDao_Impl(private val db: RoomDatabase) : ChannelTagDao {
    /**
     * The default REPLACE conflict rule overwrites a row that repeats an existing key.
     */
    override suspend fun insert(tags: List<ChannelTag>) = db.write { insertAll("ChannelTag", tags.map { it.values() }) }

    /**
     * Each tag row is matched on tag, channelId and channelCategory together.
     */
    override suspend fun delete(tags: List<ChannelTag>) =
        db.write { deleteAll("ChannelTag", tags.map { it.values() }, "tag", "channelId", "channelCategory") }

    override suspend fun getAllTags() = db.io { db.select("SELECT * FROM ChannelTag") { it.toChannelTag() } }

    override suspend fun getChannelTags(channelId: Long, channelCategory: String) = db.io {
        db.select("SELECT tag FROM ChannelTag WHERE channelId = ? AND channelCategory = ?", channelId, channelCategory) { it.getString(0) }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
