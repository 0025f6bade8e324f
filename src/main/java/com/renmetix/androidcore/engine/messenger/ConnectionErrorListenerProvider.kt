/*
 * Builds a socket listener for connection errors. It marks the client's socket as closed and logs
 * the first event argument. When that argument says the token was rejected, it reopens the
 * connection once in the background.
 */
package com.renmetix.androidcore.engine.messenger

import android.util.Log
import io.socket.emitter.Emitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class ConnectionErrorListenerProvider(
    private val client: MessengerClient,
    private val listener: MessengerClient.NotificationsSocketListener,
) : () -> Emitter.Listener {
    override fun invoke(): Emitter.Listener = Emitter.Listener { args ->
        client.socketIsOpen.set(false)
        val data = args.firstOrNull()?.toString()
        Log.e("MessengerClient", "Notifications socket connection error $data}")
        // A rejected token is retried once; the flag is re-armed when the socket connects.
        if (data == "Invalid connection token" && listener.retryToConnect.compareAndSet(true, false)) {
            // The reopen runs on the IO dispatcher, away from the socket's event callback.
            // runCatching discards any exception from openSocketConnection, so a failed reopen is
            // not reported here.
            GlobalScope.launch(Dispatchers.IO) {
                supervisorScope {
                    runCatching {
                        client.openSocketConnection()
                    }
                }
            }
        }
    }
}
