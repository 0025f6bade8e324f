package com.renmetix.androidcore.content

import com.renmetix.androidcore.authentication.AuthenticationClient

/**
 * True iff the user is authenticated.
 *
 * @property client The authentication client.
 */
internal class LoggedInCondition(private val client: AuthenticationClient): () -> Boolean {

    override fun invoke(): Boolean {
        // Queried on every call rather than cached, so it reflects the client's current answer.
        return client.isLoggedIn()
    }
}
