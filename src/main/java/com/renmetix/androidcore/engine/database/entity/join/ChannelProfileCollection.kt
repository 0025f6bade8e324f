/*
 * Joins a channel, given by id and category, to a profile collection.
 */
package com.renmetix.androidcore.engine.database.entity.join

data class ChannelProfileCollection(
    val channelId: Long,
    val channelCategory: String,
    val profileCollectionId: Long,
)
