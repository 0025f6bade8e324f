package com.renmetix.androidcore.engine.internal.interceptor

import okhttp3.Request

/**
 * A copy of the request with the header added.
 */
fun Request.addHeader(name: String, value: String): Request = newBuilder().addHeader(name, value).build()
