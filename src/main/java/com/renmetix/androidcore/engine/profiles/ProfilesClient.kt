/*
 * Keeps locally stored profile collections in step with a remote profiles service. The public
 * loaders, sync and search take one shared mutex through locked and call the service, most of them
 * on the IO dispatcher. Each response then goes to storeProfilesResponse, which writes the
 * collection's timestamp and hash, the profiles, the collection links and any deletions in one
 * Room transaction. Errors are logged and swallowed, so callers see results only through the
 * database. loadProfileByUid skips both the lock and the database and returns the parsed profile
 * directly.
 */
package com.renmetix.androidcore.engine.profiles

import android.util.Log
import androidx.room.withTransaction
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.profiles.json.ProfilesRequestBody
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.TimeZone

class ProfilesClient(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices,
    internal val database: CoreDatabase
) {
    companion object {
        const val TAG = "ProfilesClient"
    }

    /**
     * The cache is keyed by base URL, so the service getter below resolves a client on every
     * access without rebuilding it each time.
     */
    private val serviceCache = PlatformServiceCache(platformServices)
    /**
     * Kotlin's Mutex is not reentrant, so a block run through locked must not call another locked
     * method, or it would suspend forever.
     */
    private val mutex = Mutex()

    /**
     * Throws if socialUrl is not configured; callers read this inside their try blocks, so the
     * failure is only logged.
     */
    internal val service: ProfilesService
        get() = serviceCache.get(appPreferencesRepository.magazineConfiguration.socialUrl!!, ProfilesService::class.java)

    /**
     * Splits the requested ids by current membership: with stored members {a,b} and ids {b,c},
     * seen is [b], unseen is [c], and updateProfiles sends every stored member [a,b].
     */
    suspend fun syncProfiles(ids: Set<String>, collection: ProfileCollection) = locked {
        withContext(Dispatchers.IO) {
            val existingIds = database.profileDao().getCollectionProfileIds(collection.id)
            val seenProfileIds = mutableListOf<String>()
            val unseenProfileIds = mutableListOf<String>()
            ids.forEach {
                if (existingIds.contains(it)) {
                    seenProfileIds.add(it)
                } else {
                    unseenProfileIds.add(it)
                }
            }
            // Passing the collection's lastUpdated as sinceDate asks the server only for changes
            // after the previous successful store.
            val profilesRequestBody = ProfilesRequestBody(
                newProfiles = unseenProfileIds,
                updateProfiles = existingIds,
                sinceDate = collection.lastUpdated,
            )
            try {
                val profilesResponse = service.loadProfiles(profilesRequestBody)
                // A null response leaves the collection untouched, including its lastUpdated, so
                // the next sync asks from the same point.
                if (profilesResponse != null) {
                    storeProfilesResponse(
                        profilesResponse = profilesResponse,
                        profileCollection = collection,
                        seenProfileIds = seenProfileIds
                    )
                }
            } catch (t: Throwable) {
                Log.e(TAG, "Error syncing profiles", t)
            }
        }
    }

    suspend fun loadProfilesForCollection(profileCollectionId: Long, channel: Channel? = null) = locked {
        withContext(Dispatchers.IO) {
            // An unknown collection id returns silently without any network call.
            val profileCollection = database.profileCollectionDao().getCollectionById(profileCollectionId) ?: return@withContext
            // A hash precheck is built only for channel-based collections given a channel with a
            // people-finder config; the groups list is joined with commas, and profilesHash = true
            // asks the server to include a hash.
            val precheckProfileRequest = if (profileCollection.type == ProfileCollectionType.CHANNEL_BASED && channel != null) {
                channel.peopleFinderConfig?.let { peopleFinderConfig ->
                    ProfilesRequestBody(
                        groups = peopleFinderConfig.valueAt("groups").cast(List::class.java, false)?.joinToString(","),
                        profilesHash = true,
                        sinceDate = profileCollection.lastUpdated
                    )
                }
            } else {
                null
            }
            try {
                // Connections collections always use their own endpoint; otherwise the precheck
                // request is used when present, else the general incremental load.
                val profilesResponse = when {
                    profileCollection.type == ProfileCollectionType.CONNECTIONS -> service.loadConnections(profileCollection.lastUpdated)
                    precheckProfileRequest != null -> service.loadProfiles(precheckProfileRequest)
                    else -> service.loadAllProfiles(profileCollection.lastUpdated)
                } ?: return@withContext

                // A full reload happens only when both hashes exist and differ; on a first load
                // the stored hash is null, so the incremental result is kept and its hash saved
                // for the next comparison.
                if (precheckProfileRequest != null && profilesResponse.profilesHash != null &&
                    profileCollection.profilesHash != null && profilesResponse.profilesHash != profileCollection.profilesHash) {
                    // sinceDate = 0 drops the incremental window, and deleting missing members
                    // makes the collection match the full server list.
                    val fullProfilesRequest = precheckProfileRequest.copy(sinceDate = 0)
                    val fullProfilesResponse = service.loadProfiles(fullProfilesRequest) ?: return@withContext

                    storeProfilesResponse(
                        profilesResponse = fullProfilesResponse,
                        profileCollection = profileCollection,
                        deleteProfilesMissingFromResponse = true
                    )
                } else {
                    storeProfilesResponse(profilesResponse = profilesResponse, profileCollection = profileCollection)
                }
            } catch (t: Throwable) {
                Log.e(TAG, "Error loading profiles for ${profileCollection.id}:${profileCollection.type} collection", t)
            }
        }
    }

    /**
     * Not locked itself; it delegates to the locked overload, which takes the mutex once.
     */
    suspend fun loadProfilesForCollection(profileCollection: ProfileCollection, channel: Channel? = null) {
        loadProfilesForCollection(profileCollection.id, channel)
    }

    /**
     * Uses the context's people-finder channel, so the channel-based hash precheck applies when
     * that channel is set.
     */
    suspend fun loadProfilesForContext(context: ProfilesCollectionContext) {
        loadProfilesForCollection(context.collection.id, context.peopleFinderChannel)
    }

    suspend fun searchProfiles(
        query: String,
        resultsCollection: ProfileCollection? = null,
        excludeConnections: Boolean = false,
        cleanupConnections: Boolean = true
    ) = locked {
        withContext(Dispatchers.IO) {
            try {
                var searchProfilesResponse = service.search(query) ?: return@withContext

                // The connections collection is looked up only when one of the two connection
                // options needs it; its id may be null when none exists.
                val connectionsCollection = if (cleanupConnections || excludeConnections) {
                    database.profileCollectionDao().getConnectionsCollection()
                } else null

                if (cleanupConnections && !searchProfilesResponse.deleted.isNullOrEmpty()) {
                    // Ids the server reports as deleted are unlinked from the connections
                    // collection before the results are stored.
                    database.collectionProfilesDao().deleteCollectionProfilesById(connectionsCollection?.id, searchProfilesResponse.deleted!!)
                }

                if (excludeConnections && !searchProfilesResponse.profiles.isNullOrEmpty()) {
                    val connectionIds = database.collectionProfilesDao().getCollectionProfileIds(connectionsCollection?.id)
                    if (!connectionIds.isNullOrEmpty()) {
                        // Drops any hit whose uid is already a connection, so stored results hold
                        // only non-connections.
                        searchProfilesResponse = searchProfilesResponse.copy(
                            profiles = searchProfilesResponse.profiles!!.filter {
                                !connectionIds.contains(it.uid)
                            }
                        )
                    }
                }

                // With no collection given, results go to the shared search-results collection.
                val profileCollection = resultsCollection ?: database.profileCollectionDao().getSearchResultsCollection()

                // Deleting missing members replaces the previous search's hits with this query's
                // hits.
                storeProfilesResponse(
                    profilesResponse = searchProfilesResponse,
                    profileCollection = profileCollection,
                    deleteProfilesMissingFromResponse = true
                )
            } catch (t: Throwable) {
                Log.e(TAG, "Error searching for profiles", t)
            }
        }
    }

    /**
     * Unlike the other loaders, this runs on the caller's dispatcher.
     */
    suspend fun loadBirthdays(birthdaysCollection: ProfileCollection) = locked {
        try {
            val tz = TimeZone.getDefault()
            val now = Date()
            // getOffset includes daylight saving at this instant; UTC+5:30 gives 19,800,000 ms,
            // which is 330 minutes, and integer division truncates any seconds.
            val tzOffsetMinutes = tz.getOffset(now.time) / 60000
            val profilesResponse = service.loadBirthdays(tzOffsetMinutes)
            if (profilesResponse != null) {
                storeProfilesResponse(
                    profilesResponse = profilesResponse,
                    profileCollection = birthdaysCollection,
                    deleteProfilesMissingFromResponse = true
                )
            }
        } catch (t: Throwable) {
            Log.e(TAG, "Error loading birthdays", t)
        }
    }

    /**
     * Callers hold the mutex, and the transaction makes the timestamp, inserts and deletions apply
     * together or not at all.
     */
    internal suspend fun storeProfilesResponse(
        profilesResponse: ProfilesResponse,
        profileCollection: ProfileCollection,
        seenProfileIds: List<String> = emptyList(),
        deleteProfilesMissingFromResponse: Boolean = false
    ) {
        database.withTransaction {
            // record last timestamp
            val updated = profilesResponse.modificationDate ?: profilesResponse.now
            // The hash is overwritten on every store, with null when the response carries none.
            database.profileCollectionDao().update(profileCollection.copy(
                lastUpdated = updated,
                profilesHash = profilesResponse.profilesHash
            ))

            // add any new profiles
            val collectionProfiles: MutableList<CollectionProfiles> = mutableListOf()
            // Profiles that Profile.create rejects or that have a blank full name are neither
            // stored nor linked, because the link is added only for profiles that are kept.
            val profiles: List<Profile>? = profilesResponse.profiles?.mapNotNull {
                Profile.create(it, updated)
            }?.mapNotNull {
                if (!it.fullName.isNullOrBlank()) {
                    collectionProfiles.add(CollectionProfiles(profileCollection.id, it.uid))
                    it
                } else  null
            }

            // Inserts happen even for an empty list; only a null profiles field skips them.
            if (profiles != null) {
                database.profileDao().insert(profiles)
                database.collectionProfilesDao().insert(collectionProfiles)
            }

            // update modification date on unchanged profiles in this new collection
            if (seenProfileIds.isNotEmpty()) {
                // Seen members that the response did not return get their lastUpdated moved to the
                // new timestamp, so they do not look stale.
                val profileDao = database.profileDao()
                profileDao.update(profileDao.getProfilesByIds(seenProfileIds.filterNot {
                    profiles?.map { p -> p.uid }?.contains(it) ?: false
                }).map { p ->
                    p.copy(lastUpdated = updated)
                })
            }

            // delete any obsolete profiles
            if (!profilesResponse.deleted.isNullOrEmpty() || deleteProfilesMissingFromResponse) {
                // With stored members {a,b,c}, returned profiles [a] and deleted [x], the obsolete
                // list is [x,b,c] when missing members are deleted, and [x] otherwise.
                val obsoleteProfileIds: MutableList<String> = mutableListOf()

                if (!profilesResponse.deleted.isNullOrEmpty()) {
                    obsoleteProfileIds.addAll(profilesResponse.deleted!!)
                }

                if (deleteProfilesMissingFromResponse) {
                    // Profiles dropped for a blank name are absent here, so a full reload also
                    // unlinks them.
                    val newProfileIds = collectionProfiles.map { it.profileId }
                    database.collectionProfilesDao()
                    database.collectionProfilesDao().getCollectionProfileIds(profileCollection.id).forEach {
                        if (!newProfileIds.contains(it)) obsoleteProfileIds.add(it)
                    }
                }

                if (obsoleteProfileIds.isNotEmpty()) {
                    // deletions are issued in batches
                    val batchSize = 998
                    val existingProfileIds = obsoleteProfileIds
                    for (i in 0 until existingProfileIds.size step batchSize) {
                        val batch = existingProfileIds.subList(i, minOf(i + batchSize, existingProfileIds.size))
                        database.collectionProfilesDao().deleteCollectionProfilesById(
                            profileCollection.id,
                            batch
                        )
                    }

                    // After unlinking, the profile DAO purges orphaned profiles, and this runs
                    // only when something was unlinked.
                    database.profileDao().deleteOrphanedProfiles()
                }
            }
        }
    }

    /**
     * Does not take the lock or touch the database, and returns null on failure or on an empty
     * response.
     */
    suspend fun loadProfileByUid(uid: String): Profile? {
        try {
            val profilesRequestBody = ProfilesRequestBody(
                updateProfiles = listOf(uid)
            )

            val profilesResponse = service.loadProfiles(profilesRequestBody)

            return profilesResponse?.profiles?.firstOrNull()?.let {
                // Unlike storeProfilesResponse, it passes no update timestamp to Profile.create.
                Profile.create(it)
            }
        } catch (t: Throwable) {
            Log.e(TAG, "Error loading profile $uid", t)
        }
        return null
    }

    /**
     * Serializes every public loader against the others; because the block returns Unit, those
     * loaders return Unit too.
     */
    private suspend fun locked(block: suspend () -> Unit) {
        mutex.withLock {
            block()
        }
    }
}
