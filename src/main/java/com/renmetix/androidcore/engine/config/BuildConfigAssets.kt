/*
 * Holds the four parsed JSON configuration maps loaded from packaged assets.
 */
package com.renmetix.androidcore.engine.config

class BuildConfigAssets(
    val defaultRemoteConfig: Map<String, Any?>,
    val defaultSelectors: Map<String, Any?>,
    val defaultI18nData: Map<String, Any?>,
    val projectI18nData: Map<String, Any?>
)
