/*
 * Room access to profile_collection rows, plus default methods that fetch a collection of a given
 * ProfileCollectionType and create it on first use. Inserts use REPLACE, so a row whose key is
 * already stored is deleted and written anew, and the returned row ids follow input order. The
 * delete queries prune collections: every one not listed except collection_id 1, or every
 * USERS_LIST collection that no conversation_members_profile_collection row references.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType

@Dao
interface ProfileCollectionDao {

    // INSERTS

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(collection: ProfileCollection): Long

    /**
     * Returns one row id per input item, in the same order as the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(collections: List<ProfileCollection>): List<Long>

    // DELETES

    @Delete
    suspend fun delete(collection: ProfileCollection)

    @Delete
    suspend fun delete(collections: List<ProfileCollection>)

    // UPDATES

    @Update
    suspend fun update(collection: ProfileCollection)

    // SELECTS

    @Query("SELECT max(profile_collection.last_update_date) FROM profile_collection WHERE profile_collection.collection_type = :collectionType")
    suspend fun getProfileCollectionsTypeLastUpdateDate(collectionType: String): Long?

    @Query("SELECT * FROM profile_collection WHERE profile_collection.collection_id = :id")
    suspend fun getCollectionById(id: Long): ProfileCollection?

    @Query("SELECT * FROM profile_collection WHERE profile_collection.collection_type = :type")
    suspend fun getCollectionByType(type: ProfileCollectionType): ProfileCollection?

    // Get

    suspend fun getMainCollection() = getOrCreateCollection(ProfileCollectionType.MAIN)
    /**
     * These shortcuts only fix the type argument of getOrCreateCollection.
     */
    suspend fun getSearchResultsCollection() = getOrCreateCollection(ProfileCollectionType.SEARCH_RESULTS)
    suspend fun getBirthdaysCollection() = getOrCreateCollection(ProfileCollectionType.BIRTHDAYS)
    suspend fun getConnectionsCollection() = getOrCreateCollection(ProfileCollectionType.CONNECTIONS)

    /**
     * Reads by type, and only if nothing is found inserts a default ProfileCollection of that type
     * and reads it back, so the returned object holds the id the database assigned rather than the
     * unsaved one.
     */
    suspend fun getOrCreateCollection(type: ProfileCollectionType): ProfileCollection {
        return getCollectionByType(type) ?: let {
            insert(ProfileCollection(type = type))
            // The !! throws if the row just inserted can't be read back by its type.
            getCollectionByType(type)!!
        }
    }

    // Delete

    /**
     * Deletes the collections whose ids are not in [ids].
     * The collection with collection_id = 1 is always kept.
     */
    @Query("DELETE FROM `profile_collection` WHERE NOT (`profile_collection`.`collection_id` IN (:ids)) AND `profile_collection`.`collection_id` <> 1")
    suspend fun deleteCollectionsById(ids: List<Long>)

    /**
     * Removes only USERS_LIST collections whose collection_id no
     * conversation_members_profile_collection row holds; collections of other types are never
     * touched here.
     */
    @Query("DELETE FROM `profile_collection` where `profile_collection`.`collection_id` NOT IN (SELECT `conversation_members_profile_collection`.`collection_id` FROM `conversation_members_profile_collection`) AND `profile_collection`.`collection_type` = 'USERS_LIST'")
    suspend fun deleteOrphanedConversationMembersProfileCollections()

    // Other

    @Query("SELECT * FROM profile_collection WHERE profile_collection.topicId = :channelId AND profile_collection.type = :channelCategory")
    suspend fun getChannelProfileCollection(channelId: Long, channelCategory: String): ProfileCollection?
}
