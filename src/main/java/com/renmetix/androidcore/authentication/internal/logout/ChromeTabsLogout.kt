/*
 * Builds a sign-out address from the platform login URL and opens it in a Custom Tab, or with a
 * plain VIEW intent when there is no tab session. launch queues work on the shared
 * ChromeTabsConnection. launchIntent then wraps the browser launch in an ActivityCommand that goes
 * through CoreLiveData, so nothing opens until an activity runs that command. A failure to open
 * becomes a no-browser alert instead of an exception.
 */
package com.renmetix.androidcore.authentication.internal.logout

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
import android.content.Intent

internal class ChromeTabsLogout(
    private val coreLiveData: CoreLiveData,
    private val connection: ChromeTabsConnection,
    private val platformParams: PlatformParams
) {

    /**
     * Recomputed on every read from the current loginUrl. A "logout" path segment is appended and
     * a fixed redirectUrl query parameter is added, then platformParams attaches its own
     * parameters. For example, a login path of /auth becomes /auth/logout?redirectUrl=… plus those
     * extra parameters.
     */
    internal val logoutUri: Uri
        get() = Uri
            .parse(platformParams.loginUrl)
            .buildUpon()
            .appendPath("logout")
            .appendQueryParameter("redirectUrl", "exampleapp://deep.link.example")
            .build().let(platformParams::attachQueryParams)

    fun launch() {
        try {
            // Only the session from the connection's callback is used; the first callback argument
            // is ignored.
            connection.enqueueTask { _, session -> launchIntent(session = session) }
        } catch (exception: Throwable) {
            // If queuing throws, the launch still goes ahead without a session, which routes it to
            // the plain VIEW-intent branch.
            Log.e("ChromeTabsAuthorization", "Error connection to CustomTabsService", exception)
            launchIntent(null)
        }
    }

    private fun launchIntent(session: CustomTabsSession?) {
        val activityCommand = object : ActivityCommand {
            override fun execute(activity: FragmentActivity) {
                try {
                    if (session != null) {
                        // The builder is tied to the connected session and given the app's styling
                        // before the tab is launched.
                        val builder = CustomTabsIntent.Builder(session).applyAppStyling(activity)
                        val customTabsIntent = builder.build().also {
                            it.launchUrl(activity, logoutUri)
                        }
                    } else {
                        Intent(Intent.ACTION_VIEW)
                            .apply { data = logoutUri }
                            .let(activity::startActivity)
                    }
                } catch (exception: Throwable) {
                    activity.applicationContext
                        .getAppComponents()
                        .alerts
                        .show(AlertParams.Factory.noBrowserFoundError())
                }
            }
        }
        coreLiveData.submitActivityCommand(activityCommand)
        // The resolver submitted with the command has an empty body, so whatever it receives gets
        // no handling.
        coreLiveData.submitDeepLinkResolver(DeepLinkResolver {})
    }
}
