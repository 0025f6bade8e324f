/*
 * Sets up a web tab that may host a plugin. At construction it resolves a plugin from the params,
 * derives the page-view analytics type and data, and picks a container type. It then builds the
 * PluginWebController from these, and sets tab-bar visibility from
 * context.rendererShouldHideTabBar. On the first becameVisible it publishes a nav bar config with
 * a refresh button in front and records a page-view event on an IO coroutine. globalRefresh fires
 * refreshEvent and then runs a full app refresh in the background, discarding any failure.
 */
package com.renmetix.androidcore.content.plugin

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.content.tabs.TabType
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.engine.analytics.PageViewContentType
import com.renmetix.androidcore.engine.analytics.PageViewEventData
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.navbar.WebViewTabStyle
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.engine.plugin.PluginContainerType
import com.renmetix.androidcore.engine.plugin.PluginWebController
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PluginViewModel(
    private val context: Context,
    private val params: Map<String, Any?>?,
    val style: WebViewTabStyle,
) : KtxViewModel() {

    val isRefreshing: LiveData<Boolean> = map(context.appModel.isRefreshing) { it }
    val refreshEvent = SingleLiveEvent<Any?>()
    /**
     * Defaults to true when params are null, the key is absent, or parsing yields null.
     */
    val swipeToRefreshEnabled: Boolean = params?.let { params.valueAt("swipeToRefreshEnabled")?.parseBoolean() } ?: true

    val emptyViewTitle = context.localize.translate(TranslationKey.EMPTY_ERROR_TITLE)
    val emptyViewSubtitle = context.localize.translate(TranslationKey.EMPTY_ERROR_MESSAGE)
    val emptyViewIcon by lazy { LocalImageResource("empty_channel.png") }

    val pluginWebController: PluginWebController

    override val pageViewEventPageType: PageViewEventPageType
    override val pageViewEventData: PageViewEventData
    private val refreshButton: BarButton.ActionIconMenuItem

    // We track the Bundle to remember WebView's state.
    var webViewBundle: Bundle? = null

    init {
        val tabType = params
            ?.let { (params.valueAt( "tabType")?.cast<String>()) }
            ?.let(TabType.Companion::fromCode)

        // A plain URL tab has no plugin; otherwise the plugin is resolved from the URL first, then from the params.
        val plugin = if (tabType == TabType.URL || params == null) {
            null
        } else {
            // A URL-based plugin wins; if the url string does not parse as an HTTP URL, or the
            // factory returns null for it, creation falls back to the whole params map.
            val urlString = params.valueAt("url")?.cast<String>()
            if (urlString != null) {
                (urlString.toHttpUrlOrNull()?.let { Plugin.Factory.create(it, context.remoteConfig) }
                    ?: Plugin.Factory.create(params, context.remoteConfig))
            } else {
                Plugin.Factory.create(params, context.remoteConfig)
            }
        }

        pageViewEventPageType = if (plugin != null) PageViewEventPageType.PLUGIN else PageViewEventPageType.WEB
        pageViewEventData = when (plugin) {
            // Web tabs record the raw url param, or an empty string when it is missing.
            null -> PageViewEventData(PageViewContentType.WEB, params?.valueAt("url")?.cast<String>(true) ?: "")
            else -> PageViewEventData(
                PageViewContentType.PLUGIN,
                (params?.valueAt("entryPointUrl")?.cast<String>(true)?.toHttpUrlOrNull() ?: plugin.url).encodedPath
            )
        }

        // Only plugin tabs get a container type: POPUP when the renderer hides the tab bar, TAB
        // otherwise. Web tabs pass null to the controller.
        val containerType = when (plugin) {
            null -> null
            else -> when (context.rendererShouldHideTabBar) {
                true -> PluginContainerType.POPUP
                false -> PluginContainerType.TAB
            }
        }

        pluginWebController = PluginWebController(context, params, plugin, containerType)

        // Applied at construction; becameVisible applies the same rule again on first visibility.
        when (context.rendererShouldHideTabBar) {
            true -> context.appModel.hideTabBar()
            false -> context.appModel.showTabBar()
        }

        // Kept as a field so becameVisible can put it in the nav bar config; a click runs
        // globalRefresh.
        this.refreshButton = BarButton.ActionIconMenuItem(
            icon = Icon.REFRESH,
            title = "refresh",
            clickHandler = { this.globalRefresh() },
        )
    }

    /**
     * The event is sent before the refresh starts, so observers react at once. The full refresh
     * runs on IO, and runCatching discards any exception it throws.
     */
    fun globalRefresh() {
        refreshEvent.call()

        viewModelScope.launch(Dispatchers.IO) { runCatching { context.appModel.initiateFullRefresh() } }
    }

    override fun becameVisible() {
        // The flag makes the nav bar setup, the tab-bar update and the page-view event happen once
        // per view model instance.
        if (!this.hasBecomeVisible) {
            this.hasBecomeVisible = true

            // The style must implement NavigationControlStyle, or this cast throws
            // ClassCastException.
            val navigationControlStyle = style as NavigationControlStyle

            val titleText: String? =
                this.params?.let { params.valueAt("title")?.cast<String>(true) }

            val baseNavigationBarConfig = navigationControlStyle.createNavBarConfig(titleText, false)
            // The refresh button is placed ahead of every button from the base config.
            val navigationBarConfig = baseNavigationBarConfig.copy(
                buttons = listOf(refreshButton) + baseNavigationBarConfig.buttons,
            )

            this._navBarConfigLiveData.assign(navigationBarConfig)

            val shouldHideTabBar = context.rendererShouldHideTabBar
            if (shouldHideTabBar) {
                this.context.appModel.hideTabBar()
            } else {
                this.context.appModel.showTabBar()
            }

            // Launched in viewModelScope on IO, so the analytics call is cancelled when the view
            // model is cleared.
            this.viewModelScope.launch(this.viewModelScope.coroutineContext + Dispatchers.IO) { this@PluginViewModel.addPageViewEvent(this@PluginViewModel.context.analytics) }
        }
    }
}
