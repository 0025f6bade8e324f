/*
 * Describes an external plugin entry and builds the URL used to open it. A plugin is made in one
 * of two ways: from a direct URL with optional overrides, or by looking up a plugin id and entry
 * point in the remote configuration. Both ways settle the browser type by the same order of
 * precedence and derive a stable identifier by passing a comma-joined key to md5. Both URL
 * builders append the redirect flag and the app scheme to the stored URL; the platform variant
 * also passes the result through the injector.
 */
package com.renmetix.androidcore.engine.plugin

import android.util.Log
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.engine.PlatformParamsInjector
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.json.valueAt
import okhttp3.HttpUrl

/**
 * Raw data describing an external plugin feature.
 */
data class Plugin(
    val uniqueIdentifier: String,
    val url: HttpUrl,
    val columnSpan: Int,
    val preferAsPopup: Boolean,
    val heightRatio: Float?,
    val maxHeightRatio: Float?,
    val browserType: BrowserType,
    val useCustomUserAgent: Boolean = true,
    val allowTokenRefresh: Boolean = false
) {
    /**
     * Builds the plugin URL (or [urlOverride], if given) with the redirect flag
     * and the app scheme, then lets [paramsInjector] add the platform parameters.
     */
    fun createPlatformRequestUrl(
        forPopup: Boolean,
        paramsInjector: PlatformParamsInjector,
        urlOverride: HttpUrl? = null
    ): HttpUrl =
        (urlOverride ?: url)
            .newBuilder()
            .apply {
                // The flag is the inverse of forPopup, so a non-popup request gets redirect=true.
                addQueryParameter("redirect", (!forPopup).toString())
                // If no app scheme is configured the value is null, and OkHttp then adds the
                // parameter name without a value.
                addQueryParameter("app_scheme", BuildConfig.APP_SCHEMES.firstOrNull())
            }
            .build()
            .let(paramsInjector::inject)

    /**
     * Builds the plugin URL with the redirect flag and the app scheme.
     */
    fun createUrl(forPopup: Boolean) =
        url
            .newBuilder()
            .apply {
                // addQueryParameter appends, so a parameter of the same name already in the stored
                // URL is kept alongside the new one.
                addQueryParameter("redirect", (!forPopup).toString())
                addQueryParameter("app_scheme", BuildConfig.APP_SCHEMES.firstOrNull())
            }
            .build()

    /**
     * Each factory returns null rather than throwing when required data is absent.
     */
    companion object Factory {

        /**
         * Looks up the plugin entry point in the remote configuration;
         * returns null if the plugin, the entry point or its URL is missing.
         */
        fun findById(
            pluginId: String,
            entryPointId: String,
            remoteConfig: RemoteConfig,
            forcedBrowserType: BrowserType?
        ): Plugin? {
            // A missing plugins map and an unknown id both end here.
            val plugin = remoteConfig.plugins?.get(pluginId)
            if (plugin == null) {
                Log.w("Plugins", "Plugin with id '$pluginId' not found...")
                return null
            }

            // The entry point must be a map nested under entryPoints.
            val entryPoint = plugin.valueAt("entryPoints.$entryPointId")
                .cast<Map<String, Any?>>(true)
            if (entryPoint == null) {
                Log.w(
                    "Plugins",
                    "Plugin entry point with id '$entryPointId' not found..., pluginData: $plugin"
                )
                return null
            }

            // Precedence is the forced type, then the entry point's code, then the configured
            // default, then EMBEDDED. An unknown code such as "chrome" falls through to the next
            // source, because fromCode returns null.
            val browserType =
                forcedBrowserType ?: entryPoint.valueAt("browserType")
                    .cast<String>(true)
                    ?.let { BrowserType.fromCode(it) }
                    ?: remoteConfig.general.defaultPluginBrowserType
                        ?.let { BrowserType.fromCode(it) }
                    ?: BrowserType.EMBEDDED
            // A string that does not parse as an HTTP URL is treated the same as a missing one.
            val url = entryPoint.valueAt("url").cast<String>(true)?.toHttpUrlOrNull()
            if (url == null) {
                Log.w("Plugins", "link not found for entry point with id '$entryPointId'...")
                return null
            }

            // The identifier comes from "pluginId,entryPointId", so the same pair always maps to
            // the same identifier. "span" wins over "columnSpan". allowTokenRefresh is read from
            // the plugin itself rather than from the entry point.
            return Plugin(
                uniqueIdentifier = md5(listOf(pluginId, entryPointId).joinToString(",")),
                url = url,
                columnSpan = entryPoint.valueAt("span").parseInt()
                    ?: entryPoint.valueAt("columnSpan").parseInt()
                    ?: 1,
                preferAsPopup = entryPoint.valueAt("popup")
                    .cast<Boolean>(true) ?: false,
                heightRatio = entryPoint.valueAt("heightRatio").parseFloat(),
                maxHeightRatio = entryPoint.valueAt("maxHeightRatio").parseFloat(),
                browserType = browserType,
                useCustomUserAgent = entryPoint.valueAt("useCustomUserAgent")
                    .cast<Boolean>(true) ?: true,
                allowTokenRefresh = plugin.valueAt("allowTokenRefresh")
                    .cast<Boolean>(true) ?: false

            )
        }

        /**
         * We either a) expect a direct entryPoint payload containing
         * the entry point's URL and other parameters,
         * or b) we try to look for the plugin by pluginId + entryPointId.
         */
        fun create(
            data: Map<String, Any?>,
            remoteConfig: RemoteConfig,
            browserType: BrowserType? = null
        ): Plugin? {
            // A direct URL takes precedence over id lookup, and the whole payload is passed along
            // so its fields can override the defaults.
            val directUrl = data.valueAt("url").cast<String>(false)?.toHttpUrlOrNull()
            if (directUrl != null) {
                return create(directUrl, remoteConfig, browserType = browserType, data = data)
            }

            // Both id and entryPoint are required; if either is missing, the result is null
            // without a log message.
            val pluginId =
                data.valueAt("id").cast<String>(true) ?: return null
            val entryPointId =
                data.valueAt("entryPoint").cast<String>(true) ?: return null
            return findById(
                pluginId = pluginId,
                entryPointId = entryPointId,
                remoteConfig = remoteConfig,
                forcedBrowserType = browserType
            )
        }

        // The URL path has its own defaults: popup true, height ratio 2.0, no max ratio, and token
        // refresh off. It reads "preferAsPopup" instead of "popup", and only "columnSpan". When
        // data is null, every default applies.
        fun create(
            url: HttpUrl,
            remoteConfig: RemoteConfig,
            browserType: BrowserType? = null,
            data: Map<String, Any?>? = null
        ) = Plugin(
            uniqueIdentifier = md5(listOf("url", "$url").joinToString(",")),
            url = url,
            columnSpan = data
                ?.valueAt("columnSpan")
                ?.parseInt() ?: 1,
            preferAsPopup = data
                ?.valueAt("preferAsPopup")
                ?.cast<Boolean>(false) ?: true,
            heightRatio = data
                ?.valueAt("heightRatio")
                ?.cast<Float>(false) ?: 2.0f,
            maxHeightRatio = null,
            browserType = browserType
                ?: data
                ?.valueAt("browserType")
                ?.cast<String>(false)
                ?.let { BrowserType.fromCode(it) }
                ?: remoteConfig.general.defaultPluginBrowserType
                    ?.let { BrowserType.fromCode(it) }
                ?: BrowserType.EMBEDDED
        )
    }
}
