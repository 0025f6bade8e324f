/*
 * Loads a JSON description of a plugin from the URL the plugin builds with createUrl(true), and
 * reads its "entrypointUrl" string. If that string is present, it is stored in the platform's
 * plugin entry point cache and opened through navigation.openPreferredBrowser. Any failure other
 * than cancellation falls back to the entry point cached by an earlier successful load. Whatever
 * the outcome, showPluginResult is called on the main dispatcher at the end.
 */
package com.renmetix.androidcore.content

import android.net.Uri
import android.util.Log
import android.view.View
import com.renmetix.androidcore.engine.loadJson
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

internal class OpenPluginJob(
    private val plugin: Plugin,
    private val navigation: ContentNavigation,
    private val view: View?,
) {
    suspend operator fun invoke() {
        try {
            val url: HttpUrl = plugin.createUrl(true)
            val platform = navigation.rootContext.platform
            val jsonResponse: Any? = platform.platformServices.loadJson(url)
            // A response that is not a map makes this cast throw, which leads to the cached
            // fallback below; a null response only leaves nothing to open.
            val jsonDictionary = jsonResponse as Map<String, Any?>?
            val entryPointText = jsonDictionary?.valueAt("entrypointUrl")?.cast<String>(logError = false)
            if (entryPointText != null) {
                val entryPointUri = Uri.parse(entryPointText)
                if (entryPointUri != null) {
                    // Caching before opening lets a later failed load of this plugin still reach
                    // the same entry point through the fallback path.
                    platform.pluginEntryPointUrlCache.cachePluginEntryPointURL(plugin, entryPointText)
                    navigation.openPreferredBrowser(
                        url = entryPointUri,
                        preferredBrowserType = plugin.browserType,
                        view = view,
                        pluginEntryPointUrl = plugin.url.toString()
                    )
                }
            }
        }
        catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not handled as a load failure and does
            // not open the cached entry point.
            throw e
        }
        catch (t: Throwable) {
            Log.e("ContentNavigation", "load pluginUrl failed", t)
            Log.w("ContentNavigation", "falling back to cache")
            val platform = navigation.rootContext.platform
            val entryPointText = platform.pluginEntryPointUrlCache.gerCachePluginEntryPointURL(plugin)
            if (entryPointText != null) {
                val entryPointUri = Uri.parse(entryPointText)
                if (entryPointUri != null) {
                    navigation.openPreferredBrowser(
                        url = entryPointUri,
                        preferredBrowserType = plugin.browserType,
                        view = view,
                        pluginEntryPointUrl = plugin.url.toString()
                    )
                }
            }
        }
        finally {
            // Switch to Main dispatcher to update UI
            withContext(NonCancellable + Dispatchers.Main) {
                // NonCancellable lets this step run even after cancellation, so showPluginResult
                // is reached on success, fallback and cancellation alike.
                navigation.showPluginResult()
            }
        }
    }
}
