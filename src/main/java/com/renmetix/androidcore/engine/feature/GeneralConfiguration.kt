package com.renmetix.androidcore.engine.feature

import com.renmetix.androidcore.engine.config.ConfigKey
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.json.find
import com.renmetix.androidcore.json.valueAt

/** Configuration for "General" settings */
class GeneralConfiguration(remoteConfig: RemoteConfig) {
    /**
     * The GENERAL section is fetched once, on first access, and then reused by every getter below.
     * If it is null, each getter returns its stated default instead of failing.
     */
    private val configurationData: Map<String, Any>? by lazy {
        remoteConfig.value(ConfigKey.GENERAL).cast<Map<String, Any>>(true)
    }

    /**
     * Determines if logging out of the app requires a logout request.  Defaults to true.
     */
    val requiresLogoutRequest: Boolean
        get() = configurationData?.find("requiresLogoutRequest") ?: true

    /**
     * Determines if the magazine ID is included in generated universal links.  Defaults to true.
     */
    val includeMagazineIdInUniversalLink: Boolean
        get() = configurationData?.find("includeMagazineIdInUniversalLink") ?: true

    /**
     * Determines if the universal link for articles should include the channel ID.
     */
    val includeChannelIdInArticleUniversalLink: Boolean
        get() = configurationData?.find("includeChannelIdInArticleUniversalLink") ?: false

    /**
     * Determines if the universal link for articles should include the source ID.
     */
    val includeSourceIdInArticleUniversalLink: Boolean
        get() = configurationData?.find("includeSourceIdInArticleUniversalLink") ?: false

    /**
     * Determines if the login screen should be presented initially.
     */
    val presentLoginScreenInitially: Boolean
        get() = configurationData?.find("presentLoginScreenInitially") ?: false

    /**
     * Returns the list of domains that may hold article links, or null if none are configured.
     * A single string value is returned as a one-element list.
     */
    val potentialArticleLinkDomains: List<String>?
        get() = configurationData?.valueAt("potentialArticleLinkDomains")?.let {
            // Try to cast as a list and assume it's a list...
            it.cast<List<String>>(true) ?: it.cast<String>(true)?.let {
                // The list form is tried first, and a lone string becomes a one-element list: "x"
                // gives ["x"]. If both casts give null, the property is null.
                listOf(it) // ...If not, assume it's a single string.
            }
        }

    /**
     * Determines the type of in-app browser to use for plugins, or null if not configured.
     */
    val defaultPluginBrowserType: String?
        get() = configurationData?.valueAt("defaultPluginBrowserType")?.cast<String>(true)

    /**
     * Determines the default type of in-app browser, or null if not configured.
     */
    val defaultBrowserType: String?
        get() = configurationData?.valueAt("defaultBrowserType")?.cast<String>(true)

    /**
     * Determines if the schedule feature is enabled
     */
    val enableSchedule: Boolean
        get() = configurationData?.find("enableSchedule") ?: true

    /**
     * Determines if the taxonomy feature is enabled
     */
    val enableTaxonomy: Boolean
        get() = configurationData?.find("enableTaxonomy") ?: true

    /**
     * Determines if the widgets feature is enabled
     */
    val enableWidgets: Boolean
        get() = configurationData?.find("enableWidgets") ?: false

    /**
     * Determines if the in-app alerts feature is enabled
     */
    val enableInAppAlerts: Boolean
        get() = configurationData?.find("enableInAppAlerts") ?: false

    /**
     * The language code the app is forced to use, or null if none is forced.
     */
    val forcedLanguage: String?
        get() = configurationData?.valueAt("forcedLanguage")?.cast(true)

    /**
     * Determines what languages the app is allowed to run in, or null if not configured.
     * A single string value is returned as a one-element list.
     */
    val allowedLanguages: List<String>?
        get() = configurationData?.valueAt("allowedLanguages")?.let {
            // Try to cast as a list and assume it's a list...
            it.cast<List<String>>(true) ?: it.cast<String>(true)?.let {
                // This uses the same fallback as potentialArticleLinkDomains, so a single code
                // such as "en" becomes ["en"]. A value that fits neither cast gives null.
                listOf(it) // ...If not, assume it's a single string.
            }
        }

    /**
     * The name format for user profiles, or null if not configured.
     */
    val profileDisplayNameFormat: String?
        get() = configurationData?.valueAt("profileDisplayNameFormat")?.cast(true)

    /**
     * How long before the current time an event is still considered relevant.  The configured
     * value is in minutes; it is returned in milliseconds.
     */
    val eventRelevanceBefore: Long
        get() = (configurationData?.valueAt("eventRelevanceBefore")?.cast<Double>()
            ?.toLong() ?: 0L) * 60 * 1000

    /**
     * How long after the current time an event is still considered relevant.  The configured
     * value is in minutes; it is returned in milliseconds.
     */
    val eventRelevanceAfter: Long
        get() = (configurationData?.valueAt("eventRelevanceAfter")?.cast<Double>()
            ?.toLong() ?: 0L) * 60 * 1000
}
