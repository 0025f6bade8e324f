/*
 * Exposes the authentication client's login check as a Boolean function, read again on each call.
 */
package com.renmetix.androidcore

import com.renmetix.androidcore.authentication.AuthenticationClient

class LoggedInCondition(private val authenticationClient: AuthenticationClient) : () -> Boolean {

    override fun invoke(): Boolean {
        return authenticationClient.isLoggedIn()
    }
}
