/*
 * Room access to the channel_channel table, which links a child channel to a parent channel within
 * a category and gives each link an order value.
 */
package com.renmetix.androidcore.engine.database.dao.join

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renmetix.androidcore.engine.database.entity.join.ChannelChannel

@Dao
interface ChannelChannelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(joins: List<ChannelChannel>)

    /**
     * Rows are matched by primary key, so other fields of each passed join need not equal the
     * stored row.
     */
    @Delete
    suspend fun delete(joins: List<ChannelChannel>)


    @Query("""
        select channel_id from channel_channel 
        where 
        parent_channel_id = :channelId and
        channel_category = :category        
        order by `order` asc
    """)
    suspend fun getChannelChildrenIds(channelId: Long, category: String = "platform_channel"): List<Long>

    @Query("""
        select count(*) from channel_channel
        where
        parent_channel_id = :channelId and
        channel_category = :category
    """)
    /**
     * Unlike getChannelChildrenIds, the category has no default here and must be passed.
     */
    suspend fun getChannelChildrenCount(channelId: Long, category: String): Int

    @Query("select * from channel_channel")
    suspend fun getAll(): List<ChannelChannel>

}
