/*
 * Stores and deletes latest comments in batches and exposes them newest first as LiveData, each
 * paired with the Profile rows of its uid.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.RoomDatabase
import com.renmetix.androidcore.engine.database.entity.LatestComment
import com.renmetix.androidcore.engine.database.models.LatestCommentProfile

class LatestCommentDao_Impl(private val db: RoomDatabase) : LatestCommentDao {
    override suspend fun insert(comments: List<LatestComment>) = db.write { insertAll("LatestComment", comments.map { it.values() }) }

    /**
     * Each row is matched on id, article, channel and category together.
     */
    override suspend fun delete(comments: List<LatestComment>) =
        db.write { deleteAll("LatestComment", comments.map { it.values() }, "id", "articleId", "channelId", "channelCategory") }

    /**
     * Observing Profile as well makes a changed author profile refresh the list. A comment without
     * a uid gets no profiles.
     */
    override fun getLatestCommentsLive() = db.live("LatestComment", "Profile") {
        db.select("SELECT * FROM LatestComment ORDER BY cdate DESC") { it.toLatestComment() }.map { c ->
            LatestCommentProfile().apply {
                latestComment = c
                profiles = c.uid?.let { uid -> db.select("SELECT * FROM Profile WHERE uid = ?", uid) { it.toProfile() } }.orEmpty()
            }
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
