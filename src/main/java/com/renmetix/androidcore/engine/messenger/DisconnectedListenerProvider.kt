/*
 * Builds a socket listener that logs the disconnection and clears the client's open flag, as the
 * connection-error listener also does.
 */
package com.renmetix.androidcore.engine.messenger

import android.util.Log
import io.socket.emitter.Emitter

internal class DisconnectedListenerProvider(private val client: MessengerClient) : () -> Emitter.Listener {
    override fun invoke(): Emitter.Listener = Emitter.Listener {
        Log.i("MessengerClient", "Notifications socket disconnected")
        client.socketIsOpen.set(false)
    }
}
