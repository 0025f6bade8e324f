/*
 * Reads and writes ProfileCollection rows through helper extensions on RoomDatabase, mapping each
 * row with toProfileCollection and each entity with values(). Wherever a collection type is
 * compared in SQL, it first goes through ProfilesCollectionTypeConverter.fromType, so queries
 * match the text the write side stores. Single-item insert and delete forward to their list forms,
 * and only the list insert runs inside an explicit transaction.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.RoomDatabase
import com.renmetix.androidcore.engine.database.converters.ProfilesCollectionTypeConverter
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType
import java.util.concurrent.Callable

private const val TABLE = "ProfileCollection"

class ProfileCollectionDao_Impl(private val db: RoomDatabase) : ProfileCollectionDao {

    /**
     * Keeps the first mapped row and drops any others, giving null when no row matches.
     */
    private fun collection(sql: String, vararg args: Any?) = db.select(sql, *args) { it.toProfileCollection() }.firstOrNull()

    /**
     * Returns the first element of what the list insert gives back for its one-item list.
     */
    override suspend fun insert(collection: ProfileCollection) = insert(listOf(collection)).first()

    /**
     * runInTransaction commits only if the Callable returns normally, so a failure part way
     * through leaves none of the batch written. A collection whose id is 0 is written without an
     * id, so the database assigns one.
     */
    override suspend fun insert(collections: List<ProfileCollection>) =
        db.io(true) { db.runInTransaction(Callable { db.openHelper.writableDatabase.insertAll(TABLE, collections.map { it.values() }) }) }

    override suspend fun delete(collection: ProfileCollection) = delete(listOf(collection))

    /**
     * Rows are matched by id alone, and the other fields of each entity are ignored.
     */
    override suspend fun delete(collections: List<ProfileCollection>) =
        db.write { delete(TABLE, "id IN (${marks(collections.size)})", collections.map { it.id }.toTypedArray()) }

    /**
     * values() leaves id out when it is 0, so it is put back here for updateAll to match on the id
     * column. For example, a collection with id 0 still targets the row whose id is 0.
     */
    override suspend fun update(collection: ProfileCollection) =
        db.write { updateAll(TABLE, listOf(collection.values().apply { put("id", collection.id) }), "id") }

    /**
     * MAX over no matching rows is SQL NULL, so the result can be null when no collection of that
     * type exists.
     */
    override suspend fun getProfileCollectionsTypeLastUpdateDate(collectionType: String) =
        db.io { db.long("SELECT MAX(lastUpdated) FROM $TABLE WHERE type = ?", collectionType) }

    override suspend fun getCollectionById(id: Long) = db.io { collection("SELECT * FROM $TABLE WHERE id = ?", id) }

    /**
     * If several collections share the type, only the first row read is returned.
     */
    override suspend fun getCollectionByType(type: ProfileCollectionType) =
        db.io { collection("SELECT * FROM $TABLE WHERE type = ?", ProfilesCollectionTypeConverter.fromType(type)) }

    /**
     * Keeps only the listed ids plus id 1. For ids [3, 5], every row except 1, 3 and 5 is removed.
     */
    override suspend fun deleteCollectionsById(ids: List<Long>) =
        db.write { delete(TABLE, "id NOT IN (${marks(ids.size)}) AND id <> 1", ids.toTypedArray()) }

    /**
     * Removes CONVERSATION_MEMBERS collections that no Conversation row references through
     * profileCollectionId. Unreferenced collections of other types stay.
     */
    override suspend fun deleteOrphanedConversationMembersProfileCollections() = db.write {
        delete(TABLE, "id NOT IN (SELECT profileCollectionId FROM Conversation) AND type = ?",
            arrayOf(ProfilesCollectionTypeConverter.fromType(ProfileCollectionType.CONVERSATION_MEMBERS)))
    }

    /**
     * Finds the collection linked to a channel through the ChannelProfileCollection join, and
     * gives null when the channel has none.
     */
    override suspend fun getChannelProfileCollection(channelId: Long, channelCategory: String) = db.io {
        collection("SELECT pc.* FROM $TABLE pc JOIN ChannelProfileCollection cpc ON pc.id = cpc.profileCollectionId " +
            "WHERE cpc.channelId = ? AND cpc.channelCategory = ?", channelId, channelCategory)
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
