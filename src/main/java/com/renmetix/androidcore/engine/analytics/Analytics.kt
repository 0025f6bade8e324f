/*
 * Saves analytics events to the database on the IO dispatcher after filling in the network state,
 * and can ask the app model to sync; the companion gives time values for uploads.
 */
package com.renmetix.androidcore.engine.analytics

import android.content.Context
import android.util.Log
import com.renmetix.androidcore.CoreApplicationModel
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.isNetworkAvailable
import java.lang.System.currentTimeMillis
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Analytics(
    private val database: CoreDatabase,
    private val appModel: CoreApplicationModel? = null,
    private val appContext: Context
) {
    suspend fun add(event: AnalyticsEventData, immediateSync: Boolean = false) {
        withContext(Dispatchers.IO) {
            Log.i("Analytics", "Preparing change for sync: $event")

            with(event) {
                // Each quoted "{online}" placeholder, quotes included, becomes a bare 1 or 0, so
                // the stored JSON holds a number; the event is changed in place before it is
                // inserted.
                jsonValue = jsonValue.replace(
                    "\"{online}\"",
                    if (appContext.isNetworkAvailable()) "1" else "0"
                )
            }

            database.analyticsEventDataDao().insert(event)

            if (immediateSync) {
                // With no app model, a requested sync is skipped.
                appModel?.syncAllEventsIfNeeded()
            }
        }
    }

    companion object {
        val cdate: Long
            get() =
                currentTimeMillis()

        /**
         * Offset in minutes with the sign flipped: UTC+2 gives 7200000 ms, then 120, then -120.
         */
        val timeZoneOffset: Int
            get() =
                TimeZone.getDefault().getOffset(currentTimeMillis()) / 60000 * -1

        fun milliSecondsAgo(date: Date): Long {
            return currentTimeMillis() - date.time
        }
    }
}
