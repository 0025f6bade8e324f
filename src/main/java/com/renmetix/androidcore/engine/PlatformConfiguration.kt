/*
 * Holds one platform's URLs, read from the PLATFORMS JSON compiled into BuildConfig and looked up
 * by platform type.
 */
package com.renmetix.androidcore.engine

import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.json.toRawJson
import com.renmetix.androidcore.json.valueAt

data class PlatformConfiguration(
    val baseUrl: String,
    val proxyUrl: String,
    val socialUrl: String,
    val socketUrl: String?
) {

    companion object {

        /**
         * Returns null when PLATFORMS is absent, the type has no entry or is not a map, or base,
         * proxy or social cannot be cast to String; socket alone may stay null.
         */
        fun createFromType(type: String): PlatformConfiguration? =
            BuildConfig.PLATFORMS?.toRawJson()?.let { json ->
                json.valueAt(type)?.cast(Map::class.java, true)?.let { platform ->
                    val baseUrl = platform.valueAt("base").cast(String::class.java, true) ?: return null
                    val proxyUrl = platform.valueAt("proxy").cast(String::class.java, true) ?: return null
                    val socialUrl = platform.valueAt("social").cast(String::class.java, true) ?: return null
                    val socketUrl = platform.valueAt("socket").cast(String::class.java, true)
                    PlatformConfiguration(baseUrl, proxyUrl, socialUrl, socketUrl)
                }
            }
    }
}
