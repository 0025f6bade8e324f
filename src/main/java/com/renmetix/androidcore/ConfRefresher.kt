/*
 * Wraps the configuration client's refresh as one suspending step.
 */
package com.renmetix.androidcore

class ConfRefresher(private val model: CoreApplicationModel) {

    suspend operator fun invoke() {
        model.confClient.refresh()
    }
}
