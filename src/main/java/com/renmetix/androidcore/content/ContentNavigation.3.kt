package com.renmetix.androidcore.content

import android.net.Uri
import android.util.Log
import android.view.View
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.context.AdContext
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.ComponentType
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.plugin.Plugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentNavigation(
    private val rootContext: RootContext
) {

    /**
     * Helper method to handle a click on a context and indicate which View was used to trigger the action.
     *
     * This will determine the correct action based on the Context and track
     * the appropriate analytics event where required.
     */
    suspend fun handleSelect(context: Context, view: View? = null, popUp: Boolean = false) {

        // These flags defer analytics until the handler returns, so if a handler throws, no open
        // event is recorded.
        var trackArticleOpen = false
        var trackChannelOpen = false

        // The pop-up flag and tab-bar setting are applied before dispatch, so every handler below
        // sees them.
        if(popUp) {
            context.isPopUp = true
            context.setRendererShouldHideTabBar(true)
        }

        when(context) {

            is RootContext -> {
                Log.d("Navigation", "handleSelectMenuAction: On RootContext")
            }

            is PageContext -> {
                Log.d("Navigation", "handleSelectOnPage: On PageContext")
                // The selector id is looked up on the IO dispatcher. A null id pushes nothing.
                withContext(Dispatchers.IO) {
                    context.pageSelectorId()
                }?.let { id ->
                    current.push(PageSelector(id))
                }
            }

            is ArticleContext -> {
                Log.d("Navigation", "handleSelectMenuAction: On ArticleContext")
                handleSelectOnArticle(context, view)
                trackArticleOpen = true
            }

            is ChannelContext -> {
                Log.d("Navigation", "handleSelectMenuAction: On ChannelContext")
                handleSelectOnChannel(context, view)
                trackChannelOpen = true
            }

            is AdContext -> {
                Log.d("Navigation", "handleSelectMenuAction: On AdContext")
                handleSelectOnAd(context, view)
            }
        }

        if(trackChannelOpen) {
            analytics.add(AnalyticsEvent.channelOpen(context))
        }

        if(trackArticleOpen) {
            analytics.add(AnalyticsEvent.articleOpen(context))
        }

    }
    /**
     * Navigates with ability to pop screen back
     * @param type The [BrowserType] to use
     */
    suspend fun openPreferredBrowser(
        uri: Uri,
        type: BrowserType? = null,
        view: View? = null,
        ignoreConfiguredDefaultBrowser: String? = null
    ) {

        // An explicit type always wins; otherwise the app's configured default open behaviour
        // decides.
        val thisType = type ?: BrowserType.fromBundle(appModel.appConfiguration.default_open_url_behavior)

        when (thisType) {

            BrowserType.InAppWebViewExitExpires60Minutes -> rootContext.current.push(
                UrlSelector(uri.toString(), BrowserType.InAppWebViewExitExpires60Minutes)
            )

            BrowserType.InAppWebView -> rootContext.current.push(UrlSelector(uri.toString(), BrowserType.InAppWebView))

            // Opening an external browser and showing the chooser both touch UI, so they run on
            // the main dispatcher.
            BrowserType.ExternalBrowser -> withContext(Dispatchers.Main) {
                Browser.openExternalBrowser(
                    uri,
                    ViewController(),
                    appModel = appModel,
                    alerts = alerts,
                    localize = localize,
                    ignoreConfiguredDefaultBrowser = ignoreConfiguredDefaultBrowser
                )
            }

            BrowserType.ExternalBrowserInstagram -> {
                val instagramURI = "instagram://user?username=sample_profile";
                withContext(Dispatchers.Main) {
                    // This branch needs a non-null view; the cast throws when none was passed.
                    SystemBrowserChooser.show(
                        view as View,
                        preferredBrowser = Browser(
                            uri = Uri.parse(instagramURI),
                            title = "instagram"
                        )
                    )
                }
            }
        }
    }

    suspend fun handleSelectForArticleSelectorId(context: Context, onView: View, selectorId: String) {
        withContext(Dispatchers.IO) {
            articleSelectorTask(selectorId, context, this@ContentNavigation, onView)
        }
    }

    private suspend fun handleSelectOnArticle(context: ArticleContext, view: View? = null) {

        when(context.componentType) {

            ComponentType.URL -> {
                context.externalLink?.let { link ->
                    Uri.parse(link)?.let { uri ->
                        GlobalScope.launch {
                            openPreferredBrowser(uri, view = view)
                        }
                    }
                }
            }
            ComponentType.ARTICLE_DETAIL, ComponentType.ARTICLE_DETAIL_POPUP -> {
                // Only the full-screen detail hides the tab bar; the pop-up variant leaves it
                // visible.
                if(context.componentType == ComponentType.ARTICLE_DETAIL) {
                    context.setRendererShouldHideTabBar(true)
                }

                withContext(Dispatchers.Main) {
                    showArticleOnMain(context, view)
                }
            }
            else -> {
                Log.w("Navigation", "ComponentType.${context.componentType} is not implemented for articles!")
            }
        }

    }

    private suspend fun handleSelectOnChannel(id: Long, view: View) {
        Log.d("Navigation", "handleSelectOnChannel: ${id}")

        val context = loadChannelFromDatabase(id)

        if(context != null) {
            handleSelect(context, view)
        } else {

            // The channel is not stored locally yet: refresh everything and look it up again
            appModel.showGlobalLoadingState.set(true)

            val newContext: ChannelContext?
            try {
                appModel.initiateFullRefresh()
                newContext = loadChannelFromDatabase(id)
            } finally {
                appModel.showGlobalLoadingState.set(false)
            }

            // A channel still missing after a full refresh is reported to the user instead of
            // retried.
            if(newContext == null) {

                alerts.show(AlertParams.Factory.channelNotFound(localize))
            } else {

                handleSelectOnChannel(newContext, view, null)
            }
        }
    }

    private suspend fun handleSelectOnAd(context: AdContext, view: View? = null) {
        val ad = context.ad

        // The click is tracked before knowing whether the ad can be opened, so ads that end in the
        // warning below are counted too.
        analytics.add(AnalyticsEvent.adClick(ad))

        if (ad.isPluginAd()){
            ad.cratePlugin()?.also { plugin ->
                openPlugin(plugin, view)
                // Returning here skips the warning. Reaching it means plugin creation gave null or
                // the ad had no url.
                return
            }
        } else {
            ad.url?.also { url ->
                val uri = Uri.parse(url.toString())
                openPreferredBrowser(uri)
                return
            }
        }

        Log.w("ContentNavigation", "Could not handle this ad: ${ad.id}")
    }

    /**
     * Opens a plugin using the supplied [Plugin] object.
     */
    suspend fun openPlugin(plugin: Plugin, view: View? = null) {
        // The global loading state is set here, but this method never clears it.
        appModel.showGlobalLoadingState.set(true)
        withContext(Dispatchers.IO) {
            openPluginTask(plugin, this@ContentNavigation, view)
        }
    }

    private suspend fun loadChannelFromDatabase(id: Long): ChannelContext? {
        // Returns null when the channel is not stored locally; callers use that to trigger a
        // refresh.
        val channel = database.channelDao().findPlatformChannelById(id) ?: return null
        return ChannelContext(channel, rootContext)
    }
}
