/*
 * Writes latest_comment rows, replacing any row with the same key, and watches them newest
 * comment_date first, each joined to its profile as LatestCommentProfile.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.renmetix.androidcore.engine.database.entity.LatestComment
import com.renmetix.androidcore.engine.database.models.LatestCommentProfile

@Dao
interface LatestCommentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(comments: List<LatestComment>)

    @Delete
    suspend fun delete(comments: List<LatestComment>)

    @Transaction
    @Query("SELECT * FROM latest_comment ORDER BY comment_date DESC")
    fun getLatestCommentsLive(): LiveData<List<LatestCommentProfile>>
}
