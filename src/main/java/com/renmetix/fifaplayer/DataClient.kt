/*
 * Fetches player data, match data and sharing images from a remote service as raw JSON strings and
 * keeps the player and match payloads in file caches. The service is looked up again on every
 * access through the service cache, using the configured player URL. refresh and getMatch store a
 * download and clear the repository cache only when its MD5 differs from the cached copy's.
 * getMatch gives the caller the cached match at once, then the network result. Failures are logged
 * and never rethrown.
 */
package com.renmetix.fifaplayer

import android.content.Context
import com.renmetix.androidcore.engine.PlatformParams
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.getAppComponents
import com.renmetix.fifaplayer.json.images.FPSharableImageResponse
import com.renmetix.fifaplayer.json.images.FPSharableImageResponseJsonAdapter
import com.renmetix.fifaplayer.json.match.MatchResponse
import com.renmetix.fifaplayer.json.match.MatchResponseJsonAdapter
import com.renmetix.fifaplayer.repository.FdpRepository
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import timber.log.Timber

class DataClient(
    platformServices: PlatformServices,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val fdpCache: FdpCache,
    val repository: FdpRepository,
    private val platformParams: PlatformParams,
    val moshi: Moshi
) {
    private val serviceCache = PlatformServiceCache(platformServices)

    /**
     * A null player URL makes the !! throw; since each use is inside a try, that is only logged.
     */
    private val dataService: DataService
        get() = serviceCache.get(
            appPreferencesRepository.getMagazineConfiguration().fifaPlayerUrl!!,
            DataService::class.java
        )

    suspend fun refresh() {
        // Read before the download so the comparison is against the old content; with no cache the
        // right side is null, so any download is stored.
        val cachedJson = fdpCache.read()
        try {
            val requestBody = platformParams.createJsonRequestBody()
            val json = dataService.getData(requestBody)
            // Trailing whitespace is trimmed on both sides, so a cached "{...}\n" and a new
            // "{...}" count as equal and nothing is rewritten.
            if (md5(json.trimEnd()) != cachedJson?.trimEnd()?.let { md5(it) }) {
                fdpCache.store(json)
                repository.clearCache()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Returns null when there is no cached file or it fails to parse.
     */
    private fun getLocalMatch(matchCache: FdpCache): MatchResponse? {
        return matchCache.read()?.let {
            try {
                MatchResponseJsonAdapter(moshi).fromJson(it)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }

    fun getMatch(
        context: Context,
        registrationKey: String,
        scope: CoroutineScope,
        matchResponse: (MatchResponse?) -> Unit
    ) {
        // Each registration key gets its own cache file named after it.
        val matchCache = fdpCache.createMatchCache(context, registrationKey)
        val cachedJson = matchCache.read()
        // The cached match, if any, is delivered first, so the callback can run twice: once here
        // on the caller's thread, once from the coroutine.
        val localMatch = getLocalMatch(matchCache)
        localMatch?.let {
            matchResponse(it)
        }
        // The callbacks below run on an IO thread, not the caller's.
        scope.launch(scope.coroutineContext + Dispatchers.IO) {
            try {
                val json = dataService.getMatch(registrationKey)
                // An unchanged payload triggers no second callback; the caller keeps the cached
                // match.
                if (md5(json.trimEnd()) != cachedJson?.trimEnd()?.let { md5(it) }
                ) {
                    matchCache.store(json)
                    repository.clearCache()
                    matchResponse(MatchResponseJsonAdapter(moshi).fromJson(json))
                }
            } catch (e: Exception) {
                Timber.e(e)
                // On any failure, including a parse error after storing, the cached match
                // (possibly null) is sent again.
                matchResponse(localMatch)
            }
        }
    }

    /**
     * Returns null on any network or parse failure; nothing is cached.
     */
    suspend fun getPlayerSharedImages(registrationKey: String): FPSharableImageResponse? {
        try {
            val json = dataService.getPlayerSharingImages(registrationKey)
            return FPSharableImageResponseJsonAdapter(moshi).fromJson(json)
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    companion object {
        fun create(
            platformServices: PlatformServices,
            appPreferencesRepository: AppPreferencesRepository,
            context: Context,
            moshi: Moshi,
        ): DataClient {
            return DataClient(
                platformServices,
                appPreferencesRepository = appPreferencesRepository,
                fdpCache = FdpCache.create(context),
                repository = FdpRepository.create(context),
                platformParams = context.getAppComponents().platformParams,
                moshi = moshi,
            )
        }
    }
}
