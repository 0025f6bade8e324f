/*
 * Signs the user out by clearing the stored access token, then follows one of two paths. One path
 * opens a browser-tab logout, clears local data and sends a background platform logout request.
 * The other only clears data locally. The Retrofit service for that request is built from the
 * current magazine configuration's base URL and cached until that URL changes. The magazine
 * configuration is reset after the request ends, whether it succeeds or fails, or at once on the
 * local-only path.
 */
package com.renmetix.androidcore.authentication.internal.logout

import android.util.Log
import com.renmetix.androidcore.authentication.AccessTokenRepository
import com.renmetix.androidcore.authentication.LogoutClient
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.rethrow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit

internal class LogoutClientImpl(
    private val retrofitBuilder: Retrofit.Builder,
    private val chromeTabsLogout: ChromeTabsLogout,
    private val accessTokenRepository: AccessTokenRepository,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val dataCleaner: DataCleaner
) : LogoutClient {

    /**
     * The service and the base URL it was built with; each access compares the current URL against
     * this pair to decide whether to rebuild.
     */
    private var cachedService: LogoutService? = null
    private var baseUrl: String? = null

    // Rebuilt whenever the configured base URL changes.
    internal val logoutService: LogoutService
        get() {
            val currentBaseUrl = appPreferencesRepository.getMagazineConfiguration().baseUrl
            if (cachedService == null || currentBaseUrl != baseUrl) {
                baseUrl = currentBaseUrl
                cachedService = retrofitBuilder
                    .baseUrl(baseUrl.orEmpty())
                    .build()
                    .create(LogoutService::class.java)
            }
            return cachedService!!
        }

    override suspend fun logout(requiresLogoutRequest: Boolean?) {
        // Throws IllegalStateException when no token is stored, so a second logout call after a
        // successful one fails here.
        val accessToken = checkNotNull(
            accessTokenRepository.getAccessToken()
        ) { "Cannot logout when already logged out" }

        // The token is removed before any other step; the local copy is still sent with the
        // request below.
        accessTokenRepository.setAccessToken(null)

        // Null counts as true, so only an explicit false skips the browser and network logout.
        if (requiresLogoutRequest != false) {
            chromeTabsLogout.launch()
            dataCleaner.clearData()

            GlobalScope.launch(Dispatchers.IO) {
                try {
                    rethrow { logoutService.logout(accessToken, "exampleapp://deeplink.example") }
                } catch (throwable: Throwable) {
                    Log.w("Logout", "Failed to logout on platform", throwable)
                } finally {
                    // Runs in finally so the configuration is reset whether the request succeeds
                    // or throws, and only after the service was resolved from it.
                    appPreferencesRepository.resetMagazineConfiguration()
                }
            }
        } else {
            dataCleaner.clearData()
            appPreferencesRepository.resetMagazineConfiguration()
        }
    }
}
