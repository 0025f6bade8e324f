/*
 * Declares a single suspending logout operation taking a nullable Boolean flag.
 */
package com.renmetix.androidcore.authentication

interface LogoutClient {
    suspend fun logout(requiresLogoutRequest: Boolean?)
}
