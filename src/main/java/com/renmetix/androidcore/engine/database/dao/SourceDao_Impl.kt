/*
 * Reads and writes Source rows and reads the ChannelSource join that ties sources to channels.
 * Channel queries build on one base join and order by the join's sort column. Rows map through
 * toSource and toChannelSource.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.RoomDatabase
import com.renmetix.androidcore.engine.database.entity.Source

/**
 * Callers append further conditions and an ORDER BY, so the first two bind arguments must always
 * be channelId, then channelCategory.
 */
private const val CHANNEL_SOURCES = "SELECT s.* FROM Source s JOIN ChannelSource cs ON s.id = cs.sourceId " +
    "WHERE cs.channelId = ? AND cs.channelCategory = ?"

class SourceDao_Impl(private val db: RoomDatabase) : SourceDao {

    private fun sources(sql: String, vararg args: Any?) = db.select(sql, *args) { it.toSource() }

    override suspend fun insert(sources: List<Source>) = db.write { insertAll("Source", sources.map { it.values() }) }

    override suspend fun delete(source: Source) = delete(listOf(source))

    /**
     * Rows are matched on the id key column taken from each entity's values().
     */
    override suspend fun delete(sources: List<Source>) = db.write { deleteAll("Source", sources.map { it.values() }, "id") }

    override suspend fun update(sources: List<Source>) = db.write { updateAll("Source", sources.map { it.values() }, "id") }

    /**
     * SQLite table names aren't case sensitive, so 'source' names the Source table.
     */
    override suspend fun getAll() = db.io { sources("SELECT * FROM source") }

    override suspend fun getSource(sourceId: Long) = db.io { sources("SELECT * FROM Source WHERE id = ?", sourceId).firstOrNull() }

    override suspend fun getAllOfType(type: String) = db.io { sources("SELECT * FROM Source WHERE rawType = ?", type) }

    override suspend fun getChannelSources(channelId: Long, channelCategory: String) =
        db.io { sources("$CHANNEL_SOURCES ORDER BY cs.sort", channelId, channelCategory) }

    /**
     * Arguments follow placeholder order: the channel id and category for the base query, then the
     * type for the appended condition.
     */
    override suspend fun getChannelSourcesOfType(channelId: Long, channelCategory: String, type: String) =
        db.io { sources("$CHANNEL_SOURCES AND s.rawType = ? ORDER BY cs.sort", channelId, channelCategory, type) }

    /**
     * COUNT(*) always yields one row, so the non-null assertion holds.
     */
    override suspend fun getChannelSourceCount(channelId: Long, channelCategory: String) = db.io {
        db.long("SELECT COUNT(*) FROM ChannelSource WHERE channelId = ? AND channelCategory = ?", channelId, channelCategory)!!.toInt()
    }

    override suspend fun getChannelSourceEntriesForChannel(channelId: Long, channelCategory: String) = db.io {
        db.select("SELECT * FROM ChannelSource WHERE channelId = ? AND channelCategory = ? ORDER BY sort", channelId, channelCategory) {
            it.toChannelSource()
        }
    }

    /**
     * With no ORDER BY, which join row comes back when several share the source is not fixed; the
     * result is null when none does.
     */
    override suspend fun getFirstChannelSourceWithSourceId(sourceId: Long) =
        db.io { db.select("SELECT * FROM ChannelSource WHERE sourceId = ? LIMIT 1", sourceId) { it.toChannelSource() }.firstOrNull() }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
