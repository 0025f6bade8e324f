/*
 * Fetches the user profile from the platform service and hands it to the repository. The service
 * is resolved on each access from the configured base URL through a cache. refresh leaves the
 * stored user unchanged when the body cannot be turned into raw JSON.
 */
package com.renmetix.androidcore.engine.user

import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.json.toRawJson

class UserProfileClient(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices,
    private val repository: UserProfileRepository
) {

    private val serviceCache = PlatformServiceCache(platformServices)

    private val service: UserProfileService
        get() {
            // This throws if the magazine configuration has no base URL.
            return serviceCache.get(appPreferencesRepository.magazineConfiguration.baseUrl!!, UserProfileService::class.java)
        }


    suspend fun refresh() {
        repository.setUser(service.getUserProfile().toRawJson()?.let { User(it) } ?: return)
    }
}
