/*
 * Adds request parameters and, when a token is present, an auth header to each outgoing OkHttp
 * request. intercept first passes the request through platformParamsInjector, then picks the
 * route: with a token and a retry helper, the call runs inside the helper's execute; otherwise it
 * is made once.
 */
package com.renmetix.androidcore.engine.internal.interceptor

import com.renmetix.androidcore.authentication.AccessTokenRepository
import com.renmetix.androidcore.engine.PlatformParamsInjector
import com.renmetix.androidcore.engine.internal.autoretry.RetryOnTokenExpired

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * For any outgoing requests which need authorization, we need to add the appropriate headers.
 */
internal class PlatformRequestInterceptor(
        private val accessTokenRepository: AccessTokenRepository,
        private val platformParamsInjector: PlatformParamsInjector,
        private val retryOnTokenExpiredFactory: RetryOnTokenExpired?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = platformParamsInjector.inject(chain.request())
        // If the token is null, the helper is null or the let yields null, the elvis operator
        // falls back to a single plain performRequest.
        return accessTokenRepository.accessToken?.let { retryOnTokenExpiredFactory?.execute { performRequest(chain, request) } }
                ?: performRequest(chain, request)
    }

    /**
     * Reads the token again on every call, so a call repeated through execute sends whatever token
     * the repository holds at that moment.
     */
    private fun performRequest(chain: Interceptor.Chain, request: Request) = when (val accessToken = accessTokenRepository.accessToken) {
        null -> chain.proceed(request)
        else -> chain.proceed(request.addHeader("x-iz-auth-token-user", accessToken))
    }
}
