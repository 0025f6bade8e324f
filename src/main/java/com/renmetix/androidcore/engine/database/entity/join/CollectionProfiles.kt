/*
 * Pairs a numeric collection id with a string profile id.
 */
package com.renmetix.androidcore.engine.database.entity.join

data class CollectionProfiles(
    val collectionId: Long,
    val profileId: String
)
