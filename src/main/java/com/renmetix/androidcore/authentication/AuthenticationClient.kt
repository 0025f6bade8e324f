/*
 * Builds one HTTP stack and shares it between login and logout, then exposes both behind a single
 * client. Platform parameters are added to every request by an interceptor, and the same REST
 * client goes to both sides. The logout side also gets the token and preference repositories, the
 * Chrome Tabs connection and a data cleaner.
 */
package com.renmetix.androidcore.authentication

import com.renmetix.androidcore.CoreLiveData
import com.renmetix.androidcore.authentication.internal.login.LoginClientImpl
import com.renmetix.androidcore.authentication.internal.logout.ChromeTabsLogout
import com.renmetix.androidcore.authentication.internal.logout.DataCleaner
import com.renmetix.androidcore.authentication.internal.logout.LogoutClientImpl
import com.renmetix.androidcore.browser.ChromeTabsConnection
import com.renmetix.androidcore.engine.PlatformParams
import com.renmetix.androidcore.engine.PlatformParamsInjector
import com.renmetix.androidcore.engine.platformHttpClientBuilder
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.retrofitBuilder
import com.renmetix.androidcore.json.moshiSingleton

/**
 * The internal constructor leaves Factory.create as the public way to build one; LoginClient calls
 * go to loginClient and LogoutClient calls go to logoutClient.
 */
class AuthenticationClient internal constructor(private val loginClient: LoginClientImpl, private val logoutClient: LogoutClientImpl) : LoginClient by loginClient, LogoutClient by logoutClient {
    companion object Factory {

        /**
         * Steps run in this order: the HTTP client with its interceptor, the Retrofit builder
         * using that client and the shared Moshi instance, the login client, the Chrome Tabs
         * logout, the logout client, and then the combined client.
         */
        fun create(
                platformParams: PlatformParams,
                coreLiveData: CoreLiveData,
                accessTokenRepository: AccessTokenRepository,
                appPreferencesRepository: AppPreferencesRepository,
                chromeTabsConnection: ChromeTabsConnection,
                chromeTabsAuthorizationGrant: ChromeTabsAuthorizationGrant,
                dataCleaner: DataCleaner
        ) =
                platformHttpClientBuilder()
                        .addInterceptor { chain ->
                            chain.proceed(request = chain.request().let {
                                // A new injector is made for each request from the same
                                // platformParams, and the request it returns is what proceeds down
                                // the chain.
                                PlatformParamsInjector(platformParams)
                                        .inject(it)
                            })
                        }
                        .build()
                        .let { retrofitBuilder(moshiSingleton).client(it) }
                        .let { restApiClient ->
                            LoginClientImpl(chromeTabsAuthorizationGrant, accessTokenRepository, appPreferencesRepository, restApiClient)
                                    .let { loginClient ->
                                        ChromeTabsLogout(coreLiveData, chromeTabsConnection, platformParams)
                                                .let { logout ->
                                                    LogoutClientImpl(restApiClient, logout, accessTokenRepository, appPreferencesRepository, dataCleaner)
                                                            .let { logoutClient ->
                                                                AuthenticationClient(
                                                                        loginClient,
                                                                        logoutClient)
                                                            }
                                                }
                                    }
                        }
    }
}
