/*
 * Links tag strings to a channel by its id and category; `fromJson` turns a null tag list into an
 * empty list.
 */
package com.renmetix.androidcore.engine.database.entity

data class ChannelTag(
    val tag: String,
    val channelId: Long,
    val channelCategory: String
) {
    companion object {
        fun fromJson(tagsJson: List<String>?, channel: Channel): List<ChannelTag> =
            tagsJson?.map { ChannelTag(tag = it, channelId = channel.id, channelCategory = channel.category) }
                ?: listOf()
    }
}
