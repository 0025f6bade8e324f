/*
 * A hand-written data access object for the CollectionProfiles join table. Writes run inside
 * db.write and reads inside db.io. The single-row insert and delete wrap the row in a list and
 * take the list path. Rows become column values through values(), and deletes match rows on
 * collectionId and profileId. The two filtered deletes share one private builder that differs only
 * in whether the IN test is negated.
 */
package com.renmetix.androidcore.engine.database.dao.join

import androidx.room.RoomDatabase
import com.renmetix.androidcore.engine.database.dao.deleteAll
import com.renmetix.androidcore.engine.database.dao.insertAll
import com.renmetix.androidcore.engine.database.dao.io
import com.renmetix.androidcore.engine.database.dao.marks
import com.renmetix.androidcore.engine.database.dao.select
import com.renmetix.androidcore.engine.database.dao.values
import com.renmetix.androidcore.engine.database.dao.write
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles

class CollectionProfilesDao_Impl(private val db: RoomDatabase) : CollectionProfilesDao {
    override suspend fun insert(join: CollectionProfiles) = insert(listOf(join))

    override suspend fun insert(joins: List<CollectionProfiles>) = db.write { insertAll("CollectionProfiles", joins.map { it.values() }) }

    override suspend fun delete(join: CollectionProfiles) = delete(listOf(join))

    override suspend fun delete(joins: List<CollectionProfiles>) =
        db.write { deleteAll("CollectionProfiles", joins.map { it.values() }, "collectionId", "profileId") }

    override suspend fun getCollectionProfileIds(collectionId: Long?) =
        db.io { db.select("SELECT profileId FROM CollectionProfiles WHERE collectionId = ?", collectionId) { it.getString(0) } }

    /**
     * The not argument is spliced into the SQL: "NOT" deletes every profile of the collection
     * except the given ones, and "" deletes only the given ones. marks supplies the placeholders
     * for the ids, which are bound after collectionId in list order. For example, two ids under
     * "NOT" bind [collectionId, id1, id2].
     */
    private suspend fun deleteProfiles(collectionId: Long?, profileIds: List<String>, not: String) = db.write {
        delete("CollectionProfiles", "collectionId = ? AND profileId $not IN (${marks(profileIds.size)})",
            arrayOf(collectionId, *profileIds.toTypedArray()))
    }

    override suspend fun deleteCollectionProfilesNotIn(collectionId: Long?, profileIds: List<String>) =
        deleteProfiles(collectionId, profileIds, "NOT")

    override suspend fun deleteCollectionProfilesById(collectionId: Long?, profileIds: List<String>) =
        deleteProfiles(collectionId, profileIds, "")

    override suspend fun deleteCollectionProfiles(collectionId: Long?) =
        db.write { delete("CollectionProfiles", "collectionId = ?", arrayOf(collectionId)) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
