package com.renmetix.androidcore

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.provider.Settings
import java.net.HttpURLConnection
import java.net.URL
import java.util.Optional
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        // A device always has a default handler for uncaught exceptions, which Crashlytics hands on to.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    val server: StubServer by lazy {
        StubServer.start().also {
            System.setProperty("renmetix.stub.url", it.url() + "/")
            System.setProperty("renmetix.stub.socket", it.socketUrl())
        }
    }

    /**
     * The browser's part of sign-in: opens the login page at [loginUrl], follows the link of [user]
     * (default: the first user) and returns the redirect to the app that the sign-in stand-in answers with.
     */
    fun signInRedirect(loginUrl: String, user: String = ""): Uri {
        val page = URL(loginUrl).readText()
        val link = Regex("href=\"(\\?user=$user[^\"]*)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
        val connection = URL(URL(loginUrl), link).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return Uri.parse(connection.getHeaderField("Location"))
    }

    /**
     * Google Play services' instance-id service, which a device has and Robolectric lacks (without it
     * FirebaseInstanceId fails with MISSING_INSTANCEID_SERVICE). Firebase's instance id binds to it and
     * asks for a registration token; the servers that issue tokens are a host, so it answers each
     * request with a new token for the requesting instance. Install in each test, once its app exists.
     */
    fun installPlayServices() {
        val gms = "com.google.android.gms"
        val app = RuntimeEnvironment.getApplication()
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = gms
            versionCode = 12_000_000 // a version that takes requests through a bound messenger
            applicationInfo = ApplicationInfo().apply { packageName = gms }
        })
        val service = Messenger(Handler(Looper.getMainLooper()) { request ->
            val token = "${request.data.getBundle("data")?.getString("appid")}:${UUID.randomUUID()}"
            request.replyTo.send(Message.obtain().apply {
                arg1 = request.arg1
                data = Bundle().apply { putBundle("data", Bundle().apply { putString("registration_id", token) }) }
            })
            true
        })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.c2dm.intent.REGISTER").setPackage(gms), ComponentName(gms, "$gms.iid.InstanceIdService"), service.binder)
    }
}
