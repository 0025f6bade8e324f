/*
 * Sends a prebuilt JSON string as an OkHttp request body, written as UTF-8 and labelled
 * application/json.
 */
package com.renmetix.androidcore.json

import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import okio.BufferedSink

class JsonRequestBody(private val content: String) : RequestBody() {

    /**
     * The media type string is parsed again on every call, and no charset parameter is added.
     */
    override fun contentType(): MediaType? = "application/json".toMediaType()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.writeUtf8(content)
    }
}
