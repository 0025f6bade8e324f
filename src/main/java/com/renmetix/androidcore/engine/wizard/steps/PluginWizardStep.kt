/*
 * Wizard step that shows a plugin web page inline. The plugin is built lazily from the step's
 * params, and the web view clients are created only when first used. Each access-token emission
 * rebuilds the inline page parameters and clears the refresh flag. The web view client raises that
 * flag on a 498 response and may also ask the app model to refresh the token.
 */
package com.renmetix.androidcore.engine.wizard.steps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.plugin.InlinePluginParams
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.engine.plugin.PluginContainerType
import com.renmetix.androidcore.engine.plugin.PluginWebViewChromeClient
import com.renmetix.androidcore.engine.plugin.PluginWebViewClient
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.engine.wizard.WizardStep
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.json.valueAt

class PluginWizardStep(data: Map<String, Any?>, context: Context) : WizardStep(data, context) {
    override val layoutRes = com.renmetix.androidcore.R.layout.wizard_plugin_step

    /**
     * Built on first access and null when there are no params. A "url" value that parses as an
     * http URL is used first; if it is missing or can't be parsed, the whole params map goes to
     * the factory.
     */
    val plugin: Plugin? by lazy {
        params?.let { params ->
            params.valueAt("url").cast<String>(false)?.toHttpUrlOrNull()?.let {
                Plugin.Factory.create(it, context.remoteConfig)
            } ?: Plugin.Factory.create(params, context.remoteConfig)
        }
    }

    /**
     * Raised by the web view client below and lowered whenever new inline params are built; views
     * read it through the read-only alias.
     */
    val _httpErrorRequiringRefresh: MutableLiveData<Boolean> = MutableLiveData(false)
    val httpErrorRequiringRefresh: LiveData<Boolean> = _httpErrorRequiringRefresh

    val pluginWebViewClient: PluginWebViewClient by lazy {
        PluginWebViewClient(context.root.platform.applicationContext.getAppComponents()) { error ->
            // 498 signals an invalid token
            if (error.statusCode == 498) {
                // The refresh is requested only when the plugin allows it, but the flag on the
                // next line is raised either way, even with no plugin.
                if (plugin?.allowTokenRefresh == true) {
                    context.appModel?.refreshToken()
                }
                _httpErrorRequiringRefresh.assign(true)
            }
        }
    }
    val pluginWebViewChromeClient: PluginWebViewChromeClient by lazy {
        PluginWebViewChromeClient(context.root.platform.applicationContext.getAppComponents())
    }

    /**
     * Stays null when no plugin could be built.
     */
    var inlineWebViewParams: LiveData<InlinePluginParams>? = null

    init {
        plugin?.let { plugin ->
            inlineWebViewParams = context.accessTokenRepository.accessTokenLiveData.map {
                // A new token means a fresh page load, so any earlier token error no longer
                // applies.
                _httpErrorRequiringRefresh.assign(false)
                val url = plugin.createPlatformRequestUrl(
                    forPopup = false,
                    paramsInjector = context.platformParamsInjector,
                )
                InlinePluginParams(
                    url = url.toString(),
                    accessToken = it,
                    useCustomUserAgent = plugin.useCustomUserAgent,
                    container = PluginContainerType.TAB,
                    refreshOnFocus = data.valueAt("refreshOnFocus").cast<Boolean>(true) ?: false,
                )
            }
        }
    }
}
