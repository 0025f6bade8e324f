/*
 * Parsed form of one tab entry, with helpers that resolve its icon and read selector ids from its
 * parameters.
 */
package com.renmetix.androidcore.content.tabs

import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.json.valueAt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabJson(
    val title: String?,
    val type: TabType,
    val icon: String?,
    val selectedIcon: String?,
    val iconSize: Int?,
    val params: Map<String, Any>?
) {
    /**
     * The remote-config image for the icon name is tried first, and then the name is treated as an
     * icon code. A null icon gives null.
     */
    fun resolveIcon(remoteConfig: RemoteConfig, darkThemeEnabled: Boolean): LocalImageResource? {
        return icon?.let {
            remoteConfig.imageResourceFor(
                it, darkThemeEnabled
            ) ?: Icon.fromCode(icon)?.imageResource
        }
    }

    /**
     * This is null when params is null or has no "parent" value.
     */
    val parentSelectorId: String?
        get() {
            return params?.valueAt("parent")?.cast()
        }

    val articleSelectorId: String?
        get() {
            return params?.valueAt("article")?.cast()
        }
}
