/*
 * Runs an HTTP call and, on status 498, closes that body, refreshes the token and runs the call
 * again if the refresh succeeded; otherwise the first response is returned.
 */
package com.renmetix.androidcore.engine.internal.autoretry

import com.renmetix.androidcore.authentication.AuthenticationClient
import okhttp3.Response

internal class RetryOnTokenExpired(private val tokenRefresher: TokenRefresher) {
    fun execute(block: () -> Response): Response {
        val response = block()
        // 498: the server reports an expired token
        if (response.code == 498) {
            response.body?.close()
            val refreshed = tokenRefresher.refresh()
            if (refreshed) {
                // Retried once only; a second 498 goes back to the caller unchanged.
                return block()
            }
        }
        return response
    }

    companion object Factory {
        fun create(authenticationClient: AuthenticationClient): RetryOnTokenExpired {
            val tokenRefresher = TokenRefresher(authenticationClient)
            return RetryOnTokenExpired(tokenRefresher)
        }
    }
}
