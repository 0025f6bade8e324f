/*
 * Room access to the channel_source join rows that link channels to sources per category, with
 * single and batch inserts and deletes, a bulk delete and read for one channel and category, and a
 * batch update.
 */
package com.renmetix.androidcore.engine.database.dao.join

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renmetix.androidcore.engine.database.entity.join.ChannelSource

@Dao
interface ChannelSourceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(join: List<ChannelSource>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(join: ChannelSource)

    @Delete
    suspend fun delete(join: ChannelSource)

    @Delete
    suspend fun delete(joins: List<ChannelSource>)

    /**
     * Removes only the join rows, and the source rows themselves stay in the source table.
     */
    @Query("delete from channel_source where channel_id = :channelId and channel_category = :channelCategory")
    suspend fun deleteChannelSourceJoins(channelId: Long, channelCategory: String)

    /**
     * Unlike the SourceDao reads, no order is applied to the result.
     */
    @Query("select * from channel_source where channel_id = :channelId and channel_category = :channelCategory")
    suspend fun getChannelSourceJoins(channelId: Long, channelCategory: String): List<ChannelSource>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(join: List<ChannelSource>)
}
