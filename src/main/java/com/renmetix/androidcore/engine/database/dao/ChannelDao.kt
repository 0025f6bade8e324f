package com.renmetix.androidcore.engine.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.sqlite.db.SupportSQLiteQuery
import com.renmetix.androidcore.engine.database.entity.Channel

/**
 * Channels are keyed by id and category: "platform_channel" for those of the conf, and the
 * system categories of the bookmarks, search and filtered channels.
 */
@Dao
interface ChannelDao {
    suspend fun insert(channel: Channel)

    suspend fun insertOrUpdate(channel: Channel)

    suspend fun update(channel: Channel)

    suspend fun update(channels: List<Channel>)

    suspend fun delete(channel: Channel)

    suspend fun delete(channels: List<Channel>)

    suspend fun deleteFilteredChannels()

    suspend fun deleteSearchChannels()

    /** Stores a copy of the article in the platform channel [channelId]. */
    suspend fun addArticle(channelId: Long, articleId: Long)

    suspend fun findPlatformChannelById(id: Long): Channel?

    suspend fun getPlatformChannelsById(ids: List<Long>): List<Channel>

    suspend fun getAllPlatformChannels(): List<Channel>

    suspend fun getRootPlatformChannels(): List<Channel>

    suspend fun getPlatformChannels(query: SupportSQLiteQuery): List<Channel>

    fun getLivePlatformChannels(query: SupportSQLiteQuery): LiveData<List<Channel>>

    suspend fun getChannelChildren(id: Long, category: String): List<Channel>

    fun getChannelChildrenLiveData(id: Long, category: String): LiveData<List<Channel>>

    suspend fun getChannelsContainingSource(sourceId: Long): List<Channel>

    /** The bookmarks channel, created on first use. */
    suspend fun getBookmarksChannel(): Channel

    /** A new, empty search channel, or null when one is stored already. */
    suspend fun createNewSearchChannel(): Channel?

    suspend fun getSearchChannel(): Channel
}
