/*
 * A WebView that configures itself for plugin content, follows the system dark mode and prefers
 * cached pages when offline. setWebController installs the controller's clients and subscribes to
 * its openUrlEvent, whose URLs are loaded directly. setParams loads the published parameters with
 * auth or device headers and skips loads that would not change anything, while setRefresh forces a
 * reload of the last parameters. The open-URL subscription uses observeForever, so it is dropped
 * when the controller changes and when the view leaves the window.
 */
package com.renmetix.androidcore.engine.plugin

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.lifecycle.Observer
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
import androidx.webkit.WebSettingsCompat.FORCE_DARK_ON
import androidx.webkit.WebViewFeature
import androidx.webkit.WebViewFeature.FORCE_DARK
import androidx.webkit.WebViewFeature.FORCE_DARK_STRATEGY

import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.engine.getSha256Hash
import com.renmetix.androidcore.engine.isNetworkAvailable

class PluginWebView @JvmOverloads constructor(context:Context,attrs:AttributeSet? = null,defStyleAttr: Int =0):
    WebView(context,attrs,defStyleAttr){
    private var urlToLoad: String? = null

    /**
     * Set by the first setRefresh call; only calls after that one reload.
     */
    private var refreshCalled = false
    private var refreshOnFocus = false
    private var pluginParams: InlinePluginParams? = null
    /**
     * True only during a setRefresh reload, letting setParams bypass both its change check and its
     * skip rule.
     */
    private var forceReload = false

    private var openUrlEvent: SingleLiveEvent<String>? = null
    private val openUrlObserver = Observer<String?>{ url ->
        url?.let{
            loadUrl(url)
        }
    }

    init {
        val webSettings = settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setSupportMultipleWindows(true)

        // In case of dark theme set the inner content to dark version if available
        when (val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            // Prefer the androidx force-dark API, which also limits darkening to the page's own
            // dark theme when supported; otherwise use the platform setting on Android Q and
            // later; below that nothing changes.
            Configuration.UI_MODE_NIGHT_YES -> {
                if (WebViewFeature.isFeatureSupported(FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(webSettings, FORCE_DARK_ON)
                    if (WebViewFeature.isFeatureSupported(FORCE_DARK_STRATEGY)) {
                        WebSettingsCompat.setForceDarkStrategy(webSettings, DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
                    }
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    webSettings.forceDark = WebSettings.FORCE_DARK_ON
                }
            }
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> { }
        }

        // Checked once at construction: a view created offline keeps preferring cached pages after
        // the network returns.
        if (!isNetworkAvailable(context)) {
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }

    fun setWebController(controller: PluginWebController) {
        webViewClient = controller.pluginWebViewClient
        webChromeClient = controller.pluginWebViewChromeClient
        // The previous event is unsubscribed first, so a replaced controller cannot keep loading
        // URLs into this view.
        openUrlEvent?.removeObserver(openUrlObserver)
        openUrlEvent = controller.openUrlEvent
        openUrlEvent?.observeForever(openUrlObserver)
    }


    fun setParams(params: InlinePluginParams?){
        // A load is considered when forced, when the parameters differ from the last ones, or when
        // the previous parameters asked to refresh on focus; refreshOnFocus here still holds the
        // value from the previous call.
        if (forceReload || params != pluginParams || refreshOnFocus) {

            params?.let {
                refreshOnFocus = it.refreshOnFocus
                // there is already a page open in this webview and it is not forced refreshed
                // skip load if the current url differs from the desired url but the api token did not change and refresh on focus not set
                if ( this.url != null && this.url != it.url && !forceReload && !refreshOnFocus){
                    if (it.accessToken ==  pluginParams?.accessToken)
                        return@let
                }
                // pluginParams is assigned before the user agent is built, so the agent carries
                // the new container type.
                if (it.useCustomUserAgent) {
                    pluginParams = it
                    settings.userAgentString = customUserAgentString
                }

                // An access token header takes precedence. Without one, a device id and its salted
                // SHA-256 hash are sent only when sendUdid is set and an id is present; otherwise
                // the URL loads without extra headers.
                val map =
                        if (it.accessToken != null){
                        mapOf( "x-iz-auth-token-user" to it.accessToken)
                    } else {
                        if (it.sendUdid && it.udid != null){
                            mapOf("udid" to it.udid,
                                "didu" to  getSha256Hash(it.udid + key)
                            )
                        } else null
                    }
                if (map != null) {
                    loadUrl(it.url, map)
                } else
                    loadUrl(it.url)
            }
            // Null params load nothing but clear the stored parameters, so a later setRefresh has
            // nothing to reload.
            pluginParams = params
        }
    }

    /**
     * The argument is ignored. The first call only arms the view and loads nothing; each later
     * call reloads the current parameters as a forced load.
     */
    fun setRefresh(any: Any?){
        if (refreshCalled) {
            forceReload = true
            pluginParams?.let {
                setParams(it)
            }
            forceReload = false
        }
        refreshCalled = true
    }

    /**
     * The fields are joined with "/", for example ending in "Container:tab"; without parameters or
     * a container, the popup code is used.
     */
    private val customUserAgentString: String
        get() = listOf("Vendor:renmeTix",
            "Platform:android",
            "Device:phone",
            "OS Version: ${android.os.Build.VERSION.SDK_INT}",
            "Device Model: ${android.os.Build.MANUFACTURER} - ${android.os.Build.MODEL}",
            "CV:3.1.7",
            "Browser:ChromeWebView",
            "Container:${pluginParams?.container?.type ?: PluginContainerType.POPUP.type}"
        ).joinToString(separator = "/")

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // observeForever is not tied to a lifecycle, so the subscription has to be removed by hand
        // when the view detaches.
        openUrlEvent?.removeObserver(openUrlObserver)
    }

    companion object {
        const val key = "PLACEHOLDER_UDID_SALT"
    }
}
