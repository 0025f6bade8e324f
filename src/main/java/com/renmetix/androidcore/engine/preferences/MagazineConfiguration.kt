package com.renmetix.androidcore.engine.preferences

import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.engine.PlatformConfiguration
import com.renmetix.androidcore.json.toRawJson
import com.renmetix.androidcore.json.valueAt

private val platforms by lazy { BuildConfig.PLATFORMS.toRawJson() }

/**
 * The platform and magazine the app talks to. The token response names the platform, magazine, API
 * key and login URL; the platform's URLs are read from BuildConfig.PLATFORMS on each use.
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class MagazineConfiguration(
    val platform: String = BuildConfig.DEFAULT_PLATFORM,
    val magazineId: String? = null,
    val apiKey: String? = null,
    val login: String? = null
) {
    private val platformConfiguration get() = PlatformConfiguration.createFromType(platform)

    val baseUrl: String? get() = platformConfiguration?.baseUrl
    val proxyUrl: String? get() = platformConfiguration?.proxyUrl
    val socialUrl: String? get() = platformConfiguration?.socialUrl
    val socketUrl: String? get() = platformConfiguration?.socketUrl
    val fifaPlayerUrl: String? get() = url("fifaPlayer")
    val discoveryUrl: String get() = url("discovery") ?: ""
    val loginUrl: String get() = login ?: url("login") ?: "${discoveryUrl}login"

    private fun url(key: String) = platforms?.valueAt(platform)?.cast<Map<String, Any?>>()
        ?.valueAt(key)?.cast<String>()
}
