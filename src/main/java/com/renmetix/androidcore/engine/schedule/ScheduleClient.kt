package com.renmetix.androidcore.engine.schedule

import android.content.Context
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.getAppComponents

/** Handles the retrieval of the schedule as a stream of data.
 *
 * @param appPreferencesRepository A repository with application preferences stored.
 * @param platformServices SDK base services like a URL web interface environment.
 * @param cache Schedule is a server stream; this is the cache for it.
 * @param repository Store the schedule to a repository.
 */
class ScheduleClient(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices,
    private val cache: ScheduleCache,
    private val repository: ScheduleRepository
) {

    private val serviceCache = PlatformServiceCache(platformServices)

    /**
     * Resolved on each access, so a changed base URL applies on the next refresh. It throws if no
     * base URL is configured.
     */
    private val service: ScheduleService
        get() = serviceCache.get(appPreferencesRepository.magazineConfiguration.baseUrl!!, ScheduleService::class.java)

    /**
     * Refresh the schedule, clearing the in memory repository cache if anything has changed.
     */
    suspend fun refresh() {
        // Read before fetching, so the comparison is against what is on disk.
        val oldJson = cache.read()
        val newJson = rethrow {
            service.get()
        }

        // A null old copy, from a missing or unreadable file, never matches, so the first fetch is
        // always stored. An identical response skips both the write and the cache reset.
        if (newJson.md5() != oldJson?.md5()) {
            cache.store(newJson)
            // Must follow store: the repository reloads from disk, so clearing first could reload
            // the old schedule.
            repository.clearCache()
        }
    }

    companion object {
        /** Instantiate the schedule client as a refresh object.
         * @param appContext The Android app context that the client operates within.
         * @param platformServices SDK base services like a URL web interface environment.
         */
        fun create(
            appContext: Context,
            platformServices: PlatformServices,
            scheduleRepository: ScheduleRepository
        ): ScheduleClient {
            return ScheduleClient(
                getAppComponents(appContext).appPreferencesRepository,
                platformServices,
                ScheduleCache.create(appContext),
                scheduleRepository
            )
        }
    }
}
