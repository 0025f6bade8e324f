package com.renmetix.androidcore.engine.feature

import com.renmetix.androidcore.engine.config.ConfigKey
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.json.valueAt

/**
 * Feature configuration reader base class.
 *
 * Reads the configuration value for [key], merged by [RemoteConfig] over the context chain
 * of the given [context].
 *
 * Consult the documentation of [RemoteConfig], for more information.
 */
open class FeatureConfiguration(
        remoteConfig: RemoteConfig,
        protected val context: Context,
        private val key: ConfigKey
) {
    /**
     * The configuration data for this feature, merged from the context chain.
     */
    protected val configurationData: Map<String, Any?> by lazy {
        // Merged once, on first access; later remote config changes are not seen by this instance.
        remoteConfig.mergedConfigValueFromContextChain(context, key.code)
    }

    /**
     * Whether the configuration for this feature is enabled.
     *
     * If this does not exist in the configuration or is not a castable boolean value, it
     * falls back to [enabledByDefault].
     */
    val isEnabled: Boolean
        get() {
            // A missing key or a null cast result falls back to enabledByDefault, so the feature
            // stays on unless explicitly disabled.
            return configurationData.valueAt("enabled")?.cast(Boolean::class.javaObjectType, true)
                    ?: enabledByDefault
        }

    /**
     * Default value for [isEnabled].
     */
    private val enabledByDefault: Boolean
        get() = true
}
