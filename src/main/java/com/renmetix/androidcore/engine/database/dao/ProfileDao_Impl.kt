/*
 * Serves Profile rows and their membership in collections, which the CollectionProfiles join table
 * holds. Most list, search and name reads are built by collectionQuery, which joins that table to
 * Profile, filters by collection ids, optional search text and excluded uids, and orders by one of
 * the name expressions. Each query is then run once, run as a paged source, or wrapped by db.live
 * over both tables. Suggestion methods forward to the matching search methods, so both return the
 * same rows.
 */
package com.renmetix.androidcore.engine.database.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.renmetix.androidcore.engine.database.entity.Profile

private const val TABLES = "Profile"
/**
 * This sort key falls back to uid when lastName is NULL, so a profile without a last name is
 * ordered by its uid text; for example, uid 'u7' sorts as 'u7'.
 */
private const val BY_LAST = "ifnull(p.lastName, p.uid)"
private const val BY_FIRST = "ifnull(p.firstName, p.uid)"
/**
 * Serves both as the single selected column and as the order of name lists, so a missing name
 * appears as '' and sorts before every non-empty name.
 */
private const val LAST = "ifnull(p.lastName, '')"
private const val FIRST = "ifnull(p.firstName, '')"

/**
 * The profiles of collections, joined through CollectionProfiles, optionally matching a search
 * text on first or last name and leaving out [exclude].
 */
private fun collectionQuery(
    projection: String, collections: List<Long>, order: String, search: String? = null, exclude: List<String> = emptyList()
): SimpleSQLiteQuery {
    // Bind arguments are added in the same order as their placeholders: collection ids first, then
    // the search text twice, then the excluded uids.
    val args = mutableListOf<Any?>()
    val sql = StringBuilder("SELECT $projection FROM CollectionProfiles cp JOIN Profile p ON cp.profileId = p.uid ")
    sql.append("WHERE cp.collectionId IN (${marks(collections.size)})").also { args.addAll(collections) }
    search?.let {
        // The text is bound as an argument rather than spliced into the SQL, and it is wrapped in
        // % on both sides, so 'ann' matches 'Joanne'. SQLite's LIKE ignores ASCII case by default.
        sql.append(" AND (p.firstName LIKE '%' || ? || '%' OR p.lastName LIKE '%' || ? || '%')")
        // the callers wrap the text as "*text*"; LIKE takes it bare
        args.addAll(listOf(it.trim('*'), it.trim('*')))
    }
    // The clause is appended only for a non-empty list, so no empty NOT IN list is built.
    if (exclude.isNotEmpty()) sql.append(" AND p.uid NOT IN (${marks(exclude.size)})").also { args.addAll(exclude) }
    // GROUP BY p.uid folds the rows that a profile gets from several of the given collections into
    // one. With two collection ids, a profile in both would otherwise come back twice.
    return SimpleSQLiteQuery("$sql GROUP BY p.uid ORDER BY $order", args.toTypedArray())
}

class ProfileDao_Impl(private val db: RoomDatabase) : ProfileDao {

    private fun profiles(query: SimpleSQLiteQuery) = db.select(query) { it.toProfile() }

    /**
     * Hands the paged source both tables the query reads, and maps each row to Profile.
     */
    private fun profilesPaged(query: SimpleSQLiteQuery) = db.paged(query, "Profile", "CollectionProfiles", row = { it.toProfile() }) { it }

    /**
     * Reads column 0, the single name expression that the name queries select. The query runs
     * inside db.live, which is given both tables it reads.
     */
    private fun names(query: SimpleSQLiteQuery) = db.live("Profile", "CollectionProfiles") { db.select(query) { it.getString(0) } }

    override suspend fun insert(profile: Profile) = insert(listOf(profile))

    override suspend fun insert(profiles: List<Profile>) = db.write { insertAll(TABLES, profiles.map { it.values() }) }

    override suspend fun delete(profile: Profile) = db.write { delete(TABLES, "uid = ?", arrayOf(profile.uid)) }

    /**
     * COUNT(*) always returns exactly one row, so the non-null assertion holds for any uid.
     */
    override suspend fun profileIdExists(id: String) = db.io { db.long("SELECT COUNT(*) FROM Profile WHERE uid = ?", id)!! > 0 }

    /**
     * Shared by the suspending check and the live check, so both run the same query.
     */
    private fun inCollection(profileId: String, collectionId: Long) =
        db.long("SELECT COUNT(*) FROM CollectionProfiles WHERE collectionId = ? AND profileId = ?", collectionId, profileId)!! > 0

    override suspend fun profileExistsInCollection(profileId: String, collectionId: Long) = db.io { inCollection(profileId, collectionId) }

    /**
     * Watches only CollectionProfiles, the one table this query reads.
     */
    override fun profileExistsInCollectionLiveData(profileId: String, collectionId: Long) =
        db.live("CollectionProfiles") { inCollection(profileId, collectionId) }

    override suspend fun deleteProfilesByIds(ids: List<String>) =
        db.write { delete(TABLES, "uid IN (${marks(ids.size)})", ids.toTypedArray()) }

    /**
     * Rows are matched on uid, and every column comes from values(), so all fields are rewritten.
     */
    override suspend fun update(profiles: List<Profile>) = db.write { updateAll(TABLES, profiles.map { it.values() }, "uid") }

    override suspend fun getProfileById(id: String) =
        db.io { profiles(SimpleSQLiteQuery("SELECT * FROM Profile WHERE uid = ?", arrayOf(id))).firstOrNull() }

    /**
     * The cast is unchecked because generic type arguments aren't checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getProfileByIdLiveData(id: String) = db.live(TABLES) {
        // firstOrNull gives null when no profile has this uid.
        profiles(SimpleSQLiteQuery("SELECT * FROM Profile WHERE uid = ?", arrayOf(id))).firstOrNull()
    } as androidx.lifecycle.LiveData<Profile>

    /**
     * There is no ORDER BY, so results don't follow the order of ids, and unknown ids are simply
     * absent.
     */
    override suspend fun getProfilesByIds(ids: List<String>) =
        db.io { profiles(SimpleSQLiteQuery("SELECT * FROM Profile WHERE uid IN (${marks(ids.size)})", ids.toTypedArray())) }

    /**
     * Removes only the membership rows; the Profile rows themselves stay.
     */
    override suspend fun deleteCollectionProfiles(collectionId: Long) =
        db.write { delete("CollectionProfiles", "collectionId = ?", arrayOf(collectionId)) }

    /**
     * Removes membership rows whose profileId no longer exists in Profile; the Profile table
     * itself is not touched.
     */
    override suspend fun deleteOrphanedProfiles() =
        db.write { delete("CollectionProfiles", "profileId NOT IN (SELECT uid FROM Profile)", emptyArray()) }

    override suspend fun getCollectionProfiles(collectionId: Long) =
        db.io { profiles(collectionQuery("p.*", listOf(collectionId), BY_LAST)) }

    /**
     * The inner join skips membership rows whose profile is missing. This count can therefore be
     * lower than the size of getCollectionProfileIds, which reads the join table alone.
     */
    override fun getCollectionProfilesCountLiveData(collectionId: Long) = db.live("Profile", "CollectionProfiles") {
        db.long("SELECT COUNT(*) FROM CollectionProfiles cp JOIN Profile p ON cp.profileId = p.uid WHERE cp.collectionId = ?",
            collectionId)!!.toInt()
    }

    override suspend fun getCollectionProfileIds(collectionId: Long) =
        db.io { db.select("SELECT profileId FROM CollectionProfiles WHERE collectionId = ?", collectionId) { it.getString(0) } }

    /**
     * Pages by last name, falling back to uid, and leaves excludeIds out of the pages.
     */
    override fun getCollectionProfilesDataSource(collectionId: Long, excludeIds: List<String>) =
        profilesPaged(collectionQuery("p.*", listOf(collectionId), BY_LAST, exclude = excludeIds))

    override fun getCollectionProfilesDataSourceSortOnFirstName(collectionId: Long, excludeIds: List<String>) =
        profilesPaged(collectionQuery("p.*", listOf(collectionId), BY_FIRST, exclude = excludeIds))

    /**
     * Names are ordered with '' for missing ones, unlike the paged list, which falls back to uid.
     * The same profile can therefore land at a different position in the two lists.
     */
    override fun getCollectionProfilesLastNames(collectionId: Long, excludeIds: List<String>) =
        names(collectionQuery(LAST, listOf(collectionId), LAST, exclude = excludeIds))

    override fun getCollectionProfilesFirstNames(collectionId: Long, excludeIds: List<String>) =
        names(collectionQuery(FIRST, listOf(collectionId), FIRST, exclude = excludeIds))

    /**
     * Same rows and order as getCollectionProfiles, wrapped by db.live with both tables the query
     * reads.
     */
    override fun getCollectionProfilesLiveData(collectionId: Long) =
        db.live("Profile", "CollectionProfiles") { profiles(collectionQuery("p.*", listOf(collectionId), BY_LAST)) }

    override fun getCollectionProfilesLiveDataSortOnFirstName(collectionId: Long) =
        db.live("Profile", "CollectionProfiles") { profiles(collectionQuery("p.*", listOf(collectionId), BY_FIRST)) }

    /**
     * Matches the search text against first or last name within one collection, after the
     * exclusions.
     */
    override fun searchCollectionProfilesDataSource(collectionId: Long, queryString: String, excludeIds: List<String>) =
        profilesPaged(collectionQuery("p.*", listOf(collectionId), BY_LAST, queryString, excludeIds))

    override fun searchCollectionProfilesDataSourceSortOnFirstName(collectionId: Long, queryString: String, excludeIds: List<String>) =
        profilesPaged(collectionQuery("p.*", listOf(collectionId), BY_FIRST, queryString, excludeIds))

    override fun searchCollectionProfilesLastNames(collectionId: Long, queryString: String, excludeIds: List<String>) =
        names(collectionQuery(LAST, listOf(collectionId), LAST, queryString, excludeIds))

    override fun searchCollectionProfilesFirstNames(collectionId: Long, queryString: String, excludeIds: List<String>) =
        names(collectionQuery(FIRST, listOf(collectionId), FIRST, queryString, excludeIds))

    /**
     * Forwards to the search source, so suggestions and search results are the same rows in the
     * same order.
     */
    override fun suggestionsCollectionProfilesDataSource(collectionId: Long, queryString: String, excludeIds: List<String>) =
        searchCollectionProfilesDataSource(collectionId, queryString, excludeIds)

    override fun suggestionsCollectionProfilesDataSourceSortOnFirstName(collectionId: Long, queryString: String, excludeIds: List<String>) =
        searchCollectionProfilesDataSourceSortOnFirstName(collectionId, queryString, excludeIds)

    /**
     * Searches two collections at once; thanks to the GROUP BY in collectionQuery, a profile in
     * both comes back once.
     */
    override fun mergedProfilesSearchDataSource(
        connectionsCollectionId: Long, searchCollectionId: Long, queryString: String, excludeIds: List<String>
    ) = profilesPaged(collectionQuery("p.*", listOf(connectionsCollectionId, searchCollectionId), BY_LAST, queryString, excludeIds))

    override fun mergedProfilesSearchDataSourceSortOnFirstName(
        connectionsCollectionId: Long, searchCollectionId: Long, queryString: String, excludeIds: List<String>
    ) = profilesPaged(collectionQuery("p.*", listOf(connectionsCollectionId, searchCollectionId), BY_FIRST, queryString, excludeIds))

    override fun mergedProfilesSearchLastNames(
        connectionsCollectionId: Long, searchCollectionId: Long, queryString: String, excludeIds: List<String>
    ) = names(collectionQuery(LAST, listOf(connectionsCollectionId, searchCollectionId), LAST, queryString, excludeIds))

    override fun mergedProfilesSearchFirstNames(
        connectionsCollectionId: Long, searchCollectionId: Long, queryString: String, excludeIds: List<String>
    ) = names(collectionQuery(FIRST, listOf(connectionsCollectionId, searchCollectionId), FIRST, queryString, excludeIds))

    override fun mergedProfilesSuggestionsDataSource(
        connectionsCollectionId: Long, searchCollectionId: Long, queryString: String, excludeIds: List<String>
    ) = mergedProfilesSearchDataSource(connectionsCollectionId, searchCollectionId, queryString, excludeIds)

    override fun mergedProfilesSuggestionsDataSourceSortOnFirstName(
        connectionsCollectionId: Long, searchCollectionId: Long, queryString: String, excludeIds: List<String>
    ) = mergedProfilesSearchDataSourceSortOnFirstName(connectionsCollectionId, searchCollectionId, queryString, excludeIds)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
