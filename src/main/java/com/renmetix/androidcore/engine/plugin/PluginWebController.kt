/*
 * Supplies an embedded web view with what to load and reacts to its responses. Without a plugin it
 * publishes one set of parameters built from the url, sendUdid and refreshOnFocus entries of
 * params. With a plugin it rebuilds the plugin request URL whenever the access token changes and
 * publishes it through inlineWebViewParams. A second source watches the app's plugin session URLs
 * and, when the web view client is waiting on a flow, emits the matching URL through openUrlEvent.
 * The client reports a 498 response through httpErrorRequiringRefresh.
 */
package com.renmetix.androidcore.engine.plugin

import android.provider.Settings
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.json.valueAt

class PluginWebController(
    private val context: Context,
    private val params: Map<String, Any?>?,
    private val plugin: Plugin?,
    private val containerType: PluginContainerType?
){

    /**
     * Created on first access, which may happen inside the session-URL source below. A 498 status
     * asks the app model for a new token only when the plugin allows it, but the error flag is
     * raised either way.
     */
    val pluginWebViewClient by lazy {
        PluginWebViewClient(
            context.root.platform.applicationContext.appComponents
        ) { response ->
            if (response.statusCode == 498) {
                if (plugin?.allowTokenRefresh == true) {
                    Log.i("PluginViewModel", "Plugin token expired - trigger token refresh")
                    context.appModel.refreshToken()
                }
                assign(_httpErrorRequiringRefresh, true)
            }
        }
    }

    val pluginWebViewChromeClient by lazy {
        PluginWebViewChromeClient(
             context.root.platform.applicationContext.appComponents
        )
    }
    val inlineWebViewParams: MediatorLiveData<InlinePluginParams> = MediatorLiveData()
    /**
     * Starts false, goes true on a 498 response and goes back to false each time a new access
     * token arrives.
     */
    private val _httpErrorRequiringRefresh = MutableLiveData(false)
    val httpErrorRequiringRefresh: LiveData<Boolean> = _httpErrorRequiringRefresh

    val openUrlEvent = SingleLiveEvent<String>()

    /**
     * MediatorLiveData sources only run while inlineWebViewParams has an active observer, so
     * nothing from the plugin branch is computed until a view observes it.
     */
    init {
        // A missing refreshOnFocus entry is treated as false.
        val refreshOnFocus = params?.valueAt("refreshOnFocus")?.cast<Boolean>() ?: false

        // When params has no url entry, this branch publishes nothing and the view receives no
        // parameters.
        if (plugin == null) {
            // plugin not set - use given url to display content instead
            params
                ?.valueAt("url")
                ?.cast<String>()
                ?.let {
                    // The device ANDROID_ID is read only when sendUdid is true; otherwise udid
                    // stays null and the view sends no device headers.
                    val sendUdid = params.valueAt("sendUdid")?.cast<Boolean>() ?: false
                    var udid: String? = null
                    if (sendUdid) {
                        udid = Settings.Secure.getString(
                            context.root.platform.applicationContext.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    }
                    assign(inlineWebViewParams,InlinePluginParams(
                        url = it,
                        sendUdid = sendUdid,
                        udid = udid,
                        refreshOnFocus = refreshOnFocus
                    ))
                }
        } else {
            // Each token emission, including a null one, rebuilds the request URL so the page
            // reloads with the current credentials, and clears any earlier 498 flag.
            inlineWebViewParams.addSource(context.accessTokenRepository.accessTokenLiveData) { accessToken ->
                assign(_httpErrorRequiringRefresh,false)

                val urlStr =  plugin.createPlatformRequestUrl(false, paramsInjector = context.platformParamsInjector).toString()

                assign(
                    inlineWebViewParams,
                        InlinePluginParams(
                        url = urlStr,
                        accessToken = accessToken,
                        useCustomUserAgent = plugin.useCustomUserAgent,
                        container = containerType,
                        refreshOnFocus = refreshOnFocus
                    )
                )
            }
            // Example: with pendingFlowId "f1" and session map {"f1": u}, where u parses as an
            // http URL, one openUrlEvent carries the plugin URL built on u, and the map is written
            // back without "f1". Absent or unparsable entries stay in place and the flow stays
            // pending.
            inlineWebViewParams.addSource(context.appModel.pluginSessionUrls) { sessionUrls ->
                pluginWebViewClient.pendingFlowId?.let {
                    val urlStr = sessionUrls[it]
                    if (urlStr != null) {
                        val pluginSessionUrl = urlStr.toHttpUrlOrNull()
                        if (pluginSessionUrl != null) {
                            val url = plugin.createPlatformRequestUrl(
                                false,
                                paramsInjector = context.platformParamsInjector,
                                urlOverride = pluginSessionUrl
                            ).toString()
                            openUrlEvent.value = url
                            val map = sessionUrls.toMutableMap()
                            map.remove(it)
                            // The pending flow is cleared before the map is written back, so if
                            // that write notifies this same source again, the null pendingFlowId
                            // makes the second pass do nothing.
                            pluginWebViewClient.pendingFlowId = null
                            assign(context.appModel.pluginSessionUrls, map)
                        }
                    }
                }
            }
        }
    }


}
