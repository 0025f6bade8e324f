/*
 * Room access to queued analytics events: read a batch or all of them, count, insert and delete.
 */
package com.renmetix.androidcore.engine.analytics

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AnalyticsEventDataDao {
    /**
     * There is no ORDER BY, so the query does not fix which rows a limited batch returns.
     */
    @Query("SELECT * FROM analytics LIMIT :limit")
    fun get(limit: Int): List<AnalyticsEventData>

    @Query("SELECT * FROM analytics")
    fun all(): List<AnalyticsEventData>

    @Query("SELECT COUNT(*) FROM analytics")
    suspend fun getCount(): Int

    @Insert(entity = AnalyticsEventData::class)
    fun insert(event: AnalyticsEventData)

    @Delete(entity = AnalyticsEventData::class)
    fun delete(events: List<AnalyticsEventData>)
}
