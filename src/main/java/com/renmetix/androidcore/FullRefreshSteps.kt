/*
 * Runs the model's refresh calls in sequence, starting with articles; each finishes before the
 * next starts, so an exception skips the rest.
 */
package com.renmetix.androidcore

class FullRefreshSteps(private val model: CoreApplicationModel) {

    suspend operator fun invoke() {
        model.refreshArticlesForAllPlatformChannels()
        model.refreshWidgetsIfNeeded()

        model.refreshMessengerIfNeeded()
        model.refreshTaxonomyIfNeeded()
        model.refreshNotificationCenterIfNeeded()
        model.refreshPeopleFinderIfNeeded()
        model.refreshOutboxIfNeeded()
    }
}
