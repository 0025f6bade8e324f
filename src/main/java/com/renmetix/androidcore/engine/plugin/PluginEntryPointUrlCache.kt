/*
 * Persists a map from plugin identifier to entry-point URL as one JSON string in a preferences
 * store. Every read parses that string afresh, and every write serialises the whole map back, so
 * each cache call is a full read-modify-write with no in-memory copy.
 */
package com.renmetix.androidcore.engine.plugin

import com.renmetix.androidcore.engine.preferences.PreferencesStore
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.toJsonString
import com.squareup.moshi.JsonAdapter

class PluginEntryPointUrlCache(private val preferencesStore: PreferencesStore) {
    private val jsonAdapter: JsonAdapter<Map<String, Any?>> by lazy {
        moshiSingleton.adapter(rawJsonType)
    }

    /**
     * The getter never yields null, because a missing or non-map value reads as an empty map, so
     * the nullable calls below always go through; setting null stores a null string under the key.
     */
    private var cachedMap: Map<String, String>?
        get() {
            val json = preferencesStore.getString(preferenceKey, null)
            return if (json != null) {
                jsonAdapter.fromJson(json) as? Map<String, String> ?: emptyMap()
            } else {
                emptyMap()
            }
        }
        set(params){
            val json = params?.toJsonString()
            preferencesStore.edit().putString(preferenceKey,json).apply()
        }

    fun cachePluginEntryPointURL(
        plugin: Plugin,
        entryPointUrl: String
    ) {
        // Example: with {"a":"u1"} stored, caching "u2" for plugin "b" writes back
        // {"a":"u1","b":"u2"}; an existing identifier is overwritten.
        val newMap = cachedMap?.toMutableMap()
        newMap?.put(plugin.uniqueIdentifier, entryPointUrl)
        cachedMap = newMap
    }
    fun gerCachePluginEntryPointURL(
        plugin: Plugin
    ) = cachedMap?.get(plugin.uniqueIdentifier)

    fun clear() {
        cachedMap = null
    }

    companion object {
        const val preferenceKey = "pluginEntryPointUrl"
    }
}
