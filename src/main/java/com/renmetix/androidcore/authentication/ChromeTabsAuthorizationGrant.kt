package com.renmetix.androidcore.authentication

import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.FragmentActivity

import com.renmetix.androidcore.CoreLiveData
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.DeepLinkResolver
import com.renmetix.androidcore.browser.ChromeTabsConnection
import com.renmetix.androidcore.browser.applyAppStyling
import com.renmetix.androidcore.engine.PlatformParams
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.getAppComponents

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Manages the authorization grant workflow using Chrome Tabs and a callback.
 *
 * This implementation launches a Chrome Tabs screen and opens a login page allowing the user to log in.
 * When the login is completed, a deep link is triggered and this resumes control in the application,
 * delivering the authorization code.
 */
class ChromeTabsAuthorizationGrant(
    private val coreLiveData: CoreLiveData,
    private val connection: ChromeTabsConnection,

    private val platformParams: PlatformParams,
) {
    interface AuthorizationGrantCallback {
        fun onCodeReceived(authorizationCodeAndMagazine: Pair<String, String>)

        /** The login page could not be opened; the alert is already shown. */
        fun onLaunchFailed(t: Throwable) {}
    }

    /**
     * Gets the base login URL.
     */
    internal fun getLoginUri(): Uri {
        val loginUrl = platformParams.loginUrl ?: "${platformParams.discoveryUrl}login"
        return getLoginUriWithParams(loginUrl)
    }

    /**
     * Establishes a connection to the Chrome Tabs service if possible, then launches the activity.
     *
     * If the connection succeeds, a [CustomTabsSession] will be passed to the activity when launching. Otherwise,
     * if the connection fails, a null will be passed and instead Android will choose the browser.
     *
     * If launching the browser fails, the user is prompted with an alert.
     */
    fun launch(customUrl: String? = null, callback: AuthorizationGrantCallback) {
        try {
            connection.enqueueTask { _, pendingSession ->
                launchIntent(pendingSession, customUrl, callback)
            }
        } catch (t: Throwable) {
            Log.e("ChromeTabsAuthorization", "Error connection to CustomTabsService", t)
            launchIntent(null, customUrl, callback)
        }
    }

    /**
     * Same as the callback based [launch], with the received code and magazine handed to a function.
     */
    fun launch(customUrl: String?, callback: (Pair<String, String>) -> Unit) {
        launch(customUrl, object : AuthorizationGrantCallback {
            override fun onCodeReceived(authorizationCodeAndMagazine: Pair<String, String>) {
                callback(authorizationCodeAndMagazine)
            }
        })
    }

    /**
     * Launches the login on the main thread and suspends until the code and magazine are received.
     */
    suspend fun launch(customUrl: String? = null): Pair<String, String> = withContext(Dispatchers.Main) {
        suspendCoroutine { continuation ->
            launch(customUrl, object : AuthorizationGrantCallback {
                private var resumed = false

                override fun onCodeReceived(authorizationCodeAndMagazine: Pair<String, String>) {
                    if (resumed) return
                    resumed = true
                    continuation.resume(authorizationCodeAndMagazine)
                }

                override fun onLaunchFailed(t: Throwable) {
                    if (resumed) return
                    resumed = true
                    // Cancels the waiting caller quietly; the alert has already been shown.
                    continuation.resumeWithException(CancellationException("Login page could not be opened").apply { initCause(t) })
                }
            })
        }
    }

    /**
     * Switches to the Chrome Tabs screen with the base URL as the destination.
     *
     * Then asynchronously waits for the authorization code to come in via a deep link into the app and hands it,
     * together with the magazine, to the callback.
     *
     * @param pendingSession The optional connection as provided by the activity when the connection task runs. If
     *   absent, the system will choose a browser on our behalf.
     */
    private fun launchIntent(
        pendingSession: CustomTabsSession?,
        customUrl: String?,
        callback: AuthorizationGrantCallback
    ) {
        coreLiveData.submitDeepLinkResolver(object : DeepLinkResolver {
            override fun resolve(link: Uri) {
                val code = link.getQueryParameter("code")
                val magazine = link.getQueryParameter("magazine")
                if (code != null) {
                    callback.onCodeReceived(code to magazine.orEmpty())
                } else {
                    Log.e("AuthGrant", "Unexpected deep link received: $link")
                }
            }
        })

        coreLiveData.submitActivityCommand(object : ActivityCommand {
            override fun execute(activity: FragmentActivity) {
                try {
                    val loginUri = customUrl?.let { getLoginUriWithParams(it) } ?: getLoginUri()
                    if (pendingSession != null) {
                        val customTabsIntent = CustomTabsIntent.Builder(pendingSession)
                            .applyAppStyling(activity)
                            .build()
                        customTabsIntent.launchUrl(activity, loginUri)
                    } else { // fallback
                        Intent(Intent.ACTION_VIEW)
                            .apply { data = loginUri }
                            .also { activity.startActivity(it) }
                    }
                } catch (t: Throwable) {
                    val appComponents = activity.applicationContext.getAppComponents()
                    appComponents.alerts.show(AlertParams.noBrowserFoundError())
                    callback.onLaunchFailed(t)
                }
            }
        })
    }

    /**
     * Attaches additional parameters to the base URL that redirect the user back into an application once the login
     * process in the browser is completed.
     */
    internal fun getLoginUriWithParams(url: String): Uri {
        val baseUri = Uri.parse(url).buildUpon()
        return baseUri
            .appendQueryParameter("responseType", "code")
            .appendQueryParameter("redirectUrl", "exampleplayer://deep.link")
            .build()
            .let { platformParams.attachQueryParams(it) }
    }
}
