/*
 * Stores single ChannelProfileCollection join rows, and a row with an existing primary key
 * replaces the stored one.
 */
package com.renmetix.androidcore.engine.database.dao.join

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.renmetix.androidcore.engine.database.entity.join.ChannelProfileCollection

@Dao
interface ChannelProfileCollectionDao {
    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    suspend fun insert(channelProfileCollection: ChannelProfileCollection)
}
