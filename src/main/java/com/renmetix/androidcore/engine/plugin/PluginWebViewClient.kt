package com.renmetix.androidcore.engine.plugin

import android.util.Log
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renmetix.androidcore.AppComponents
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Custom WebViewClient to handle app-specific URL loading and error handling.
 *
 * @property appComponents The core components for app-specific logic.
 * @property onErrorCallback A callback invoked when an HTTP error occurs, passing the error response.
 */
class PluginWebViewClient(
    private val appComponents: AppComponents,
    val onErrorCallback: (WebResourceResponse) -> Unit
) : WebViewClient() {
    /**
     * The ID of a pending request, if any. This can be used for webview use cases
     * where we want to handle deep links and flows.
     */
    var pendingFlowId: String? = null

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        Log.e("WebViewClient", "Error loading html - Render Process Gone")
        view?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        appComponents.remoteConfigClient.remoteConfig?.let {
            it.localize?.let { localize ->
                appComponents.alerts.show(
                    AlertParams.unknownError(
                        localize
                    )
                )
            }
        }
        // Returning true tells the system the app handled the crash, so the app process is not
        // killed with the renderer. The alert is shown only when remote config and its
        // localization are both loaded; otherwise the crash passes silently.
        return true
    }

    /**
     * Intercepts URL loading to handle app schemes and external links.
     *
     * If the URL matches a configured app scheme with a `url` query parameter,
     * it extracts the parameter, converts it to an `HttpUrl`, and handles navigation
     * via [handleSelectOnExternalUrl].
     * If the URL's host matches a configured universal link domain, it handles it
     * as an in-app navigation.
     *
     * @param view The WebView that is initiating the callback.
     * @param request The request that is attempting to be loaded.
     * @return `true` if the app handles the URL loading, `false` otherwise.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // URL with query param url may be an external URL
        val scheme = request.url.scheme
        // Only the first entry of APP_SCHEMES is consulted.
        if (scheme != null && BuildConfig.APP_SCHEMES.firstOrNull()?.contains(scheme) == true) {
            // A missing or non-HTTP(S) `url` parameter falls through to the universal link check
            // below.
            request.url.getQueryParameter("url")?.let { url ->
                url.toHttpUrlOrNull()?.let { urlData ->
                    // Tag the target URL with a fresh flow id
                    pendingFlowId = UUID.randomUUID().toString()
                    val newUrl = urlData.newBuilder().addQueryParameter("webview_id", pendingFlowId).build()
                    // Navigation runs asynchronously, so the method returns before it completes
                    // and the WebView never loads the app-scheme URL itself.
                    GlobalScope.launch {
                        withContext(Dispatchers.IO) {
                            appComponents.coreNavigation.onContentFragment { cn, component ->
                                cn.handleSelectOnExternalUrl(
                                    newUrl,
                                    component,
                                    skipArticleLookup = true
                                )
                            }
                        }
                    }
                    return true
                }
            }
        }

        // Universal links go to in-app navigation without a webview_id tag and without the
        // open-in-browser flag.
        request.url.toString().toHttpUrlOrNull()?.let { urlData ->
            if (BuildConfig.APP_UNIVERSAL_LINK_DOMAINS.contains(urlData.host)) {
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        appComponents.coreNavigation.onContentFragment { cn, component ->
                            cn.handleSelectOnExternalUrl(urlData, component)
                        }
                    }
                }
                return true
            }
        }

        // The WebView loads every other URL itself.
        return false
    }

    /**
     * Handles HTTP errors that occur during page loading.
     * Invokes the [onErrorCallback] with the error response if an error occurs.
     *
     * @param view The WebView that received the error.
     * @param request The request that caused the error.
     * @param errorResponse The error response received for the request.
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // This fires for any failing resource on the page, not only the main document; null
        // responses are ignored.
        errorResponse?.let {
            Log.e("PluginWebViewClient", "HttpError: ${it.statusCode}")
            onErrorCallback.invoke(it)
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }
}
