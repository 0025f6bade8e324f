/*
 * Saves a fetched profiles response to the local database and brings collection membership in line
 * with it. Profiles built from the response are split by whether their uid is in the caller's
 * unknown list. Unknown profiles are inserted and the rest are updated. Then each collection id in
 * memberCollections that already exists locally gets a new lastUpdated value. Its membership rows
 * are cut down to the given ids, and rows are written again for listed ids that exist as profiles.
 */
package com.renmetix.androidcore.engine.messenger

import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse

internal class RefreshConversationProfilesBlock(
    private val response: ProfilesResponse,
    private val client: MessengerClient,
    private val memberCollections: Map<Long, List<String>>,
    private val unknownProfiles: List<String>
) {
    suspend operator fun invoke() {
        val currentTime = System.currentTimeMillis()
        // One timestamp stamps every profile and every collection's lastUpdated below. Profiles with
        // a blank full name are dropped and never written.
        val profiles = response.profiles.orEmpty().map { json ->
            Profile.create(json, currentTime)
        }.filter { profile ->
            !profile.fullName.isNullOrBlank()
        }

        // The local name hides the property, so this.unknownProfiles means the constructor list.
        // For example, with unknown ids ["a"] and fetched profiles a and b, a is inserted and b is
        // updated.
        val (unknownProfiles, knownProfiles) = profiles.partition { profile ->
            this.unknownProfiles.contains(profile.uid)
        }

        if (unknownProfiles.isNotEmpty()) {
            client.database.profileDao().insert(unknownProfiles)
        }

        if (knownProfiles.isNotEmpty()) {
            client.database.profileDao().update(knownProfiles)
        }

        for (entry in memberCollections) {
            val collectionId = entry.key
            val existingProfiles = entry.value
            // A collection missing from the database is skipped completely, so this block never
            // creates a collection.
            val existingCollection = client.database.profileCollectionDao().getCollectionById(collectionId)
                ?: continue

            client.database.profileCollectionDao().update(
                existingCollection.copy(lastUpdated = currentTime)
            )

            // Rows are deleted before the insert below, so the collection ends up with only the
            // listed profile ids.
            client.database.collectionProfilesDao().deleteCollectionProfilesNotIn(
                collectionId = existingCollection.id,
                profileIds = existingProfiles
            )

            // If no existing profiles, no need to insert.
            if (existingProfiles.isNotEmpty()) {
                // Drop profiles that are not in the local database from the insert entity list.
                val filteredExistingProfiles = existingProfiles.filter { existingProfile ->
                    client.database.profileDao().profileIdExists(existingProfile)
                }
                client.database.collectionProfilesDao().insert(filteredExistingProfiles.map { uid ->
                    CollectionProfiles(existingCollection.id, uid)
                })
            }

        }
    }
}
