/*
 * Receives the outcome of the login screen: either a completed login or a skipped one.
 */
package com.renmetix.androidcore.welcome

interface LoginCallback {
    fun onLoggedIn()

    fun onLoginSkipped()
}
