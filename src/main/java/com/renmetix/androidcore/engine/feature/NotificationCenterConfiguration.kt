/*
 * Reads notification center settings from two maps: the module's raw data supplies grouping, age
 * and badge values, while a separately assigned confData supplies the new_article channels
 * section. That section lists the eligible channels and the per-channel default and changeability
 * flags.
 */
package com.renmetix.androidcore.engine.feature

import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.json.valueAt

/**
 * Extension of [ModuleConfiguration] for the notification center module feature.
 */
class NotificationCenterConfiguration(rawData: Map<String, Any?>) : ModuleConfiguration(rawData) {

    override val enabledByDefault: Boolean
        get() {
            // Notification center is off by default
            return false
        }

    /**
     * Until this is assigned, eligibleChannelIds is empty, channelIsEnabledByDefault returns false
     * and channelCanBeChanged returns true for every channel.
     */
    var confData: Map<String, Any>? = null

    val groupMinimum: Int
        get() = rawData.valueAt("groupMinimum").parseInt() ?: 1

    val newNotificationsMaxAge: Int
        get() = rawData.valueAt("newNotificationsMaxAge").parseInt() ?: 2

    val showInAppBadges: Boolean
        get() = rawData.valueAt("showInAppBadges").parseBoolean() ?: true

    private val newArticleData: Map<String, Any>?
        get() = confData?.valueAt("new_article")?.cast<Map<String, Any>>()

    private val channels: Map<String, Any>?
        get() = newArticleData?.valueAt("channels")?.cast(true)

    val eligibleChannelIds: List<String>
        get() = channels?.entries?.map { it.key } ?: emptyList()

    /**
     * The channel id is turned into a string to match the map keys, so channel 42 reads
     * channels["42"]["defaultValue"].
     */
    fun channelIsEnabledByDefault(channel: Channel): Boolean = channels
        ?.valueAt(channel.id.toString())
        ?.cast<Map<String, Any>>(true)
        ?.valueAt("defaultValue")
        ?.parseBoolean()
        ?: false

    fun channelCanBeChanged(channel: Channel): Boolean = channels
        ?.valueAt(channel.id.toString())
        ?.cast<Map<String, Any>>(true)
        ?.valueAt("userConfigurable")
        ?.parseBoolean()
        ?: true
}
