/*
 * Builds a socket listener that, on connection, re-arms the shared retry flag so a later token
 * rejection can be retried once.
 */
package com.renmetix.androidcore.engine.messenger

import android.util.Log
import io.socket.emitter.Emitter

internal class ConnectedListenerProvider(private val listener: MessengerClient.NotificationsSocketListener) :
    () -> Emitter.Listener {
    override fun invoke(): Emitter.Listener = Emitter.Listener {
        listener.retryToConnect.set(true)
        Log.i("MessengerClient", "Notifications socket connected")
    }
}
