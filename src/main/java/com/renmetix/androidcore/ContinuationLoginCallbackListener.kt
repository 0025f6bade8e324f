package com.renmetix.androidcore

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Waits until logged in and then resumes the coroutine
 */
public class ContinuationLoginCallbackListener(
        private val model: CoreApplicationModel,
        private val cont: Continuation<Unit>) : CoreApplicationModel.LoginCallbackListener {

    override fun callbackReceived(userLoggedIn: Boolean) {
        // A false result leaves the coroutine suspended and the listener waiting for a later login.
        if (userLoggedIn) {
            // Removed before resuming, so later callbacks cannot resume the continuation twice.
            model.loginListeners.remove(this)
            cont.resume(Unit)
        }
    }
}
