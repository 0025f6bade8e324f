/*
 * Wraps the model's schedule refresh as one suspending step.
 */
package com.renmetix.androidcore

class ScheduleRefresher(private val model: CoreApplicationModel) {

    suspend operator fun invoke() {
        model.refreshScheduleIfNeeded()
    }
}
