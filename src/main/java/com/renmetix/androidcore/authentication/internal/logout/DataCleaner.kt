/*
 * Wipes local user data in two phases. First, on the calling thread, it clears the WebView cache
 * and history. Then, on an IO coroutine, it clears the profile, push token, preferences,
 * read-article records, plugin URL cache, database tables, cache directory, scheduled work, local
 * notifications and cookies. clearData returns before the background phase ends, so callers cannot
 * assume the data is gone when it returns.
 */
package com.renmetix.androidcore.authentication.internal.logout

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.room.withTransaction
import androidx.work.WorkManager
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.notifications.fcm.FCMTokenRepository
import com.renmetix.androidcore.engine.notifications.local.LocalNotificationsManager
import com.renmetix.androidcore.engine.plugin.PluginEntryPointUrlCache
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.preferences.ReadArticlesStore
import com.renmetix.androidcore.engine.user.UserProfileRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DataCleaner internal constructor(
  private val applicationContext: Context,
  private val database: CoreDatabase,
  private val cacheDir: File,
  private val userProfileRepository: UserProfileRepository,
  private val pushNotificationsTokenRepository: FCMTokenRepository,
  private val appPreferencesRepository: AppPreferencesRepository,
  private val pluginUrlsCache: PluginEntryPointUrlCache,
  private val readArticlesStore: ReadArticlesStore,
) {

  fun clearData() {
    // A temporary WebView is created only to reach the shared cache and history, then destroyed.
    // clearCache(true) also removes files cached on disk.
    val webView = WebView(applicationContext)
    webView.clearCache(true)
    webView.clearHistory()
    webView.destroy()
    // GlobalScope ties this work to no lifecycle, so it keeps running after the caller goes away.
    // The steps run in order, and an exception in one skips all the later ones.
    GlobalScope.launch(Dispatchers.IO) {
      userProfileRepository.setUser(null)
      pushNotificationsTokenRepository.clearToken()
      appPreferencesRepository.clearPreferences()
      readArticlesStore.clear()
      pluginUrlsCache.clear()
      database.withTransaction { database.clearAllTables() }
      cacheDir.deleteRecursively()
      // deleteRecursively also removes the directory itself, so it is recreated empty for later
      // cache writes.
      cacheDir.mkdir()
      WorkManager.getInstance(applicationContext).cancelAllWork()
      LocalNotificationsManager(applicationContext).cancelAllNotifications()
      // Cookies are removed without a completion callback; the flush that follows writes the
      // cleared store to disk.
      CookieManager.getInstance().removeAllCookies(null)
      CookieManager.getInstance().flush()
    }
  }
}
