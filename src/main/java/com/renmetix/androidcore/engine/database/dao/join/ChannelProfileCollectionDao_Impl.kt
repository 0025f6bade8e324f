/*
 * Inserts one ChannelProfileCollection join row; getChannelProfileCollection in
 * ProfileCollectionDao_Impl joins through these rows to find a channel's collection.
 */
package com.renmetix.androidcore.engine.database.dao.join

import androidx.room.RoomDatabase
import com.renmetix.androidcore.engine.database.dao.insertAll
import com.renmetix.androidcore.engine.database.dao.values
import com.renmetix.androidcore.engine.database.dao.write
import com.renmetix.androidcore.engine.database.entity.join.ChannelProfileCollection

class ChannelProfileCollectionDao_Impl(private val db: RoomDatabase) : ChannelProfileCollectionDao {
    /**
     * Wraps the single row in a list for insertAll.
     */
    override suspend fun insert(channelProfileCollection: ChannelProfileCollection) =
        db.write { insertAll("ChannelProfileCollection", listOf(channelProfileCollection.values())) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
