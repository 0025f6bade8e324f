package com.renmetix.androidcore.engine.plugin

/**
 * Parameters used to open a plugin inline.
 */
data class InlinePluginParams(
    val url: String,
    val accessToken: String? = null,
    val useCustomUserAgent: Boolean = false,
    val container: PluginContainerType? = null,
    val sendUdid: Boolean = false,
    val udid: String? = null,
    val refreshOnFocus: Boolean = false,
    val forceReload: Boolean = false
)
