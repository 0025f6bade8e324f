/*
 * Refreshes the login for blocking callers: refresh triggers hotRefresh, which wraps perform, and
 * blocks for up to 45 seconds waiting for its Boolean result.
 */
package com.renmetix.androidcore.engine.internal.autoretry

import android.util.Log
import com.renmetix.androidcore.authentication.LoginClient
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

internal class TokenRefresher(private val loginClient: LoginClient) {
    private fun perform(): Boolean {
        return runBlocking {
            // Login failures are logged and turned into false instead of propagating.
            runCatching { loginClient.login(); true }
                .onFailure { t -> Log.e("TokenRefresher", "login", t) }
                .getOrDefault(false)
        }
    }

    private val hotRefresh = HotRepeatable(this::perform)

    fun refresh(): Boolean {
        return runBlocking {
            runCatching {
                withTimeout(45_000) {
                    hotRefresh.trigger().apply { join() }.await()
                }
            }.getOrElse { t ->
                hotRefresh.cancelJob()
                // A timeout or any other failure cancels the hotRefresh job, then reaches the
                // caller as an IOException.
                throw IOException(t)
            }
        }
    }
}
