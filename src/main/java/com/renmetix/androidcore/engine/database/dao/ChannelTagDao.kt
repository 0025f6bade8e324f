/*
 * Declares tag storage for channels: batch insert and delete, every stored tag, and the tag
 * strings of one channel given by id and category.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.Dao
import com.renmetix.androidcore.engine.database.entity.ChannelTag

@Dao
interface ChannelTagDao {
    suspend fun insert(tags: List<ChannelTag>)

    suspend fun delete(tags: List<ChannelTag>)

    suspend fun getAllTags(): List<ChannelTag>

    suspend fun getChannelTags(channelId: Long, channelCategory: String): List<String>
}
