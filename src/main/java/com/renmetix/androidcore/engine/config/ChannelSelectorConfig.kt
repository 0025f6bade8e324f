/*
 * Decides whether a channel context satisfies a selector's include and exclude rules. matches
 * rejects anything that is not a ChannelContext. It then applies the include rules, where id, type
 * and tags must all be satisfied, and then the exclude rules, where any hit on id, type or tags
 * rejects the channel. The event flags short-circuit: the first one present in a block decides the
 * result alone and skips every later check, including the whole exclude block when it sits in the
 * include block. Event timing compares channel dates with the current time widened by the remote
 * config's relevance margins.
 */
package com.renmetix.androidcore.engine.config

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import java.util.Date

class ChannelSelectorConfig(
    rawData: Map<String, Any?>
) : SelectorConfig(rawData) {

    /**
     * A new Calendar on each read, so every event check measures against the current moment.
     */
    private val calendar: Calendar
        get() = Calendar.getInstance()

    override fun matches(context: Context): Boolean {
        if (context !is ChannelContext) return false

        // Include id and type lists accept a channel when its value, compared as a string, is
        // listed; a missing or empty list imposes no limit.
        if (includeConfig != null) {
            val idValues = includeConfig.valueAt("id")?.cast<List<String>>()
                ?.ifEmpty { null }
            if (idValues != null && !idValues.contains(context.channel.id.toString())) {
                return false
            }

            val typeValues = includeConfig.valueAt("type")?.cast<List<String>>()
                ?.ifEmpty { null }
            if (typeValues != null && !typeValues.contains(context.channel.type.toString())) {
                return false
            }

            val tagValues = includeConfig.valueAt("tags")?.cast<List<String>>()
                ?.ifEmpty { null }
            if (tagValues != null) {
                // Blocks the calling thread until the suspending tag lookup finishes. An include
                // tag rule needs at least one tag shared with the channel, so a channel with no
                // tags fails.
                val contextTags = runBlocking { context.getTags() }
                if (contextTags.isEmpty() || tagValues.intersect(contextTags).isEmpty())
                    return false
            }

            // A present include flag returns at once: true needs a channel in the matching event
            // state, and false yields no match.
            val liveEvent = includeConfig.valueAt("liveEvent")?.parseBoolean()
            if (liveEvent != null) {
                val liveEventResult = context.channel.isEventChannel == true &&
                        context.channel.eventStartDate != null &&
                        context.channel.eventEndDate != null &&
                        isLiveEvent(context.channel.eventStartDate!!, context.channel.eventEndDate!!, context)
                return liveEvent && liveEventResult
            }

            val pastEvent = includeConfig.valueAt("pastEvent")?.parseBoolean()
            if (pastEvent != null) {
                val pastEventResult = context.channel.isEventChannel == true &&
                        context.channel.eventEndDate != null &&
                        isPastEvent(context.channel.eventEndDate!!, context)
                return pastEvent && pastEventResult
            }

            val upcomingEvent = includeConfig.valueAt("upcomingEvent")?.parseBoolean()
            if (upcomingEvent != null) {
                val upcomingEventResult = context.channel.isEventChannel == true &&
                        context.channel.eventStartDate != null &&
                        isUpcomingEvent(context.channel.eventStartDate!!, context)
                return upcomingEvent && upcomingEventResult
            }
        }

        if (excludeConfig != null) {
            val idValues = excludeConfig.valueAt("id")?.cast<List<String>>()
                ?.ifEmpty { null }
            if (idValues != null && idValues.contains(context.channel.id.toString())) {
                return false
            }

            val typeValues = excludeConfig.valueAt("type")?.cast<List<String>>()
                ?.ifEmpty { null }
            if (typeValues != null && typeValues.contains(context.channel.type.toString())) {
                return false
            }

            val tagValues = excludeConfig.valueAt("tags")?.cast<List<String>>()
                ?.ifEmpty { null }
            if (tagValues != null) {
                val contextTags = runBlocking { context.getTags() }
                // One shared tag is enough to reject the channel, while a channel with no tags
                // passes.
                if (contextTags.intersect(tagValues).isNotEmpty())
                    return false
            }

            // Event exclusions only match event channels with the needed dates that are outside the excluded state
            val liveEvent = excludeConfig.valueAt("liveEvent")?.parseBoolean()
            if (liveEvent != null) {
                val liveEventResult = context.channel.isEventChannel == true &&
                        context.channel.eventStartDate != null &&
                        context.channel.eventEndDate != null &&
                        !isLiveEvent(context.channel.eventStartDate!!, context.channel.eventEndDate!!, context)
                return liveEvent && liveEventResult
            }

            // As with the include flags, whichever exclusion flag is found first decides the
            // result, and a false flag returns false.
            val pastEvent = excludeConfig.valueAt("pastEvent")?.parseBoolean()
            if (pastEvent != null) {
                val pastEventResult = context.channel.isEventChannel == true &&
                        context.channel.eventEndDate != null &&
                        !isPastEvent(context.channel.eventEndDate!!, context)
                return pastEvent && pastEventResult
            }

            val upcomingEvent = excludeConfig.valueAt("upcomingEvent")?.parseBoolean()
            if (upcomingEvent != null) {
                val upcomingEventResult = context.channel.isEventChannel == true &&
                        context.channel.eventStartDate != null &&
                        !isUpcomingEvent(context.channel.eventStartDate!!, context)
                return upcomingEvent && upcomingEventResult
            }
        }

        // Reached only when no event flag was present in either block and no id, type or tag rule
        // rejected the channel.
        return true
    }

    /**
     * Past means ending before the end bound, so an event ending within eventRelevanceAfter of now
     * already counts as past.
     */
    private fun isPastEvent(endDate: Date, context: Context): Boolean {
        return endDate < getRelevantEventEndDate(context.remoteConfig)
    }

    /**
     * Upcoming means starting after the start bound, so an event that began less than
     * eventRelevanceBefore ago still counts as upcoming.
     */
    private fun isUpcomingEvent(startDate: Date, context: Context): Boolean {
        return startDate > getRelevantEventStartDate(context.remoteConfig)
    }

    /**
     * With bounds 9400 and 10300, start 9000 and end 11000 is live, while end 10200 is not.
     */
    private fun isLiveEvent(startDate: Date, endDate: Date, context: Context): Boolean {
        return startDate <= getRelevantEventStartDate(context.remoteConfig) && endDate > getRelevantEventEndDate(context.remoteConfig)
    }

    /**
     * The margins are subtracted from and added to the current time in milliseconds: now 10000,
     * eventRelevanceBefore 600 and eventRelevanceAfter 300 give a start bound of 9400 and an end
     * bound of 10300.
     */
    private fun getRelevantEventStartDate(remoteConfig: RemoteConfig): Date {
        return Date(calendar.timeInMillis - remoteConfig.general.eventRelevanceBefore)
    }

    private fun getRelevantEventEndDate(remoteConfig: RemoteConfig): Date {
        return Date(calendar.timeInMillis + remoteConfig.general.eventRelevanceAfter)
    }

}
