/*
 * Exchanges an authorization code for an access token on the IO dispatcher; the code comes from
 * the Chrome tabs grant or is passed in directly. The Retrofit service uses the configured login
 * URL, or the discovery URL if there is none. It is rebuilt whenever that URL changes. On success
 * the response replaces the magazine configuration, then the token is stored. Failures are only
 * logged. Being logged in means only that a token is stored.
 */
package com.renmetix.androidcore.authentication.internal.login

import android.util.Log
import com.renmetix.androidcore.authentication.AccessTokenRepository
import com.renmetix.androidcore.authentication.ChromeTabsAuthorizationGrant
import com.renmetix.androidcore.authentication.LoginClient
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.preferences.MagazineConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

internal class LoginClientImpl(
        private val chromeTabsAuthorizationGrant: ChromeTabsAuthorizationGrant,
        private val accessTokenRepository: AccessTokenRepository,
        private val appPreferencesRepository: AppPreferencesRepository,
        private val retrofitBuilder: Retrofit.Builder
) : LoginClient {

    override fun isLoggedIn(): Boolean = accessTokenRepository.accessToken != null

    /**
     * Base URL that cachedService was built with, compared on each call to spot changes.
     */
    private var loginUrl: String? = null

    private var cachedService: LoginService? = null

    private fun getLoginService(): LoginService {
        val magazineUrl = appPreferencesRepository.magazineConfiguration.loginUrl
                ?: appPreferencesRepository.magazineConfiguration.discoveryUrl

        // A successful login can store a new loginURL, so the next call builds a service for it.
        if (cachedService == null || magazineUrl != loginUrl) {
            loginUrl = magazineUrl

            cachedService = retrofitBuilder
                    .baseUrl(magazineUrl ?: "")
                    .build()
                    .create(LoginService::class.java)
        }
        return cachedService!!
    }

    override suspend fun login(customUrl: String?) {
        val grant = chromeTabsAuthorizationGrant.launch(customUrl)
        login(grant)
    }

    /**
     * first is the authorization code and second the magazine, in the order requestToken takes
     * them.
     */
    override suspend fun login(authorizationCodeMagazine: Pair<String, String>) {
        withContext(Dispatchers.IO) {
            try {
                val token = getLoginService().requestToken("authorization_code",
                        authorizationCodeMagazine.first, "exampleapp://deep-link.example",
                        authorizationCodeMagazine.second)
                token?.let {
                    // The configuration comes first: setting the token starts requests to its URLs.
                    appPreferencesRepository.magazineConfiguration = MagazineConfiguration(
                        it.platform ?: BuildConfig.DEFAULT_PLATFORM, it.magazine, it.apiKey, it.loginURL)
                    accessTokenRepository.setAccessToken(it.token)
                }
            } catch (throwable: Throwable) {
                Log.e("LoginClient", "Error getting token", throwable)
            }
        }
    }
}
