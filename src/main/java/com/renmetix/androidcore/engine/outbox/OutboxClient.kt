/*
 * Fetches outbox content from the server and stores it in OutboxCache only when it differs from
 * the cached copy. refresh sends device details as a JSON string in one query parameter, then
 * compares the MD5 digests of the reply and the cached content. A null reply leaves the cache
 * untouched. The service is obtained for the configured base URL on each call, so a changed base
 * URL is used on the next refresh.
 */
package com.renmetix.androidcore.engine.outbox

import android.content.Context
import android.os.Build
import com.renmetix.androidcore.engine.PlatformParams
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.json.RawJson
import com.renmetix.androidcore.json.toJsonString

class OutboxClient(
  private val appPreferencesRepository: AppPreferencesRepository,
  private val platformServices: PlatformServices,
  private val cache: OutboxCache,
  private val platformParams: PlatformParams
) {

  private val serviceCache = PlatformServiceCache(platformServices)
  private fun getService(): OutboxService {
    val magazineConfiguration = appPreferencesRepository.magazineConfiguration
    // The base URL must be set: the !! throws NullPointerException when the magazine configuration
    // has none.
    return serviceCache.get(magazineConfiguration.baseUrl!!, OutboxService::class.java)
  }

  suspend fun refresh() {
    val info = mapOf(
        "app_version" to "2.1.5",
        "device" to if (platformParams.deviceIsTablet) "android-tablet" else "android-phone",
        "idi" to platformParams.deviceId,
        "device_version" to Build.VERSION.RELEASE
    ) as RawJson
    val body = info.toJsonString()!!
    val result = getService().get(body)

    result?.let {
      val cachedContent = cache.read()
      // With nothing cached the right side is null, so the reply is stored.
      val hasChanged: Boolean = (it.md5()) != cachedContent?.md5()

      if (hasChanged) {
        cache.store(it)
      }
    }
  }

  companion object {

    fun create(
      appContext: Context,
      platformServices: PlatformServices,
      outboxCache: OutboxCache,
    ): OutboxClient {

      return OutboxClient(
          appPreferencesRepository = appContext.getAppComponents().appPreferencesRepository,
          platformServices = platformServices,
          cache = outboxCache,
          platformParams = appContext.getAppComponents().platformParams
      )
    }
  }
}
