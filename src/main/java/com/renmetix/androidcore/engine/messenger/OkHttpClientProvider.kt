/*
 * Builds a new OkHttpClient from platformHttpClientBuilder on every invocation of this function
 * object.
 */
package com.renmetix.androidcore.engine.messenger

import com.renmetix.androidcore.engine.platformHttpClientBuilder
import okhttp3.OkHttpClient

internal object OkHttpClientProvider : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = platformHttpClientBuilder().build()
}
