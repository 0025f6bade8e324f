/*
 * Deletes orphaned conversation-member profile collections first, then orphaned profiles, through
 * the model's database.
 */
package com.renmetix.androidcore

internal suspend fun CoreApplicationModel.deleteOrphanedProfileData() {
    with(database.profileCollectionDao()) {
        deleteOrphanedConversationMembersProfileCollections()
    }
    with(database.profileDao()) {
        deleteOrphanedProfiles()
    }
}
