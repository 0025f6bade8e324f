/*
 * Builds a socket listener for incoming messages. It takes the first argument as a JSONObject,
 * reads data.message from it, decodes that with Moshi into a Message and stores it on the IO
 * dispatcher.
 */
package com.renmetix.androidcore.engine.messenger

import android.util.Log
import com.renmetix.androidcore.engine.messenger.json.Message
import com.renmetix.androidcore.json.moshiSingleton
import io.socket.emitter.Emitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class NewMessageListenerProvider(private val client: MessengerClient) : () -> Emitter.Listener {
    override fun invoke(): Emitter.Listener = Emitter.Listener { args ->
        (args.firstOrNull() as? JSONObject)?.let {
            // Missing keys and bad payloads throw, and are logged here. Arguments that are not a
            // JSONObject are ignored without a log.
            runCatching {
                val messageJson = it.getJSONObject("data").getJSONObject("message")
                moshiSingleton.adapter(Message::class.java).fromJson(messageJson.toString())?.let { message ->
                    GlobalScope.launch(Dispatchers.IO + Job()) {
                        client.storeMessage(message)
                    }
                }
            }.onFailure { exception ->
                Log.e("MessengerClient", "Error parsing message data", exception)
            }
        }
    }
}
