/*
 * Counts started activities so the application knows whether it is in the background. Each start
 * adds one, each stop takes one away, and after each change the app is flagged as backgrounded
 * while the count is zero or below. The other callbacks do nothing.
 */
package com.renmetix.androidcore

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

class CoreActivityLifecycleCallbacks(private val app: CoreApplication) : Application.ActivityLifecycleCallbacks {

    private var activeActivities = 0

    companion object {
        const val TAG = "CoreLifecycleCallbacks"
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        Log.i(TAG, "Activity is started")
        activeActivities += 1
        app.setAppIsInBackground(activeActivities <= 0)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        Log.i(TAG, "Activity is stopped")
        activeActivities -= 1
        // When the only activity stops, the count goes from 1 to 0, which flags the app as in the
        // background.
        app.setAppIsInBackground(activeActivities <= 0)
    }
}
