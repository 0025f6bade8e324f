/*
 * Fetches suggested tags over Retrofit, keeps the raw JSON text in SuggestedTagsCache, and parses
 * cached text into tag strings. refresh writes to the cache only when the md5 of the fetched text
 * differs from that of the cached text. getSuggestedTags reads only from the cache, so it returns
 * null when nothing is cached.
 */
package com.renmetix.androidcore.engine.reporter.tags

import android.content.Context
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.valueAt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

class SuggestedTagsClient(
    private val appPreferencesRepository: AppPreferencesRepository,
    platformServices: PlatformServices,
    private val cache: SuggestedTagsCache) {

  private val serviceCache = PlatformServiceCache(platformServices)
  private val entriesJsonAdapter: JsonAdapter<List<Map<String, Any?>>> = moshiSingleton.adapter(Types.newParameterizedType(List::class.java, Map::class.java))

  /**
   * Resolved on each access from the current base URL through serviceCache; a null baseUrl throws
   * at the !!.
   */
  private val service: SuggestedTagsService
    get() {
      return serviceCache.get(
        appPreferencesRepository.magazineConfiguration.baseUrl!!,
        SuggestedTagsService::class.java)
    }

  suspend fun refresh() {
    service.get()?.let {
      val currentMd5 = cache.read()?.md5()
      // Comparing hashes skips rewriting the encrypted file when the server returns identical
      // text.
      if (it.md5() != currentMd5) {
        cache.store(it)
      }
    }
  }

  fun getSuggestedTags(): List<String>? {
    return cache.read()?.let {
      // The cached text must be a JSON array of objects; entries whose "tag" does not yield a
      // String are dropped.
      entriesJsonAdapter.fromJson(it)?.mapNotNull {
        it.valueAt("tag").cast(String::class.java, true)
      }
    }
  }

  fun deleteCache() {
    cache.delete()
  }

  companion object {
    /**
     * Wires the preferences repository from the app components and the shared cache file.
     */
    fun create(appContext: Context, platformServices: PlatformServices): SuggestedTagsClient {
      return SuggestedTagsClient(
        appContext.appComponents.appPreferencesRepository,
        platformServices,
        SuggestedTagsCache.create(appContext))
    }
  }
}
