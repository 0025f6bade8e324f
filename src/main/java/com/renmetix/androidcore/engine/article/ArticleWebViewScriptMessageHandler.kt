/*
 * Receives JSON messages posted by the article page's JavaScript, parses each one into a map and
 * routes it by its type field to the media-item callback, the native-action callback or the log.
 * Both callbacks receive the whole message body rather than extracted fields. The media-item
 * callback serves both clicked media items and image links. Parsing and callback failures are
 * caught in one place, so no exception propagates back into the WebView.
 */
package com.renmetix.androidcore.engine.article

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface

import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt

class ArticleWebViewScriptMessageHandler(
    private val context: Context,
    private val openMediaItem: (messageBody: Map<String, Any>) -> Unit,
    private val performNativeAction: (messageBody: Map<String, Any>) -> Unit,
) {
    /**
     * Exposed to the page's JavaScript through the WebView. Android calls such methods on a
     * background thread, so both callbacks also run off the main thread.
     */
    @JavascriptInterface
    fun postMessage(message: String?) {
        // A null argument and the literal text "undefined" both end the call before any parsing
        // happens.
        if (message == null || message == "undefined") {
            return
        }
        try {
            // The JSON is parsed as a raw value and then cast to a map. A top-level array or
            // primitive fails that cast and lands in the catch below.
            @Suppress("UNCHECKED_CAST")
            val body = moshiSingleton.adapter<Any>(rawJsonType)
                .fromJson(message) as Map<String, Any>?

            body?.let { messageBody ->
                val messageType = messageBody.valueAt("type")
                    .cast(String::class.java, false)
                    ?.let { BridgeMessageType.fromCode(it) }

                when (messageType) {
                    BridgeMessageType.MEDIA_ITEM_CLICKED -> {
                        // Requires mediaItemId to be a string before forwarding, yet the callback
                        // receives the full body, not just the id.
                        messageBody.valueAt("mediaItemId")
                            .cast(String::class.java)
                            ?.let {
                                openMediaItem(messageBody)
                            }
                            ?: run {
                                Log.w(
                                    TAG,
                                    "Received .mediaItemClicked message from ArticleWebView, no clue how to handle this payload: \n $messageBody",
                                )
                            }
                    }

                    BridgeMessageType.NATIVE_ACTION -> {
                        performNativeAction(messageBody)
                    }

                    // Image-link messages go to the same openMediaItem callback, gated on a string
                    // link field instead of mediaItemId.
                    BridgeMessageType.OPEN_IMAGE_URL -> {
                        messageBody.valueAt("link")
                            .cast(String::class.java)
                            ?.let {
                                openMediaItem(messageBody)
                            }
                            ?: run {
                                Log.w(
                                    TAG,
                                    "Received .openImageUrl message from ArticleWebView, but can't find a link",
                                )
                            }
                    }

                    // A missing or non-string value is dropped silently here, unlike the other
                    // branches, which log a warning.
                    BridgeMessageType.PRINT -> {
                        messageBody.valueAt("value")
                            .cast(String::class.java, false)
                            ?.let {
                                Log.i(TAG, it)
                            }
                    }

                    else -> {
                        Log.w(
                            TAG,
                            "Received unknown message type from ArticleWebView: \n $messageBody",
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            // This catches failures from both parsing and the callbacks. The throwable itself is
            // logged.
            Log.e(TAG, "Error parsing or handling payload", t)
        }
    }

    /**
     * Shared log tag for every message this handler writes.
     */
    companion object {
        const val TAG = "WVScriptMessageHandler"
    }
}
