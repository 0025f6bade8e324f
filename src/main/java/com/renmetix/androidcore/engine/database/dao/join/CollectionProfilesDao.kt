/*
 * Room access to collection_profiles, which pairs a collection id with profile ids. Besides
 * inserting and deleting given rows, it reads and prunes the profile ids of one collection.
 */
package com.renmetix.androidcore.engine.database.dao.join

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles

@Dao
interface CollectionProfilesDao {
    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    suspend fun insert(join: CollectionProfiles)

    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    suspend fun insert(joins: List<CollectionProfiles>)

    @Delete
    suspend fun delete(join: CollectionProfiles)

    @Delete
    suspend fun delete(joins: List<CollectionProfiles>)

    /**
     * Because the filter uses =, a null collectionId matches no row and yields an empty list.
     */
    @Query("select profile_id from collection_profiles where collection_id = :collectionId")
    suspend fun getCollectionProfileIds(collectionId: Long?): List<String>

    /**
     * Keeps only the listed profiles, so if collection 5 holds a, b and c, passing a and c deletes
     * just b.
     */
    @Query("delete from collection_profiles where collection_id = :collectionId and profile_id not in (:profileIds)")
    suspend fun deleteCollectionProfilesNotIn(collectionId: Long?, profileIds: List<String>)

    @Query("delete from collection_profiles where collection_id = :collectionId and profile_id in (:profileIds)")
    suspend fun deleteCollectionProfilesById(collectionId: Long?, profileIds: List<String>)

    @Query("delete from collection_profiles where collection_id = :collectionId")
    suspend fun deleteCollectionProfiles(collectionId: Long?)
}
