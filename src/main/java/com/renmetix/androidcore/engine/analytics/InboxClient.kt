/*
 * Sends inbox updates through a service taken from a cache by the configured base URL, and runs
 * the call on the IO dispatcher.
 */
package com.renmetix.androidcore.engine.analytics

import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InboxClient(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices
) {
    private val serviceCache = PlatformServiceCache(platformServices)
    /**
     * The base URL is read on each access, and a null base URL throws NullPointerException.
     */
    private val service: InboxService
        get() = serviceCache.get(
            appPreferencesRepository.magazineConfiguration.baseUrl!!,
            InboxService::class.java
        )

    suspend fun submit(update: InboxUpdate) =
        withContext(Dispatchers.IO) {
            service.submit(update)
        }
}
