package com.renmetix.androidcore

import android.net.Uri
import android.provider.Settings
import java.net.HttpURLConnection
import java.net.URL
import java.util.Optional
import org.robolectric.shadows.ShadowSettings
import devicekeystore.AndroidKeyStoreProvider
import stubs.server.StubServer

/**
 * The device's AndroidKeyStore (stubs/keystore) and the stand-in servers (stubs/server), set up once per
 * JVM. The app's "stub" platform points at the servers (BuildConfig reads these properties when it
 * loads: use this from @BeforeClass, before the first app starts).
 */
object StandIn {
    init {
        AndroidKeyStoreProvider.install()
        // A device always has an ANDROID_ID; Robolectric's settings start without one (and reset to
        // their defaults after each test), so it joins those defaults.
        val defaults = ShadowSettings.ShadowSecure::class.java.getDeclaredField("SECURE_DEFAULTS")
            .apply { isAccessible = true }.get(null) as MutableMap<String, Optional<String>>
        defaults[Settings.Secure.ANDROID_ID] = Optional.of("0123456789abcdef")
        ShadowSettings.ShadowSecure.reset()
    }

    val server: StubServer by lazy {
        StubServer.start().also {
            System.setProperty("renmetix.stub.url", it.url() + "/")
            System.setProperty("renmetix.stub.socket", it.socketUrl())
        }
    }

    /**
     * The browser's part of sign-in: opens the login page at [loginUrl], follows its first user's
     * link and returns the redirect to the app that the sign-in stand-in answers with.
     */
    fun signInRedirect(loginUrl: String): Uri {
        val page = URL(loginUrl).readText()
        val link = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
        val connection = URL(URL(loginUrl), link).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return Uri.parse(connection.getHeaderField("Location"))
    }
}
