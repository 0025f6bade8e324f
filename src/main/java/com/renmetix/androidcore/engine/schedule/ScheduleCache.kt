package com.renmetix.androidcore.engine.schedule

import android.content.Context
import android.util.Log
import java.io.File

/**
 * Interface for storing the schedule stream, which is a string of Json.
 *
 */
class ScheduleCache(private val file: File) {

    /**
     * Store the schedule stream.
     * @param json The schedule string, usually in Json format, that is the schedule stream.
     */
    fun store(json: String) {
        // Replaces the whole file as UTF-8 text. Unlike read, errors reach the caller.
        file.writeText(json)
    }

    /**
     * Read back the schedule stream.
     * @returns `json` a string that is the schedule stream in Json format.
     */
    fun read(): String? {
        // A failed read is logged and returned as null, the same as a missing file, so callers
        // cannot tell the two apart.
        return runCatching {
            when {
                file.exists() -> file.readText()
                else -> null
            }
        }.onFailure {
            Log.w("ScheduleCache", "Failed to load cached schedule", it)
        }.getOrNull()
    }

    companion object {
        /**
         * Creates a schedule cache.
         * @param appContext resolves the file system's cache directory.
         */
        fun create(appContext: Context): ScheduleCache {
            // The system may clear cacheDir at any time, which makes read return null.
            return ScheduleCache(File(appContext.cacheDir, "schedule.json"))
        }
    }
}
