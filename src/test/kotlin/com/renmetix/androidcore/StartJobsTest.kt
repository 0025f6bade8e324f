package com.renmetix.androidcore

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.plugin.PluginWebView
import com.renmetix.androidcore.engine.plugin.PluginWebViewChromeClient
import com.renmetix.androidcore.engine.widgets.WidgetsCache
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app's start against the stand-in server, signed in through the login screen (helpers shared with notifications/). */
internal object Session {
    /** Launches the app, signs [user] in from the login screen and waits for the content. */
    fun signIn(user: String = "u1"): ActivityController<CoreActivity> {
        val controller = StandIn.signIn(user)
        val nav = controller.get().findNavController(R.id.nav_host_fragment)
        StandIn.waitFor { nav.currentDestination?.id == R.id.contentFragment }
        return controller
    }

    fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    fun text(activity: CoreActivity, text: String): View? =
        views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /** Clicks the nearest clickable view around [view]. */
    fun click(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** A finger's tap on the middle of [view], through its window. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }

    /** Fails unless [a] and [b] are both shown and their places in the window don't overlap. */
    fun assertApart(a: View, b: View) {
        val (ra, rb) = listOf(a, b).map { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue("$ra overlaps $rb", a.isShown && b.isShown && !Rect.intersects(ra, rb))
    }

    fun navigation(activity: CoreActivity): ContentNavigation {
        val container = activity.findViewById<ViewGroup>(R.id.content_container)
        StandIn.waitFor { container.getTag(R.id.content_container_navigation) != null }
        return container.getTag(R.id.content_container_navigation) as ContentNavigation
    }

    /** HTTP status and body of a GET on the stand-in's base URL with [token]. */
    fun serverGet(path: String, token: String?): Pair<Int, String> {
        val c = URL(StandIn.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("x-iz-auth-token-user", token)
        return c.responseCode to ((if (c.responseCode < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: "")
    }
}

/** An expired token (HTTP 498) leads to a new sign-in and one retry. */
class TokenExpiryTest : StandInTest() {
    @Test
    fun expiredTokenLeadsToNewSignInAndOneRetry() {
        val controller = Session.signIn()
        val app = controller.get().appComponents
        val old = app.accessTokenRepository.accessToken
        StandIn.server.expireAllTokens()
        app.userProfileRepository.setUser(null)

        var result: Result<Unit>? = null
        thread { result = runCatching { runBlocking { app.userProfileClient.refresh() } } }
        StandIn.answerBrowser(controller, "u1")
        StandIn.waitFor { result != null }

        assertTrue(result.toString(), result!!.isSuccess)
        val token = app.accessTokenRepository.accessToken
        assertNotEquals(old, token)
        assertEquals(200, Session.serverGet("user", token).first)
        // the retried request stored the user again; one sign-in served it
        assertEquals("u1", app.userProfileRepository.user?.uid)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}

/** Sign out from Settings → account. */
class SignOutTest : StandInTest() {
    @Test
    fun signOutFromSettingsClearsTokenAndDataAndShowsLogin() {
        val controller = Session.signIn()
        val activity = controller.get()
        val app = activity.appComponents
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(StandIn.waitFor { bar.menu.size() == 5 && runBlocking { app.database.channelDao().getAllPlatformChannels().isNotEmpty() } })
        val token = app.accessTokenRepository.accessToken

        Session.navigation(activity).openSettings(activity.findViewById(R.id.bottom_navigation), mapOf("name" to "main"))
        assertTrue(StandIn.waitFor { Session.text(activity, "Account") != null })
        Session.click(Session.text(activity, "Account")!!)
        var logout: Button? = null
        assertTrue(StandIn.waitFor {
            logout = Session.views(activity.window.decorView).filterIsInstance<Button>().firstOrNull { it.isShown }
            logout != null
        })
        logout!!.performClick()

        val browser = StandIn.started(activity)
        assertTrue(browser.dataString, browser.data!!.path!!.endsWith("/logout"))
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // the login screen comes 200 ms after the platform's logout
        assertTrue(StandIn.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); nav.currentDestination?.id == R.id.loginFragment })
        assertNull(app.accessTokenRepository.accessToken)
        assertTrue(StandIn.waitFor { runBlocking { app.database.channelDao().getAllPlatformChannels().isEmpty() } && app.userProfileRepository.user == null })
        // the platform ended the session: the old token is refused
        assertTrue(StandIn.waitFor { Session.serverGet("user", token).first == 498 })

        // another user signs in: the conf is fetched again, so the News tab and its channels come back
        activity.findViewById<Button>(R.id.login_button).performClick()
        StandIn.answerBrowser(controller, "u2")
        assertTrue(StandIn.waitFor { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.menu?.takeIf { it.size() == 5 }?.getItem(0)?.title?.toString() == "News" })
        assertTrue(runBlocking { app.database.channelDao().getAllPlatformChannels().isNotEmpty() })
    }
}

/** The full refresh after sign-in, ending in the tabs of the remote config. */
class FullRefreshTest : StandInTest() {
    @Test
    fun fullRefreshStoresContentAndBuildsTabsFromRemoteConfig() {
        val controller = Session.signIn()
        val activity = controller.get()
        val app = activity.appComponents
        val db = app.database
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(StandIn.waitFor { bar.visibility == View.VISIBLE && bar.menu.size() == 5 })
        assertEquals(listOf("News", "People", "Messenger", "Notifications", "Player"),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })

        // conf: the channels; user; notification center; the channels' articles
        val channels = runBlocking { db.channelDao().getAllPlatformChannels() }
        assertTrue(channels.map { it.id }.containsAll(listOf(10L, 11L, 12L, 13L, 14L)))
        assertEquals("u1", app.userProfileRepository.user?.uid)
        assertTrue(StandIn.waitFor { runBlocking { db.contentNotificationDao().getAllNotificationIds().toSet() == setOf(701L, 702L) } })
        val news = channels.first { it.id == 10L }
        assertTrue(StandIn.waitFor { runBlocking { db.articleDao().articleExistsInChannel(1001L, news.id, news.category) } })
        // taxonomy, schedule and widgets of the platform
        assertTrue("taxonomy", StandIn.waitFor { app.taxonomyRepository.get()?.labelForTag("football") == "Football" })
        assertTrue("schedule", StandIn.waitFor { app.schedule.scheduleLiveData.value.toString().contains("Player of the month") })
        assertTrue("widgets", StandIn.waitFor { WidgetsCache.create(activity).read()?.contains("platformWidgets") == true })
    }
}

/** The onboarding wizard the config asks for. */
class OnboardingWizardTest : StandInTest() {
    @Test
    fun onboardingWizardTakesItsStepsAndIsMarkedCompleted() {
        val activity = Session.signIn("u3").get()
        val app = activity.appComponents
        // after the refresh that follows the sign-in
        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertTrue(StandIn.waitFor { nav.currentDestination?.id == R.id.wizardFragment })
        val toolbar = activity.findViewById<AppBarLayout>(R.id.wizard_app_bar).getChildAt(0) as Toolbar
        val next = { toolbar.menu.findItem(R.id.wizard_nav_bar_final_item) }
        val forward = {
            assertTrue(StandIn.waitFor { next() != null })
            toolbar.menu.performIdentifierAction(R.id.wizard_nav_bar_final_item, 0)
        }

        assertTrue(StandIn.waitFor { Session.text(activity, "Welcome to the club") != null })
        forward()

        // preferences: no way on until an interest is chosen
        assertTrue(StandIn.waitFor { Session.text(activity, "Football") != null })
        assertNull(next())
        Session.click(Session.text(activity, "Football")!!)
        forward()

        // plugin: the plugin's entry point in the step's web view, with the plugins' chrome client
        var web: PluginWebView? = null
        assertTrue(StandIn.waitFor {
            web = Session.views(activity.window.decorView).filterIsInstance<PluginWebView>().firstOrNull { it.isShown }
            web?.let { shadowOf(it).lastLoadedUrl } != null
        })
        val page = shadowOf(web!!)
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.startsWith(StandIn.server.url() + "/plugins/fanzone/"))
        assertTrue(StandIn.webViewLoad(web!!).inputStream.bufferedReader().readText().contains("<h1>fanzone main</h1>"))
        assertTrue(page.webChromeClient is PluginWebViewChromeClient)
        forward()

        // the article step: no way on until the required consent is given
        var consent: SwitchCompat? = null
        assertTrue(StandIn.waitFor { activity.findViewById<SwitchCompat>(R.id.consent_switch)?.takeIf { it.isShown }.also { consent = it } != null })
        assertNull(next())
        consent!!.performClick()
        forward()

        // profile picture, the last step: a photo from the device's library, uploaded on going on
        assertTrue(StandIn.waitFor { Session.text(activity, "Your picture") != null })
        StandIn.pickImage(activity) { Session.click(Session.text(activity, "Choose a picture")!!) }
        forward()

        assertTrue(StandIn.waitFor { nav.currentDestination?.id == R.id.contentFragment })
        // the completion, the interest, the consent and the picture reach the platform with the next sync of the inbox events
        var prefs = ""
        assertTrue(prefs, StandIn.waitFor {
            runBlocking(Dispatchers.IO) { app.appModel.syncAllEventsIfNeeded() }
            prefs = Session.serverGet("user", app.accessTokenRepository.accessToken).second
            prefs.contains("\"completedWizards\":[\"onboarding\"]") && prefs.contains("terms") && prefs.contains("\"interests\":[\"football\"]") &&
                prefs.contains("profileImageUrl") && prefs.contains("/files/upload-")
        })
    }
}
