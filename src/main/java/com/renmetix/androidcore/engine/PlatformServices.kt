package com.renmetix.androidcore.engine

import com.renmetix.androidcore.authentication.AccessTokenRepository
import com.renmetix.androidcore.authentication.AuthenticationClient
import com.renmetix.androidcore.engine.internal.autoretry.RetryOnTokenExpired
import com.renmetix.androidcore.engine.internal.interceptor.PlatformRequestInterceptor
import com.renmetix.androidcore.json.MoshiFactory
import retrofit2.Retrofit

/**
 * Holder class for Renmetix platform APIs.
 */
class PlatformServices(private val retrofitBuilder: Retrofit.Builder) {

    /**
     * Create a new service for fetching Renmetix API responses.
     * @param baseUrl service URL.
     * @param interfaceClass service interface.
     * @return service for fetching Renmetix API responses.
     */
    fun <T> createService(baseUrl: String, interfaceClass: Class<T>): T {
        // The builder is shared, so each call replaces its base URL: one call at a time, as the
        // refresh creates services on several threads. Retrofit rejects a base URL whose path does
        // not end in "/".
        return synchronized(retrofitBuilder) {
            retrofitBuilder
                .baseUrl(baseUrl)
                .build()
        }.create(interfaceClass)
    }

    inline fun <reified T> createService(baseUrl: String): T {
        return createService(baseUrl, T::class.java)
    }

    companion object Factory {
        /**
         * Create a new holder class for Renmetix platform APIs.
         * @param accessTokenRepository the current access token repository
         * @param authenticationClient the current login client
         * @param paramsInjector the injector of the platform request parameters
         * @param requestProgressListener optional listener for download progress
         * @param promptLoginOnTokenExpired whether to retry with a new login when the token expires
         * @return a holder class for Renmetix platform APIs.
         */
        fun create(
            accessTokenRepository: AccessTokenRepository,
            authenticationClient: AuthenticationClient,
            paramsInjector: PlatformParamsInjector,
            requestProgressListener: RequestProgressListener? = null,
            promptLoginOnTokenExpired: Boolean = true
        ): PlatformServices {
            // When prompting is off, no retry interceptor is passed, so expired-token responses go
            // back to the caller unchanged.
            val autoRetryInterceptor = if (promptLoginOnTokenExpired) {
                RetryOnTokenExpired.Factory.create(authenticationClient = authenticationClient)
            } else {
                null
            }

            val requestInterceptor = PlatformRequestInterceptor(
                accessTokenRepository = accessTokenRepository,
                platformParamsInjector = paramsInjector,
                retryOnTokenExpiredFactory = autoRetryInterceptor
            )

            // An application interceptor runs once per call, before redirects and retries.
            var okHttpClientBuilder = platformHttpClientBuilder().addInterceptor(requestInterceptor)

            if (requestProgressListener != null) {
                // A network interceptor sees each actual network response, so progress reflects
                // the bytes that really come off the wire.
                val downloadInterceptor = DownloadProgressInterceptor(requestProgressListener)
                okHttpClientBuilder = okHttpClientBuilder.addNetworkInterceptor(downloadInterceptor)
            }

            // One OkHttp client is built here and shared by every service created from this
            // holder.
            val retrofitBuilder = retrofitBuilder(MoshiFactory.create())
                .client(okHttpClientBuilder.build())

            return PlatformServices(retrofitBuilder)
        }
    }

}
