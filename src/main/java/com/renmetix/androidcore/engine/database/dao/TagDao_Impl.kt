/*
 * Writes and reads Tag rows, each tying a tag string to an article within a channel and category.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.RoomDatabase
import com.renmetix.androidcore.engine.database.entity.Tag

class TagDao_Impl(private val db: RoomDatabase) : TagDao {
    override suspend fun insert(tags: List<Tag>) = db.write { insertAll("Tag", tags.map { it.values() }) }

    /**
     * Removes the article's tags in every channel; deleteFor narrows this to one channel but still
     * ignores the category.
     */
    override suspend fun deleteArticleTags(articleId: Long) = db.write { delete("Tag", "articleId = ?", arrayOf(articleId)) }

    override suspend fun deleteFor(articleId: Long, channelId: Long) =
        db.write { delete("Tag", "articleId = ? AND channelId = ?", arrayOf(articleId, channelId)) }

    override suspend fun getArticleTags(articleId: Long, channelId: Long, channelCategory: String) = db.io {
        // Reads column 0, the only selected column; there is no ORDER BY.
        db.select("SELECT tag FROM Tag WHERE articleId = ? AND channelId = ? AND channelCategory = ?", articleId, channelId, channelCategory) {
            it.getString(0)
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
