/*
 * Reads search settings from the SEARCH feature configuration. filter is read once at
 * construction, while useRootContext is read again on every access and defaults to false.
 */
package com.renmetix.androidcore.engine.feature

import com.renmetix.androidcore.engine.config.ConfigKey
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.json.valueAt

class SearchConfig(
    remoteConfig: RemoteConfig,
    context: Context
) : FeatureConfiguration(remoteConfig, context, ConfigKey.SEARCH) {

    val filter: String? = configurationData.valueAt("filter")?.cast(String::class, true)
    val useRootContext: Boolean
        get() = configurationData.valueAt("useRootContext")?.parseBoolean() ?: false
}
