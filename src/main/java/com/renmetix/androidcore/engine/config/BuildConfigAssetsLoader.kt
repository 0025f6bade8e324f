/*
 * Reads four fixed JSON files from the app's assets and parses each one into a string-keyed map
 * with a shared Moshi adapter. The four maps are bundled, in a fixed order, into
 * `BuildConfigAssets`. `load` does the same work as `loadImmediate`, but on the IO dispatcher,
 * while `loadImmediate` runs on the caller's thread. A missing asset or malformed JSON surfaces as
 * an exception from either entry point.
 */
package com.renmetix.androidcore.engine.config

import android.app.Application
import android.content.res.AssetManager

import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.squareup.moshi.JsonAdapter

import java.io.InputStreamReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads configuration data packaged as JSON assets.
 */
class BuildConfigAssetsLoader(private val assets: AssetManager) {
    /**
     * The adapter is built once per loader and reused for every asset.
     */
    private val rawJsonAdapter: JsonAdapter<Map<String, Any?>> = moshiSingleton.adapter<Map<String, Any?>>(rawJsonType)

    companion object Factory {
        /**
         * Create a [BuildConfigAssetsLoader] for a specified [Application].
         */
        fun create(application: Application): BuildConfigAssetsLoader {
            return BuildConfigAssetsLoader(application.assets)
        }
    }

    /**
     * Load the build config assets on the IO dispatcher and return the parsed [BuildConfigAssets].
     */
    suspend fun load(): BuildConfigAssets {
        return withContext(Dispatchers.IO) {
            BuildConfigAssets(
                loadJsonAsset("core_remote.json"),
                loadJsonAsset("core_selectors.json"),
                loadJsonAsset("core_i18n.json"),
                loadJsonAsset("project_i18n.json")
            )
        }
    }

    /**
     * Load the build config assets from assets immediately.
     */
    fun loadImmediate(): BuildConfigAssets {
        return BuildConfigAssets(
            loadJsonAsset("core_remote.json"),
            loadJsonAsset("core_selectors.json"),
            loadJsonAsset("core_i18n.json"),
            loadJsonAsset("project_i18n.json")
        )
    }

    private fun loadJsonAsset(assetName: String): Map<String, Any?> {
        // `use` closes the asset stream even if reading throws.
        val jsonString = assets.open(assetName).use { inputStream ->
            InputStreamReader(inputStream, Charsets.UTF_8).readText()
        }
        // `!!` throws if the asset's JSON is the literal `null`.
        return rawJsonAdapter.fromJson(jsonString)!!
    }
}
