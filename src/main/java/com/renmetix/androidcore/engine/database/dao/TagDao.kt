/*
 * Room access to the tag table, keyed by article, channel and channel category, with batch inserts
 * that replace conflicting rows and two deletes of different scope.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renmetix.androidcore.engine.database.entity.Tag

@Dao
interface TagDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tags: List<Tag>)

    /**
     * Clears the article's tags in every channel and category.
     */
    @Query("delete from tag where article_id = :articleId")
    suspend fun deleteArticleTags(articleId: Long)

    /**
     * Ignores channel_category, so the channel's tags go in every category, while getArticleTags
     * reads only one.
     */
    @Query("delete from tag where article_id = :articleId and channel_id = :channelId")
    suspend fun deleteFor(articleId: Long, channelId: Long)

    @Query("select tag from tag where article_id = :articleId and channel_id = :channelId and channel_category = :channelCategory")
    suspend fun getArticleTags(articleId: Long, channelId: Long, channelCategory: String = "platform_channel"): List<String>
}
