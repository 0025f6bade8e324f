/*
 * Wraps the user-profile client's refresh as one suspending step.
 */
package com.renmetix.androidcore

class UserProfileRefresher(private val model: CoreApplicationModel) {

    suspend operator fun invoke() {
        model.userProfileClient.refresh()
    }
}
