/*
 * Reads the channel behavior type from the remote configuration data stored under the behavior
 * key. It falls back to NORMAL when the type entry is missing or its code is unknown, and it lets
 * callers check whether a secondary action has a handler before triggering it.
 */
package com.renmetix.androidcore.engine.channel

import com.renmetix.androidcore.engine.config.ConfigKey
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.feature.FeatureConfiguration
import com.renmetix.androidcore.json.valueAt

class ChannelBehaviorConfiguration(remoteConfig: RemoteConfig, context: Context) :
    FeatureConfiguration(remoteConfig, context, ConfigKey.BEHAVIOR) {

    /**
     * Evaluated anew on every access rather than cached.
     */
    val type: ChannelBehaviorType
        get() {
            return configurationData.valueAt("type")
                ?.parse(String::class.java)
                ?.let { typeCode ->
                    ChannelBehaviorType.fromCode(typeCode)
                } ?: ChannelBehaviorType.NORMAL
        }

    fun performSecondaryAction() {
        // Secondary actions apply only within a channel context; any other context returns without
        // acting.
        if (context !is ChannelContext) {
            return
        }
        when (type) {
            ChannelBehaviorType.USER_CONFIGURABLE -> {
                TODO("Open settings screen")
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun hasHandlerForSecondaryAction(): Boolean {
        // Matches the one branch of performSecondaryAction that acts, so the two must change
        // together.
        return type == ChannelBehaviorType.USER_CONFIGURABLE
    }
}
