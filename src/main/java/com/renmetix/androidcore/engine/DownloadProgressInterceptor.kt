/*
 * OkHttp interceptor that wraps each response body so that reading it reports download progress to
 * the listener.
 */
package com.renmetix.androidcore.engine

import okhttp3.Interceptor
import okhttp3.Response

class DownloadProgressInterceptor(val listener: RequestProgressListener) : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		val originalResponse = chain.proceed(chain.request())
		val responseBody = originalResponse.body
		// Responses without a body pass through unchanged.
		return if (responseBody == null) originalResponse else originalResponse.newBuilder()
			.body(DownloadProgressResponseBody(responseBody, listener))
			.build()
	}
}
