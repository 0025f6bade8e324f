/*
 * Robolectric tests of how plugin links and web links are routed. Each test signs in, opens a link
 * or navigates a tab, then polls with waitFor until the plugin fragment's web view has loaded
 * something. It then checks the loaded URL, the started activity or the server's answer. webView
 * walks the activity's view tree to find the PluginWebView, and request builds a main-frame GET
 * request that is passed straight into the web view client's callbacks. The server's
 * defaultBrowserType is cleared after every test, so a value one test sets is not seen by the
 * next.
 */
package com.renmetix.androidcore.navigation

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.StandIn.webViewLoad
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.engine.context.ComponentContext
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.engine.plugin.PluginWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test

/** Plugins from the stand-in's plugin host, app-scheme sessions, web links by browser type. */
class PluginTest : ContentTestBase() {
    /**
     * Searches depth-first from the decor view. A view is returned if it is a PluginWebView;
     * otherwise each child of a ViewGroup is searched in order and the first hit wins. The result
     * is null while no such view is attached, which is why callers only read it inside waitFor.
     */
    private fun webView(): PluginWebView? {
        fun find(v: View): PluginWebView? = v as? PluginWebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    /**
     * Builds a WebResourceRequest for calling the client's callbacks by hand. It reports a
     * gestured main-frame GET with no headers, so only the URL differs between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Resets defaultBrowserType on the server after each test, because webLinksOpenByBrowserType
     * sets it and later tests would otherwise start with that value.
     */
    @After
    fun configDefaults() = StandIn.server.generalConfig("defaultBrowserType", null)

    @Test
    fun pluginOpensItsEntryPointInTheWebView() {
        signIn()
        open("https://app.example/p/fanzone/e/main")
        // Waits for both conditions, since the plugin fragment can be the destination before its
        // web view has been given a URL.
        waitFor { destination() == R.id.pluginFragment && webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val view = webView()!!
        val page = StandIn.server.url() + "/plugins/fanzone/pages/main"
        // The entry point is loaded with redirect=true and the app scheme appended as query
        // parameters. startsWith lets further parameters follow them.
        assertTrue(shadowOf(view).lastLoadedUrl, shadowOf(view).lastLoadedUrl.startsWith("$page?redirect=true&app_scheme=exampleplayer"))
        // webViewLoad fetches what the web view last loaded. A signed-in user gets 200 for the
        // page.
        assertEquals(200, webViewLoad(view).responseCode)
        val plugin = Plugin.findById("fanzone", "main", activity.appComponents.remoteConfigClient.remoteConfig!!, null)!!
        // After the load, the entry point cache holds the bare page URL, without the query
        // parameters that were added for loading.
        assertEquals(page, activity.appComponents.pluginEntryPointUrlCache.gerCachePluginEntryPointURL(plugin))
    }

    @Test
    fun expiredTokenOnAPluginTabIsRefreshedOnceAndThePageLoadedAgain() {
        signIn()
        // a plugin tab's destination: the plugin by id and entry point (the config allows it a token refresh)
        val root = (activity.findViewById<ViewGroup>(R.id.content_container).getTag(R.id.content_container_navigation) as ContentNavigation).rootContext
        // Goes to the plugin fragment directly on the current tab, with the id and entry point
        // passed as destination variables, rather than through a link.
        tab()!!.navigate(R.id.pluginFragment, ContentNavigation.prepareDestinationVariablesBundle(ComponentContext(root), mapOf("id" to "fanzone", "entryPoint" to "main")))
        waitFor { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val view = webView()!!
        // Once every token on the server is expired, the same load answers 498. That is the status
        // this test then feeds back to the client.
        StandIn.server.expireAllTokens()
        assertEquals(498, webViewLoad(view).responseCode)
        // Keeps the headers of the expired load, so the wait below can tell when a load with
        // different headers has happened.
        val expired = shadowOf(view).lastAdditionalHttpHeaders
        // The HTTP error callback is called by hand with a 498 response, which sends the client
        // into its token refresh path.
        view.webViewClient.onReceivedHttpError(view, request(shadowOf(view).lastLoadedUrl),
            WebResourceResponse("application/json", "utf-8", 498, "Token expired", emptyMap(), null))
        // the refresh is a new sign-in through the browser; the page loads again with the new token
        StandIn.answerBrowser(controller)
        // The change in the extra headers is the sign that the page was loaded again with the new
        // token.
        waitFor { shadowOf(view).lastAdditionalHttpHeaders != expired }
        assertEquals(200, webViewLoad(view).responseCode)
        // the tab's entry point (redirect=true) leads to the plugin's page
        assertTrue(webViewLoad(view).inputStream.bufferedReader().readText().contains("<h1>fanzone main</h1>"))
        // After the refresh, no further activity was started and the page stayed in the web view.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun pluginSessionGoesOutByAppSchemeAndComesBackToItsWebView() {
        signIn()
        open("https://app.example/p/fanzone/e/main")
        waitFor { destination() == R.id.pluginFragment && webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val view = webView()!!
        // the page asks for a session page outside the app
        val session = StandIn.server.url() + "/plugins/fanzone/pages/session"
        assertTrue(view.webViewClient.shouldOverrideUrlLoading(view, request("exampleplayer://open?url=" + Uri.encode(session))))
        // The started intent's data is the session URL plus added query parameters, among them the
        // webview_id used below.
        val outside = Uri.parse(StandIn.started(activity).dataString)
        // Clearing the query compares only the scheme, host and path with the requested session
        // page.
        assertEquals(session, outside.buildUpon().clearQuery().build().toString())
        // the outside page sends the user back with the URL the plugin goes on with
        val back = "$session?done=1"
        // The return link carries the continue URL and the same webview_id. With these, the app
        // loads the URL into the web view that started the session.
        open("exampleplayer://done?url=" + Uri.encode(back) + "&webview_id=" + outside.getQueryParameter("webview_id"))
        waitFor { shadowOf(view).lastLoadedUrl.startsWith(back) }
        // redirect=true is appended after the continue URL's own query, so it follows an & rather
        // than a ?.
        assertTrue(shadowOf(view).lastLoadedUrl, shadowOf(view).lastLoadedUrl.startsWith("$back&redirect=true"))
    }

    @Test
    fun webLinksOpenByBrowserType() {
        // plain links: the config's default is the in-app web view
        StandIn.server.generalConfig("defaultBrowserType", "webView")
        signIn()
        // external: a browser app, when the device has one
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // Registers an activity that answers VIEW intents for http, so an external open has an app
        // to resolve to.
        shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        open("https://app.example/p/fanzone/e/shop")
        val external = StandIn.started(activity)
        // Checks the URL and the custom-tab session as one pair. An external open is a plain
        // intent without EXTRA_SESSION.
        assertEquals(StandIn.server.url() + "/plugins/fanzone/pages/shop" to false, external.dataString to external.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        // embedded: a custom tab
        open("https://app.example/p/fanzone/e/tickets")
        val tab = StandIn.started(activity)
        // A custom tab is told apart from an external browser by the presence of EXTRA_SESSION on
        // the started intent.
        assertEquals(StandIn.server.url() + "/plugins/fanzone/pages/tickets" to true, tab.dataString to tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        // in-app: a plain link tapped in an article
        open("https://app.example/a/1002")
        var article: WebView? = null
        // Polls for a resumed ArticleDetailFragment and its article web view, because the article
        // screen appears some time after open.
        waitFor { article = StandIn.find(activity.supportFragmentManager, ArticleDetailFragment::class.java) { it.isResumed }?.view?.findViewById(R.id.articleWebView); article != null }
        val link = StandIn.server.url() + "/files/schedule.pdf"
        // Calls the String overload, as a tapped link in the page would. With the webView default,
        // the link goes to the plugin fragment.
        article!!.webViewClient.shouldOverrideUrlLoading(article!!, link)
        waitFor { destination() == R.id.pluginFragment && webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val loaded = webView()?.let { shadowOf(it).lastLoadedUrl }.orEmpty()
        // The link is loaded with query parameters appended, so only the part before ? is fixed.
        assertTrue(loaded, loaded.startsWith("$link?"))
    }
}
