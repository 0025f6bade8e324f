/*
 * Maintains the ChannelSource join between channels and sources. Deletes and updates match rows on
 * the three columns in KEYS, and reads map each row through toChannelSource.
 */
package com.renmetix.androidcore.engine.database.dao.join

import androidx.room.RoomDatabase
import com.renmetix.androidcore.engine.database.dao.deleteAll
import com.renmetix.androidcore.engine.database.dao.insertAll
import com.renmetix.androidcore.engine.database.dao.io
import com.renmetix.androidcore.engine.database.dao.select
import com.renmetix.androidcore.engine.database.dao.toChannelSource
import com.renmetix.androidcore.engine.database.dao.updateAll
import com.renmetix.androidcore.engine.database.dao.values
import com.renmetix.androidcore.engine.database.dao.write
import com.renmetix.androidcore.engine.database.entity.join.ChannelSource

/**
 * The composite key of a join row is channel id, source id and channel category, leaving sort as
 * the only column outside it. The key is shared so that delete and update match rows the same way.
 */
private val KEYS = arrayOf("channelId", "sourceId", "channelCategory")

class ChannelSourceDao_Impl(private val db: RoomDatabase) : ChannelSourceDao {
    override suspend fun insert(join: List<ChannelSource>) = db.write { insertAll("ChannelSource", join.map { it.values() }) }

    override suspend fun insert(join: ChannelSource) = insert(listOf(join))

    override suspend fun delete(join: ChannelSource) = delete(listOf(join))

    // The spread passes each key column name as a separate vararg argument.
    override suspend fun delete(joins: List<ChannelSource>) = db.write { deleteAll("ChannelSource", joins.map { it.values() }, *KEYS) }

    // Removes every join of one channel in that category, whatever the source.
    override suspend fun deleteChannelSourceJoins(channelId: Long, channelCategory: String) =
        db.write { delete("ChannelSource", "channelId = ? AND channelCategory = ?", arrayOf(channelId, channelCategory)) }

    // Unlike getChannelSourceEntriesForChannel in SourceDao_Impl, this query has no ORDER BY, so
    // rows come in no fixed order.
    override suspend fun getChannelSourceJoins(channelId: Long, channelCategory: String) = db.io {
        db.select("SELECT * FROM ChannelSource WHERE channelId = ? AND channelCategory = ?", channelId, channelCategory) { it.toChannelSource() }
    }

    override suspend fun update(join: List<ChannelSource>) = db.write { updateAll("ChannelSource", join.map { it.values() }, *KEYS) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
