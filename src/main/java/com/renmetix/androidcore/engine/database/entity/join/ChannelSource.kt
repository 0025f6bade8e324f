/*
 * Attaches a source to a channel, with a sort value that defaults to zero.
 */
package com.renmetix.androidcore.engine.database.entity.join

data class ChannelSource(
    val channelId: Long,
    val sourceId: Long,
    val sort: Int = 0,
    val channelCategory: String
)
