/*
 * Maintains the ChannelChannel join, which links parent channels to child channels, each side
 * named by an id plus a category. Child ids are listed by joining back to Channel for sort order.
 * Rows convert through toChannelChannel and values() from the dao package.
 */
package com.renmetix.androidcore.engine.database.dao.join

import androidx.room.RoomDatabase
import com.renmetix.androidcore.engine.database.dao.deleteAll
import com.renmetix.androidcore.engine.database.dao.insertAll
import com.renmetix.androidcore.engine.database.dao.io
import com.renmetix.androidcore.engine.database.dao.long
import com.renmetix.androidcore.engine.database.dao.select
import com.renmetix.androidcore.engine.database.dao.toChannelChannel
import com.renmetix.androidcore.engine.database.dao.values
import com.renmetix.androidcore.engine.database.dao.write
import com.renmetix.androidcore.engine.database.entity.join.ChannelChannel

class ChannelChannelDao_Impl(private val db: RoomDatabase) : ChannelChannelDao {
    override suspend fun insert(joins: List<ChannelChannel>) = db.write { insertAll("ChannelChannel", joins.map { it.values() }) }

    /**
     * Rows are matched on parentId and childId only; the category columns aren't passed as keys.
     */
    override suspend fun delete(joins: List<ChannelChannel>) =
        db.write { deleteAll("ChannelChannel", joins.map { it.values() }, "parentId", "childId") }

    /** In the order of the children's sort. */
    override suspend fun getChannelChildrenIds(channelId: Long, category: String) = db.io {
        // The LEFT JOIN keeps children with no matching Channel row. Their user_sort and sort are
        // NULL, and SQLite sorts NULL first in ascending order, so such children lead the list.
        // Matching on category as well as id joins each child to the Channel row of its own
        // category.
        db.select("SELECT cc.childId FROM ChannelChannel cc LEFT JOIN Channel c ON c.id = cc.childId AND " +
            "c.category = cc.childChannelCategory WHERE cc.parentId = ? AND cc.parentChannelCategory = ? ORDER BY c.user_sort, c.sort",
            channelId, category) { it.getLong(0) }
    }

    override suspend fun getChannelChildrenCount(channelId: Long, category: String) = db.io {
        // Counts join rows only, without looking at Channel.
        db.long("SELECT COUNT(*) FROM ChannelChannel WHERE parentId = ? AND parentChannelCategory = ?", channelId, category)!!.toInt()
    }

    override suspend fun getAll() = db.io { db.select("SELECT * FROM ChannelChannel") { it.toChannelChannel() } }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
