package com.renmetix.androidcore.engine.schedule

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.json.toRawJson

/**
 * Maintains and uses a schedule cache.
 *
 * Provides access to the schedule and also allows the schedule to be refreshed.
 */
class ScheduleRepository(private val diskCache: ScheduleCache) {

    /**
     * Null means not loaded. It stays null after a missing or unparsable file, so every get()
     * retries the disk.
     */
    private var memoryCache: Map<String, Any>? = null

    private val _liveDataJson = MutableLiveData<Map<String, Any>>()
    val liveDataJson: LiveData<Map<String, Any>>
        get() = _liveDataJson

    fun get(): Map<String, Any>? {
        memoryCache?.let {
            return it
        }
        return runCatching {
            val json = diskCache.read()
            val parsedJson = json?.toRawJson()
            memoryCache = parsedJson
            // Observers are notified only on a disk load, not on memory-cache hits.
            assign(_liveDataJson, parsedJson)
            parsedJson
        }.getOrElse {
            Log.w("ScheduleRepository", "Error caught", it)
            null
        }
    }

    fun clearCache() {
        memoryCache = null
        // Reloads at once, so that observers, now or later (a feed whose view comes back), get the
        // new schedule.
        get()
    }

    fun triggerScheduleChanged() {
        // Re-emit the current value so observers re-render.
        assign(_liveDataJson, _liveDataJson.value)
    }

    companion object {
        /**
         * Static constructor for the schedule repository.
         * @param application the Android application.
         */
        fun create(application: Application): ScheduleRepository {
            return ScheduleRepository(ScheduleCache.create(application))
        }
    }
}
