/*
 * Builds a channel that shows only the articles of the chosen sources from an existing channel.
 * create runs on the IO dispatcher and, in one database transaction, writes the new channel row,
 * its source links and copies of the matching articles. It then returns a FilteredChannel that
 * keeps the origin context for wrapInContext.
 */
package com.renmetix.androidcore.engine.database.models

import androidx.room.withTransaction
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.entity.join.ChannelSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilteredChannel constructor(
        private val filteredChannel: Channel,
        private val originChannelContext: ChannelContext,
        val sources: List<Source>
) : Channel(filteredChannel.id, filteredChannel.category, filteredChannel.type,
        filteredChannel.info, filteredChannel.title, filteredChannel.root,
        filteredChannel.sort, 0, filteredChannel.checksum, filteredChannel.eventStart,
        filteredChannel.eventEnd) {

    companion object {
        suspend fun create(context: ChannelContext, sources: List<Source>): FilteredChannel {
            return withContext(Dispatchers.IO) {
                val originChannel = context.channel
                // With exactly one source, the title is that source's localized title; with none
                // or several, it falls back to the origin channel's title.
                val title = if (sources.isNotEmpty() && sources.size == 1)
                    sources.first().localizedTitle(context.localize)
                else originChannel.localizedTitle(context.localize)

                // Reuses the origin channel's id but sets the category to filtered_channel, so the
                // links and article copies below differ from the origin's only by category.
                val filteredChannel = Channel(originChannel.id, "filtered_channel", "filtered_channel",
                        null, title, true, 0, 0, null, null, null)

                with(context.database) {
                    // If any write throws, Room rolls back the whole transaction, so no channel
                    // row is left without its links or articles.
                    withTransaction {
                        channelDao().insertOrUpdate(filteredChannel)
                        val channelSources = sources.map {
                            ChannelSource(filteredChannel.id, it.id, it.sort, filteredChannel.category)
                        }

                        channelSourceDao().insert(channelSources)
                        val articles = articleDao().getChannelArticlesFromSourceIds(originChannel.id,
                                originChannel.category, sources.map { it.id })

                        // Duplicates each matching article under the filtered category and leaves
                        // the originals untouched.
                        val copies = articles.map { it.copy(channelId = filteredChannel.id, channelCategory = filteredChannel.category) }
                        articleDao().insert(copies)
                    }
                }

                FilteredChannel(filteredChannel, context, sources)
            }
        }
    }

    fun wrapInContext(): ChannelContext {
        return ChannelContext(this, originChannelContext)
    }
}
