/*
 * Room data-access interface for the source table and for reading sources through the
 * channel_source join table. Sources are written in batches. Reads either filter the source table
 * directly or join it to channel_source for one channel and category, ordered by the join row's
 * order column. Several methods default the category to "platform_channel".
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.entity.join.ChannelSource

@Dao
interface SourceDao {
    /**
     * REPLACE lets a source whose primary key already exists overwrite the stored row instead of
     * failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sources: List<Source>)

    @Delete
    suspend fun delete(source: Source)

    @Delete
    suspend fun delete(sources: List<Source>)

    @Update
    suspend fun update(sources: List<Source>)

    @Query("SELECT * FROM source")
    suspend fun getAll(): List<Source>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM source where source_id = :sourceId")
    suspend fun getSource(sourceId: Long): Source?

    @Query("SELECT * FROM source where source_type = :type")
    suspend fun getAllOfType(type: String): List<Source>

    /**
     * Only sources with a join row matching both the channel id and the category come back, sorted
     * by that row's order value, so join rows with order 2, 0, 1 come back as 0, 1, 2.
     */
    @Query("""
        select src.* from source as src
        join channel_source as cs on src.source_id = cs.source_id
        where
        cs.channel_id = :channelId AND
        cs.channel_category = :channelCategory
        order by cs.`order` asc
    """)
    suspend fun getChannelSources(channelId: Long, channelCategory: String = "platform_channel"): List<Source>

    @Query("""
        select src.* from source as src
        join channel_source as cs on src.source_id = cs.source_id
        where
        cs.channel_id = :channelId AND 
        cs.channel_category = :channelCategory and
        src.source_type = :type
        order by cs.`order` asc
    """)
    suspend fun getChannelSourcesOfType(channelId: Long, channelCategory: String, type: String): List<Source>

    /**
     * Counts join rows alone, without reading the source table, so it can exceed the size of
     * getChannelSources when a join row names a source id absent from source.
     */
    @Query("""
        select count(*)
        from channel_source as cs
        where cs.channel_id = :channelId
        and cs.channel_category = :channelCategory
    """)
    suspend fun getChannelSourceCount(channelId: Long, channelCategory: String = "platform_channel"): Int

    @Query("""
        select * from channel_source
        where channel_id = :channelId
        and channel_category = :channelCategory
        order by `order` asc
    """)
    suspend fun getChannelSourceEntriesForChannel(channelId: Long, channelCategory: String = "platform_channel"): List<ChannelSource>

    /**
     * With no order by, which matching join row is returned is not fixed, and null means no row
     * matches.
     */
    @Query("""
        select * from channel_source
        where source_id = :sourceId
        limit 1
    """)
    suspend fun getFirstChannelSourceWithSourceId(sourceId: Long): ChannelSource?

}
