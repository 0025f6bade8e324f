/*
 * Queues an application-start analytics event that describes the screen size, device model and OS
 * release, and adds the Firebase app instance ID when there is one.
 */
package com.renmetix.androidcore

import android.os.Build

import com.google.android.gms.tasks.Tasks
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent

class ApplicationStartReporter(
        private val screenWidth: Int,
        private val screenHeight: Int,
        private val model: CoreApplicationModel) {

    suspend operator fun invoke() {
        val data = mutableMapOf<String, Any>(
                "screenWidth" to screenWidth,
                "screenHeight" to screenHeight,
                "model" to Build.MODEL,
                "os" to "android ${Build.VERSION.RELEASE}"
        )
        model.firebaseAnalytics?.let {
            // Tasks.await blocks this thread until the task completes and throws if the task
            // fails, so it must not run on the main thread.
            val appInstanceId: String? = Tasks.await(it.appInstanceId)
            if (appInstanceId != null) {
                data["firebaseAppInstanceID"] = appInstanceId
            }
        }
        model.analytics.add(AnalyticsEvent.applicationStart(data))
    }
}
