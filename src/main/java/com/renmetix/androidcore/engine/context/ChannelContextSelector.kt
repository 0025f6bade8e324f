package com.renmetix.androidcore.engine.context

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renmetix.androidcore.android.getDistinctChannelList
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.query.QueryBuilder
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * This class queries the [Channel] table using the selector data in order to find a [Channel] or a
 * list of [Channel]s, which are wrapped in [ChannelContext]s with the given parent.
 */
public class ChannelContextSelector(
        data: Map<String, Any?>,
        private val parent: Context
) : ContextSelector(data) {
    private val channelDao = parent.database.channelDao()

    /**
     * Created once on first use and never refreshed, so every date computed by this selector is
     * measured from that first access, not from the moment a query runs.
     */
    private val calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * Returns the first [ChannelContext] or null.
     */
    public override suspend fun first(): ChannelContext? = getSortedQuery().limit(1).build().let { query ->
        channelDao.getPlatformChannels(query)
                .firstOrNull()
                ?.wrapInContext()
    }

    /**
     * Gets all [ChannelContext]s.
     */
    public suspend fun all(): List<ChannelContext> = getSortedQuery().build().let { query ->
        channelDao.getPlatformChannels(query)
                .map {
                    it.wrapInContext()
                }
    }

    /**
     * Returns a [LiveData] that will emit [ChannelContext]s.
     */
    public fun allLive(): LiveData<List<ChannelContext>> =
            channelDao
                    .getLivePlatformChannels(getSortedQuery().build())
                    .getDistinctChannelList()
    .map { list ->
        list.map {
            it.wrapInContext()
        }
    }

    /**
     * This is the proper way of gather the channel data for a list of sections, since it will only
     * give you ChannelContexts with children.
     * @return A list of Pair<ChannelContext, List<ChannelContext>> where the first is the parent
     * ChannelContext and the second is a list of child sections.
     * NOTE: this will only provide ChannelContexts with children.
     */
    public fun channelSectionsLive(): LiveData<List<Pair<ChannelContext, List<ChannelContext>>>> =
        channelDao
                .getLivePlatformChannels(getSortedQuery().build())
                .switchMap { channels ->
                    liveData {
                        // The child lookups are blocking DAO calls made once per parent channel,
                        // so they run off the main thread.
                        withContext(Dispatchers.IO) {
                            val list = ArrayList<Pair<ChannelContext, List<ChannelContext>>>()

                            channels.forEach { channel ->
                                val childrenChannels = channelDao
                                        .getChannelChildren(channel.id, channel.category)
                                        .map { it.wrapInContext() }

                                // Channels without children are left out entirely, as the
                                // documentation above says.
                                if (childrenChannels.any()) {
                                    list.add(channel.wrapInContext() to childrenChannels)
                                }
                            }

                            emit(list)
                        }
                    }
                }

    /**
     * Builds the channel query from the "include" and "exclude" sections of the selector data.
     * Errors are logged and the query built so far is returned.
     */
    private fun getQuery(): QueryBuilder = QueryBuilder(
            "channel"
    ).apply {
        // Any failure stops the remaining filters and returns the query as built so far. Because
        // the parent and category filters are added first, they are always kept.
        try {
            // Add the parent filter if needed.
            if (parent is ChannelContext) {
                // We need to join channels that have this parent as the parent.
                filterInSubQuery(
                        "id",
                        QueryBuilder(
                                "channelchannel",
                                "childId AS id"
                        ).filter(
                                "parentId=?",
                                parent.channel.id
                        )
                )
            } else {
                // This has to be a root.
                filter("root = ?", true)
            }

            // Only platform channels.
            filter("category=?", "platform_channel")

            // A missing section skips all of its filters.
            val includeSection = data.valueAt("include").cast(Map::class.java, true)
            val excludeSection = data.valueAt("exclude").cast(Map::class.java, true)

            // If we have to include anything.
            if (includeSection != null) {
                // We have to include channels
                includeSection.valueAt("id")
                        .cast<List<Any>>(true)
                        ?.takeIf { it.any() }
                        ?.map { it as String }
                        ?.mapNotNull { it.toLongOrNull() }
                        ?.takeIf { it.any() }
                        ?.let {
                            filterIn("id", it)
                        }
                includeSection.valueAt("type")
                        .cast<List<Any>>(true)
                        ?.takeIf { it.any() }
                        ?.let {
                            filterIn("type", it)
                        }

                // We need to add any channel that has these tags.
                includeSection.valueAt("tags")
                        .cast<List<Any>>(true)
                        ?.takeIf { it.any() }
                        ?.let {
                            // This matches channels that have any one of the listed tags, not all
                            // of them.
                            val subQuery = QueryBuilder(
                                    "channeltag",
                                    "DISTINCT channelId"
                            ).filterIn(
                                    "tag",
                                    it
                            )

                            filterInSubQuery(
                                    "channel.id",
                                    subQuery
                            )
                        }

                val isLiveEvent = includeSection.valueAt("liveEvent").parseBoolean()

                if (isLiveEvent == true) {
                    // A live-event request limits the whole result to events, alongside any id,
                    // type or tag filters above.
                    filter("type=?", "event")

                    // Dates are compared with SQLite's datetime().
                    filter(
                            "eventStart IS NOT NULL " +
                                    "AND eventEnd IS NOT NULL " +
                                    "AND datetime(eventStart) <= datetime(?) " +
                                    "AND datetime(eventEnd) > datetime(?)",
                            listOf(
                                    getRelevantEventStartDate(parent.remoteConfig),
                                    getRelevantEventEndDate(parent.remoteConfig)
                            )
                    )
                }

                // If live events are also wanted, upcoming events are added as an alternative.
                val upcomingEvent = includeSection.valueAt("upcomingEvent")
                        .parseBoolean()

                if (upcomingEvent == true) {
                    if (isLiveEvent == true) {
                        // The live filter needs eventStart at or before the start bound and this
                        // needs it after, so the two can never both hold; filterOr is what lets
                        // upcoming events join the live ones.
                        filterOr(
                                "type=? AND " +
                                        "eventStart IS NOT NULL " +
                                        "AND  datetime(eventStart) > datetime(?)",
                                listOf(
                                        "event",
                                        getRelevantEventStartDate(parent.remoteConfig)
                                )
                        )
                    } else {
                        // Simply add the upcoming events at the end.
                        filter(
                                "type=?",
                                "event"
                        )
                        filter(
                                "eventStart IS NOT NULL AND " +
                                        " datetime(eventStart) > datetime(?)",
                                getRelevantEventStartDate(parent.remoteConfig)
                        )
                    }
                }

                val pastEvent = includeSection.valueAt("pastEvent").parseBoolean()

                if (pastEvent == true) {
                    // Only a past-only request narrows the query directly to past events.
                    if (isLiveEvent != true && upcomingEvent != true) {
                        filter(
                                "type=?",
                                "event"
                        )

                        filter(
                                " eventEnd IS NOT NULL AND " +
                                        "datetime(eventEnd) < datetime(?)",
                                getRelevantEventEndDate(parent.remoteConfig)
                        )
                    } else {
                        // Past needs eventEnd before the end bound while live needs it after, so
                        // this is also added through filterOr whenever live or upcoming was
                        // requested.
                        filterOr(
                                "type=? AND " +
                                        "eventEnd IS NOT NULL AND " +
                                        "datetime(eventEnd) < datetime(?)",
                                listOf(
                                        "event",
                                        getRelevantEventEndDate(parent.remoteConfig)
                                )
                        )
                    }
                }
            }

            // If we have to exclude anything.
            if (excludeSection != null) {
                // We have to exclude channels
                excludeSection.valueAt("id")
                        .cast<List<Any>>(true)
                        ?.takeIf { it.any() }
                        ?.map { it as String }
                        ?.mapNotNull { it.toLongOrNull() }
                        ?.takeIf { it.any() }
                        ?.let {
                            filterNotIn("id", it)
                        }
                excludeSection.valueAt("type")
                        .cast<List<Any>>(true)
                        ?.takeIf { it.any() }
                        ?.let {
                            filterNotIn("type", it)
                        }

                // We need to leave out any channel that has these tags.
                excludeSection.valueAt("tags")
                        .cast<List<Any>>(true)
                        ?.takeIf { it.any() }
                        ?.let {
                            val subQuery = QueryBuilder(
                                    "channeltag",
                                    "DISTINCT channelId"
                            ).filterIn(
                                    "tag",
                                    it
                            )

                            filterNotInSubQuery(
                                    "channel.id",
                                    subQuery
                            )
                        }

                // Is this channel excluded because it's a live event?
                val isLiveEvent = excludeSection.valueAt("liveEvent").parseBoolean()

                // If the user wants to exclude live events, keep only events that are not live.
                if (isLiveEvent == true) {
                    // Excluding live events still keeps only event channels that have both dates,
                    // so non-event channels drop out of the result.
                    filter("type=?", "event")

                    // Dates are compared with SQLite's datetime().
                    filter(
                            "eventStart IS NOT NULL " +
                                    "AND eventEnd IS NOT NULL " +
                                    "AND NOT (datetime(eventStart) <= datetime(?) " +
                                    "AND datetime(eventEnd) > datetime(?))",
                            listOf(
                                    getRelevantEventStartDate(parent.remoteConfig),
                                    getRelevantEventEndDate(parent.remoteConfig)
                            )
                    )
                }

                // If the user wants to exclude any upcoming event.
                val upcomingEvent = excludeSection.valueAt("upcomingEvent")
                        .parseBoolean()

                if (upcomingEvent == true) {
                    // This keeps only events whose start is not after the start bound, which also
                    // drops every non-event channel.
                    filter(
                            "type=?",
                            "event"
                    )
                    filter(
                            "eventStart IS NOT NULL AND " +
                                    "NOT datetime(eventStart) > datetime(?)",
                            getRelevantEventStartDate(parent.remoteConfig)
                    )
                }

                // If the user wants to exclude any past event.
                val pastEvent = excludeSection.valueAt("pastEvent").parseBoolean()

                if (pastEvent == true) {
                    // This keeps only events whose end is not before the end bound, which also
                    // drops every non-event channel.
                    filter(
                            "type=?",
                            "event"
                    )

                    filter(
                            " eventEnd IS NOT NULL AND " +
                                    "NOT datetime(eventEnd) < datetime(?)",
                            getRelevantEventEndDate(parent.remoteConfig)
                    )
                }
            }
        } catch (t: Throwable) {
            Log.e("ChannelContextSelector", "Error processing selector data", t)
        }
    }

    /**
     * user_sort comes first, and sort only orders channels whose user_sort is equal.
     */
    private fun getSortedQuery(): QueryBuilder = getQuery()
            .orderBy("user_sort")
            .orderBy("sort")

    /**
     * Every wrapped channel gets this selector's parent, including the children returned by
     * channelSectionsLive.
     */
    private fun Channel.wrapInContext(): ChannelContext = ChannelContext(
            channel = this,
            parent = parent
    )

    /**
     * Formats the current time minus the event relevance before, using [Channel.eventDateFormat].
     */
    private fun getRelevantEventStartDate(remoteConfig: RemoteConfig): String {
        // Both relevance dates use the same instant, so the live, upcoming and past windows always
        // share one reference time.
        val date = calendar.timeInMillis

        // A new formatter is made on each call and uses the device's default locale and time zone.
        return SimpleDateFormat(Channel.eventDateFormat)
                .format(Date(date - remoteConfig.general.eventRelevanceBefore))
    }

    /**
     * Formats the current time minus the event relevance after, using [Channel.eventDateFormat].
     */
    private fun getRelevantEventEndDate(remoteConfig: RemoteConfig): String {
        val date = calendar.timeInMillis

        return SimpleDateFormat(Channel.eventDateFormat)
                .format(Date(date - remoteConfig.general.eventRelevanceAfter))
    }

    /**
     * create returns null when there is no selector config or it has no raw data.
     */
    public companion object {
        /**
         * Creates a new instance of the [ChannelContextSelector] using the given [selectorId].
         *
         * @return Returns the [ChannelContextSelector] or null if there is no selector config or
         * raw data for it.
         */
        public fun create(
                selectorId: String,
                parent: Context
        ): ChannelContextSelector? = parent.remoteConfig
                .findChannelSelectorConfig(selectorId)
                ?.rawData
                ?.let {
                    ChannelContextSelector(
                            data = it,
                            parent = parent
                    )
                }
    }
}
