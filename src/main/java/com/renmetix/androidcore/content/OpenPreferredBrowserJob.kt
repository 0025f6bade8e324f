/*
 * Opens a URL in one of three ways, chosen by browser type: an in-app plugin fragment, a Custom
 * Tab, or an external app. The browser type comes from the constructor if given, otherwise from
 * the remote config default, otherwise EMBEDDED. Every Android launch except the WEBVIEW case is
 * wrapped in an ActivityCommand and submitted to coreLiveData, which supplies the
 * FragmentActivity. The WEBVIEW case instead navigates directly on the main dispatcher. An openUrl
 * analytics event is recorded afterwards unless a plugin entry point URL was supplied.
 */
package com.renmetix.androidcore.content

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.browser.applyAppStyling
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.context.ComponentContext
import com.renmetix.androidcore.engine.plugin.BrowserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenPreferredBrowserJob(
    private val preferredBrowserType: BrowserType?,
    private val navigation: ContentNavigation,
    private val url: Uri?,
    private val pluginEntryPointUrl: String?,
    private val view: View?,
) {
    suspend operator fun invoke() {
        // For example, a null preferredBrowserType with a configured code uses
        // BrowserType.fromCode. If there is no code, or fromCode yields null, EMBEDDED is used.
        val browserType = preferredBrowserType
            ?: navigation.rootContext.remoteConfig.general.defaultBrowserType?.let { BrowserType.fromCode(it) }
            ?: BrowserType.EMBEDDED

        // A null url ends the job here, before any navigation or analytics.
        val url = this.url ?: return
        val pluginEntryPointUrl = this.pluginEntryPointUrl

        when(browserType) {
            BrowserType.WEBVIEW -> {
                val jsRoot = ComponentContext(navigation.rootContext)
                // The flag is set on a fresh ComponentContext built from rootContext, so the
                // plugin fragment's renderer hides the tab bar without changing the root context.
                jsRoot.rendererShouldHideTabBar = true

                // entryPointUrl may be null here. Because generic arguments are erased at runtime,
                // the safe cast checks only that the value is a Map.
                val destArgs = ContentNavigation.prepareDestinationVariablesBundle(
                    jsRoot,
                    mapOf(
                            "url" to url.toString(),
                            "entryPointUrl" to pluginEntryPointUrl
                    ) as? Map<String, Any>
            )

                // Navigation must run on the main thread. If view is null or has no content nav
                // controller, nothing is opened.
                withContext(Dispatchers.Main) {
                    view?.findContentNavController()?.navigateSafe(R.id.to_pluginFragment, destArgs)
                }
            }
            BrowserType.EMBEDDED -> {
                try {
                    // The task callback receives a Custom Tabs session that may be null. With a
                    // session, the tab is built on it; without one, a plain ACTION_VIEW intent is
                    // started instead.
                    navigation.rootContext.platform.chromeTabsConnection.enqueueTask {_, session ->
                        navigation.coreLiveData.submitActivityCommand(object : ActivityCommand {
                            override fun execute(activity: FragmentActivity) {
                                if (session != null) {
                                    val intent = CustomTabsIntent.Builder(session).applyAppStyling(activity).build()
                                    intent.launchUrl(activity, url)
                                }
                                else {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = url
                                    activity.startActivity(intent)
                                }
                            }
                        })
                    }
                }
                catch (error: Throwable) {
                    // Reached only when enqueueing throws. A Custom Tab without a session is then
                    // submitted, and the no-browser alert appears only if that submission also
                    // throws.
                    try {
                        navigation.coreLiveData.submitActivityCommand(object : ActivityCommand {
                            override fun execute(activity: FragmentActivity) {
                                val intent = CustomTabsIntent.Builder().applyAppStyling(activity).build()
                                intent.launchUrl(activity, url)
                            }
                        })
                    } catch (e: Throwable) {
                        navigation.alerts.show(AlertParams.noBrowserFoundError(navigation.localize))
                    }
                }
            }
            BrowserType.EXTERNAL -> {
                navigation.coreLiveData.submitActivityCommand(object : ActivityCommand {
                    override fun execute(activity: FragmentActivity) {
                        val intent = Intent(Intent.ACTION_VIEW, url)
                        // resolveActivity returns null when no app can handle the intent, so the
                        // launch is skipped instead of startActivity throwing
                        // ActivityNotFoundException.
                        val componentName = intent.resolveActivity(activity.applicationContext.packageManager)
                        if (componentName != null) {
                            activity.startActivity(intent)
                        }
                    }
                })
            }
            else -> {
                // Ignore
            }
        }

        // Track the url only when it is not a plugin entry point
        if (pluginEntryPointUrl == null) {
            // This runs after every branch, including the ignored else case, but not after the
            // early return on a null url.
            navigation.analytics.add(AnalyticsEvent.openUrl(url.toString()))
        }
    }
}
