package com.renmetix.androidcore.browser

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * Keeps one Custom Tabs client and session for the whole app. Tasks submitted before the service
 * connects are queued and run once a session exists.
 */
class ChromeTabsConnection(private val application: Application) : CustomTabsServiceConnection() {
    private val taskQueue = mutableListOf<(CustomTabsClient, CustomTabsSession) -> Unit>()
    private var clientAndSession: Pair<CustomTabsClient, CustomTabsSession>? = null
    private var connectionRequested = false
    private var potentialUrlToLoad: Uri? = null
    // Declared before init so the value cached while connecting is not reset afterwards.
    private var sPackageNameToUse: String? = null

    /**
     * Binding is attempted as soon as the object is built. If no browser qualifies or binding
     * fails, the error is only logged and construction still succeeds; later tasks stay queued.
     */
    init {
        try {
            connect(application)
        } catch (exception: Throwable) {
            Log.e(TAG, "Error connection to CustomTabsService", exception)
        }
    }

    /**
     * Warms up the browser, creates a [CustomTabsSession], lets it pre-load the potential URL
     * and runs the tasks queued while the service was not connected.
     */
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        // warmup takes 0 as its flags argument.
        client.warmup(0)
        // newSession may return null. In that case queued tasks are not run and clientAndSession
        // stays null, so later tasks keep queueing.
        val session = client.newSession(object : CustomTabsCallback() {})
        session?.let {
            // Only the URL set before this callback is pre-loaded. A URL set after connecting is
            // never passed to mayLaunchUrl.
            potentialUrlToLoad?.let { uri -> session.mayLaunchUrl(uri, null, null) }
            taskQueue.forEach { task -> task.invoke(client, session) }
            taskQueue.clear()
            // The session is published only after the backlog has run, so no new task can overtake
            // a queued one.
            clientAndSession = Pair(client, session)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Tasks submitted after this point go back into the queue and trigger a new connection.
        clientAndSession = null
        connectionRequested = false
    }

    /**
     * Enqueues the actions specified in [task] for execution as soon as it is set and connected.
     * If the connection has been broken or has not yet been requested a connection attempt is
     * performed.
     */
    fun enqueueTask(task: (CustomTabsClient, CustomTabsSession) -> Unit) {
        try {
            // With a live session, the task runs right away on the caller's thread.
            clientAndSession?.let {
                it.first.warmup(0)
                task(it.first, it.second)
            } ?: taskQueue.add(task).also {
                if (!connectionRequested) {
                    connect(application)
                    connectionRequested = true
                }
            }
        } catch (exception: Throwable) {
            Log.e(TAG, "Error enqueuing task", exception)
            connectionRequested = false
            throw exception
        }

    }

    fun setPotentialUrl(uri: Uri) {
        potentialUrlToLoad = uri
    }

    private fun connect(application: Application) {
        // Throws IllegalStateException when no package qualifies or the bind call returns false.
        val packageNameToUse = getPackageNameToUse(application) ?: throw IllegalStateException(
            "No browser supporting CustomTabs found"
        )
        val bound = CustomTabsClient.bindCustomTabsService(application, packageNameToUse, this)
        if (!bound) {
            throw IllegalStateException("Unable to connect to CustomTabs service")
        }
    }

    companion object {
        const val TAG = "ChromeTabsConnection"
        const val STABLE_PACKAGE = "com.android.chrome"
        const val BETA_PACKAGE = "com.chrome.beta"
        const val DEV_PACKAGE = "com.chrome.dev"
        const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
    }

    /**
     * Picks the package to bind the custom tabs service to: the only browser supporting custom
     * tabs, the default browser if it supports them and there are no specialized handlers, or
     * else one of the Chrome channels. Returns null if no browser supports custom tabs. The
     * result is cached.
     */
    private fun getPackageNameToUse(context: Context): String? {
        // Browsers that are never used for custom tabs
        val blackListedPackages = listOf("com.sec.android.app.sbrowser")
        // A null result is never cached, so the package lookup runs again on every connect.
        if (sPackageNameToUse != null) {
            return sPackageNameToUse
        }
        val packageManager = context.packageManager

        // Used only to find which apps handle http(s) VIEW intents.
        val webUrl = "https://www.example.com"

        // Get default VIEW intent handler.
        val defaultViewHandlerIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
        // With flags 0, resolveActivity may return the system chooser when no default is set. Its
        // package then fails the contains check below.
        val defaultViewHandlerInfo =
            packageManager.resolveActivity(defaultViewHandlerIntent, 0)
        var defaultViewHandlerPackageName: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName =
                defaultViewHandlerInfo.activityInfo.packageName
        }

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = packageManager.queryIntentActivities(defaultViewHandlerIntent, 0)
        var packagesSupportingCustomTabs = mutableListOf<String>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            // This is the action a Custom Tabs service declares.
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
        // and service calls.
        if (defaultViewHandlerPackageName != null
            && blackListedPackages.contains(defaultViewHandlerPackageName)
        ) {
            defaultViewHandlerPackageName = null
        }
        packagesSupportingCustomTabs = packagesSupportingCustomTabs
            .filter { !blackListedPackages.contains(it) }.toMutableList()
        // Branch order is the priority. If several packages qualify but none match a later branch,
        // the result stays null.
        when {
            packagesSupportingCustomTabs.isEmpty() -> {
                sPackageNameToUse = null
            }
            packagesSupportingCustomTabs.size == 1 -> {
                sPackageNameToUse = packagesSupportingCustomTabs[0]
            }
            // The default browser is used only when no app claims specific sites for this intent.
            !defaultViewHandlerPackageName.isNullOrEmpty() && !hasSpecializedHandlerIntents(
                context,
                defaultViewHandlerIntent
            )
                    && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName) -> {
                sPackageNameToUse = defaultViewHandlerPackageName
            }
            packagesSupportingCustomTabs.contains(STABLE_PACKAGE) -> {
                sPackageNameToUse = STABLE_PACKAGE
            }
            packagesSupportingCustomTabs.contains(BETA_PACKAGE) -> {
                sPackageNameToUse = BETA_PACKAGE
            }
            packagesSupportingCustomTabs.contains(DEV_PACKAGE) -> {
                sPackageNameToUse = DEV_PACKAGE
            }
            packagesSupportingCustomTabs.contains(LOCAL_PACKAGE) -> {
                sPackageNameToUse = LOCAL_PACKAGE
            }
        }
        return sPackageNameToUse
    }

    /**
     * A handler counts as specialized when its filter names both a data authority and a path. An
     * empty result, or a RuntimeException, yields false.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue
                }
                if (resolveInfo.activityInfo == null) {
                    continue
                }
                return true
            }
        } catch (e: RuntimeException) {
            Log.e(
                TAG,
                "Runtime exception while getting specialized handlers"
            )
        }
        return false
    }

}
