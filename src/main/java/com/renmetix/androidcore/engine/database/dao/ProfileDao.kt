/*
 * Reads and writes profiles and the profile_collection_map rows that place a profile in a
 * collection. Collection reads join the map to profile, so a map row whose profile is gone is
 * skipped, and deleteOrphanedProfiles removes such rows. Most reads come in pairs, one ordered by
 * last name and one by first name, with a missing name replaced by profileId. The DataSource
 * queries have LiveData partners that return just the name column. Merged queries read two
 * collections, passed as connectionsCollectionId and searchCollectionId, as one result. With the
 * default empty excludeIds, NOT IN () is true for every row, so nothing is excluded.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.renmetix.androidcore.engine.database.entity.Profile

@Dao
interface ProfileDao {

    /**
     * REPLACE deletes any stored profile with the same key and inserts this one, so the stored row
     * ends up equal to the argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(profile: Profile)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(profiles: List<Profile>)

    @Delete
    suspend fun delete(profile: Profile)

    /**
     * COUNT(*) > 0 yields 0 or 1, which Room maps to false or true.
     */
    @Transaction
    @Query("SELECT COUNT(*) > 0 FROM profile WHERE profileId = :id")
    suspend fun profileIdExists(id: String): Boolean

    /**
     * Checks only the map table, so it returns true even if the profile row itself is gone.
     */
    @Transaction
    @Query("SELECT COUNT(*) > 0 FROM profile_collection_map WHERE collection_id = :collectionId AND profile_id = :profileId")
    suspend fun profileExistsInCollection(profileId: String, collectionId: Long): Boolean

    /**
     * Re-emits whenever the queried table changes, so an observer sees the profile join or leave
     * the collection.
     */
    @Transaction
    @Query("SELECT COUNT(*) > 0 FROM profile_collection_map WHERE collection_id = :collectionId AND profile_id = :profileId")
    fun profileExistsInCollectionLiveData(profileId: String, collectionId: Long): LiveData<Boolean>

    /**
     * Deletes profile rows only; map rows that still point at these ids stay until
     * deleteOrphanedProfiles runs.
     */
    @Query("DELETE FROM profile WHERE profileId IN (:ids)")
    suspend fun deleteProfilesByIds(ids: List<String>)

    @Suppress("unused")
    @Update
    suspend fun update(profiles: List<Profile>)

    /**
     * Returns null when no profile has this id.
     */
    @Query("SELECT * FROM profile WHERE profileId = :id")
    suspend fun getProfileById(id: String): Profile?

    @Query("SELECT * FROM profile WHERE profileId = :id")
    fun getProfileByIdLiveData(id: String): LiveData<Profile>

    /**
     * Ids with no stored profile are skipped, so the result can be shorter than ids and follows no
     * set order.
     */
    @Query("SELECT * FROM profile WHERE profileId IN (:ids)")
    suspend fun getProfilesByIds(ids: List<String>): List<Profile>

    /**
     * COPY IN FROM COLLECTIONS
     * */

    @Query("DELETE FROM profile_collection_map WHERE collection_id = :collectionId")
    suspend fun deleteCollectionProfiles(collectionId: Long)

    /**
     * Despite its name, deletes map rows whose profile_id has no profile row; the profile table
     * itself is unchanged.
     */
    @Query("DELETE FROM profile_collection_map WHERE profile_id NOT IN (SELECT profileId FROM profile)")
    suspend fun deleteOrphanedProfiles()

    /**
     * ifnull puts a profile without a last name at the spot of its profileId: with 'Adams', 'Zed'
     * and a nameless profile with id 'k1', the default binary collation gives Adams, Zed, k1,
     * since capitals sort before lower case.
     */
    @Query("SELECT profile.* FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId ORDER BY ifnull(last_name,profileId)")
    suspend fun getCollectionProfiles(collectionId: Long): List<Profile>

    /**
     * Counting through the join leaves out map rows whose profile no longer exists.
     */
    @Query("SELECT COUNT(*) FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId")
    fun getCollectionProfilesCountLiveData(collectionId: Long): LiveData<Int>

    /**
     * Reads the map table alone, so ids of profiles already deleted are still listed.
     */
    @Query("SELECT profile_id FROM profile_collection_map WHERE profile_collection_map.collection_id = :collectionId")
    suspend fun getCollectionProfileIds(collectionId: Long): List<String>

    /**
     * Backs paged lists: Room turns the factory into pages and reloads them when either table
     * changes.
     */
    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId AND profileId NOT IN (:excludeIds) ORDER BY ifnull(last_name,profileId)")
    fun getCollectionProfilesDataSource(collectionId: Long, excludeIds: List<String> = emptyList() ): DataSource.Factory<Int, Profile>

    /**
     * Same rows as getCollectionProfilesDataSource, ordered by first name with profileId standing
     * in when it is null.
     */
    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId AND profileId NOT IN (:excludeIds) ORDER BY ifnull(first_name,profileId)")
    fun getCollectionProfilesDataSourceSortOnFirstName(collectionId: Long, excludeIds: List<String> = emptyList()): DataSource.Factory<Int, Profile>

    /**
     * A missing last name comes back as '' and sorts first, so the list has one entry per row the
     * matching paged query returns, with the same filter.
     */
    @Query("SELECT ifnull(last_name,'') FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId AND profileId NOT IN (:excludeIds) ORDER BY ifnull(last_name,'')")
    fun getCollectionProfilesLastNames(collectionId: Long, excludeIds: List<String> = emptyList()): LiveData<List<String>>

    /**
     * First-name counterpart of getCollectionProfilesLastNames, with a null name given as '' and
     * sorted first.
     */
    @Query("SELECT ifnull(first_name,'') FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId AND profileId NOT IN (:excludeIds) ORDER BY ifnull(first_name,'')")
    fun getCollectionProfilesFirstNames(collectionId: Long, excludeIds: List<String> = emptyList()): LiveData<List<String>>

    /**
     * Same join and order as getCollectionProfiles, as LiveData that re-runs when the profile or
     * map table changes.
     */
    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId ORDER BY ifnull(last_name,profileId)")
    fun getCollectionProfilesLiveData(collectionId: Long): LiveData<List<Profile>>

    /**
     * First-name order of getCollectionProfilesLiveData.
     */
    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId ORDER BY ifnull(first_name,profileId)")
    fun getCollectionProfilesLiveDataSortOnFirstName(collectionId: Long): LiveData<List<Profile>>

    // Search

    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(last_name,profileId)")
    fun searchCollectionProfilesDataSource(collectionId: Long, queryString: String, excludeIds: List<String> = emptyList()): DataSource.Factory<Int, Profile>

    /**
     * LIKE '%'||q||'%' is a substring match that ignores ASCII case, so 'ann' finds 'Joanna'; an
     * empty query matches every profile with at least one name, since a row whose two names are
     * both NULL gets NULL and drops out, and a '%' or '_' typed in the query acts as a wildcard.
     */
    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(first_name,profileId)")
    fun searchCollectionProfilesDataSourceSortOnFirstName(collectionId: Long, queryString: String, excludeIds: List<String> = emptyList()): DataSource.Factory<Int, Profile>

    /**
     * Returns the last names of the rows searchCollectionProfilesDataSource yields, in its order
     * by ifnull(last_name, profileId), with a null name given as ''.
     */
    @Query("SELECT ifnull(last_name,'') FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(last_name, profileId)")
    fun searchCollectionProfilesLastNames(collectionId: Long, queryString: String, excludeIds: List<String> = emptyList()): LiveData<List<String>>

    /**
     * Same as searchCollectionProfilesLastNames for first names, ordered by ifnull(first_name,
     * profileId).
     */
    @Query("SELECT ifnull(first_name,'') FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(first_name, profileId)")
    fun searchCollectionProfilesFirstNames(collectionId: Long, queryString: String, excludeIds: List<String> = emptyList()): LiveData<List<String>>

    // Suggestions

    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(last_name,profileId)")
    fun suggestionsCollectionProfilesDataSource(collectionId: Long, queryString: String, excludeIds: List<String> = emptyList()): DataSource.Factory<Int, Profile>

    /**
     * Same filter and order as searchCollectionProfilesDataSourceSortOnFirstName, under its own
     * name for the suggestions list.
     */
    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id = :collectionId AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(first_name,profileId)")
    fun suggestionsCollectionProfilesDataSourceSortOnFirstName(collectionId: Long, queryString: String, excludeIds: List<String> = emptyList()): DataSource.Factory<Int, Profile>

    // Search

    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id IN (:connectionsCollectionId, :searchCollectionId) AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(last_name,profileId)")
    fun mergedProfilesSearchDataSource(
        connectionsCollectionId: Long,
        searchCollectionId: Long,
        queryString: String,
        excludeIds: List<String> = emptyList()
    ): DataSource.Factory<Int, Profile>

    /**
     * A profile mapped into both collections joins twice and so appears twice in the result.
     */
    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id IN (:connectionsCollectionId, :searchCollectionId) AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(first_name,profileId)")
    fun mergedProfilesSearchDataSourceSortOnFirstName(
        connectionsCollectionId: Long,
        searchCollectionId: Long,
        queryString: String,
        excludeIds: List<String> = emptyList()
    ): DataSource.Factory<Int, Profile>

    /**
     * Unlike the merged data source, orders by ifnull(last_name,''), so nameless rows come first
     * here instead of sorting by profileId.
     */
    @Query("SELECT ifnull(last_name,'') FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id IN (:connectionsCollectionId, :searchCollectionId) AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(last_name,'')")
    fun mergedProfilesSearchLastNames(
        connectionsCollectionId: Long,
        searchCollectionId: Long,
        queryString: String,
        excludeIds: List<String> = emptyList()
    ): LiveData<List<String>>

    /**
     * First-name partner of mergedProfilesSearchLastNames, with null names given as '' and sorted
     * first.
     */
    @Query("SELECT ifnull(first_name,'') FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id IN (:connectionsCollectionId, :searchCollectionId) AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(first_name,'')")
    fun mergedProfilesSearchFirstNames(connectionsCollectionId: Long, searchCollectionId: Long, queryString: String, excludeIds: List<String> = emptyList()): LiveData<List<String>>

    // Suggestions

    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id IN (:connectionsCollectionId, :searchCollectionId) AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(last_name,profileId)")
    fun mergedProfilesSuggestionsDataSource(connectionsCollectionId: Long, searchCollectionId: Long, queryString: String, excludeIds: List<String> = emptyList()): DataSource.Factory<Int, Profile>

    /**
     * Same filter and first-name order as mergedProfilesSearchDataSourceSortOnFirstName, including
     * the repeated row for a profile mapped into both collections.
     */
    @Query("SELECT * FROM profile_collection_map INNER JOIN profile ON profile_collection_map.profile_id = profile.profileId WHERE profile_collection_map.collection_id IN (:connectionsCollectionId, :searchCollectionId) AND (first_name LIKE '%'||:queryString||'%' OR last_name LIKE '%'||:queryString||'%') AND profileId NOT IN (:excludeIds) ORDER BY ifnull(first_name,profileId)")
    fun mergedProfilesSuggestionsDataSourceSortOnFirstName(connectionsCollectionId: Long, searchCollectionId: Long, queryString: String, excludeIds: List<String> = emptyList()): DataSource.Factory<Int, Profile>
}
