/*
 * Drives the login screen by exposing localized texts, running login through a browser
 * authorization grant and reporting the result to LoginCallback. The done flag makes sure at most
 * one of onLoggedIn and onLoginSkipped is called per instance. Whichever of login, skipLogin or
 * dismissed gets there first wins. Texts come from the remote config's Localize when present, and
 * otherwise from bundled asset data.
 */
package com.renmetix.androidcore.welcome

import android.content.res.AssetManager
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController

import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.authentication.ChromeTabsAuthorizationGrant
import com.renmetix.androidcore.authentication.LoginClient
import com.renmetix.androidcore.engine.config.BuildConfigAssetsLoader
import com.renmetix.androidcore.engine.config.RemoteConfigClient
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.i18n.TranslationKey

import kotlinx.coroutines.launch

import timber.log.Timber

class LoginViewModel(
        private val chromeTabsAuthorizationGrant: ChromeTabsAuthorizationGrant,
        private val loginClient: LoginClient,
        private val callback: LoginCallback,
        private val remoteConfigClient: RemoteConfigClient,
        private val assetsManager: AssetManager
) : KtxViewModel() {
    /**
     * Set only around the loginClient call, so waiting in the browser for the grant does not raise
     * it.
     */
    val isLoggingIn = ObservableBoolean(false)
    private var done = false
    var publicAccessEnabled = false
        private set

    /**
     * Loads the assets synchronously the first time any text falls back to bundled data.
     */
    private val buildConfigAssets by lazy {
        BuildConfigAssetsLoader(assetsManager).loadImmediate()
    }
    private val defaultI18nData by lazy {
        buildConfigAssets.defaultI18nData
    }
    private val projectI18nData by lazy {
        buildConfigAssets.projectI18nData
    }
    /**
     * Chosen once, on the first translation. If remote config was null then, this instance keeps
     * the bundled fallback.
     */
    private val localize by lazy {
        remoteConfigClient.remoteConfig?.localize ?:
        Localize(
            null,
            defaultI18nData,
            projectI18nData,
            null
        )
    }
    val loginTitle: String
        get() = localize.translate(TranslationKey.LOGIN_DEFAULT_TITLE)
    val loginText: String
        get() = localize.translate(TranslationKey.LOGIN_DEFAULT_TEXT)
    val loginButtonLabel: String
        get() = localize.translate(TranslationKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT)
    val skipLoginButtonLabel: String
        get() = localize.translate(TranslationKey.LOGIN_DEFAULT_SKIP_LOGIN_BUTTON_TEXT)

    fun login() = viewModelScope.launch {
        val grant = chromeTabsAuthorizationGrant.launch()
        isLoggingIn.set(true)
        try {
            loginClient.login(grant)
            // The inner try keeps a callback failure apart from a login failure. Both are only
            // logged, and the flag is reset afterwards either way.
            try {
                // If the screen was skipped or dismissed first, a successful login is not
                // reported.
                if (!done) {
                    done = true
                    callback.onLoggedIn()
                }
            } catch (e: Throwable) {
                Timber.w(e, "Failed to perform login")
            }
        } catch (e: Throwable) {
            Timber.w(e, "Failed to perform login")
        }
        isLoggingIn.set(false)
    }

    fun skipLogin(view: View) {
        if (!done) {
            done = true
            callback.onLoginSkipped()
            // done is already set, so the dismissed call that follows from onStop on removal
            // reports no second skip.
            view.findNavController().popBackStack()
        }
    }

    /**
     * Reached when the fragment is removed without a prior login or skip, and counted as a skip.
     */
    override fun dismissed() {
        if (!done) {
            done = true
            callback.onLoginSkipped()
        }
    }
}
