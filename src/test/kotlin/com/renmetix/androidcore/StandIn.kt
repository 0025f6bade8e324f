package com.renmetix.androidcore

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.provider.Settings
import android.webkit.WebView
import android.widget.Button
import com.renmetix.androidcore.content.ContentFragment
import androidx.appcompat.app.AlertDialog
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Optional
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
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

    /** The servers' in-memory store: what a test changes in it reaches later answers. */
    val store: Any by lazy { server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server) }

    /** The store's field [name] (its articles, inserts, remote config, player data, events...). */
    fun storeField(name: String): Any? = store.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(store)

    /** Runs the main looper until [condition] holds or 20 s have passed; returns whether it holds. */
    fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() >= end) return false
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return true
    }

    /** The next activity that [activity] starts (a browser's, a chooser's, ...). */
    fun started(activity: Activity): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent ?: throw AssertionError("nothing started")
    }

    /**
     * The app from its launcher activity, signed in as [user] (default: the first user) through the login
     * button, the browser's part and the redirect back to the app.
     */
    fun signIn(user: String = ""): ActivityController<CoreActivity> {
        val controller = Robolectric.buildActivity(CoreActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.login_button).performClick()
        answerBrowser(controller, user)
        return controller
    }

    /** The browser's part of a sign-in that the app of [controller] started, for [user] (default: the first). */
    fun answerBrowser(controller: ActivityController<CoreActivity>, user: String = "") =
        controller.newIntent(Intent(Intent.ACTION_VIEW, signInRedirect(started(controller.get()).dataString!!, user)))

    /** The first added fragment of [type] that [accept]s, searched through the child fragment managers. */
    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>, accept: (T) -> Boolean = { true }): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isAdded && accept(type.cast(f)!!)) return type.cast(f)
            find(f.childFragmentManager, type, accept)?.let { return it }
        }
        return null
    }

    /** The first fragment of [type] shown in [activity] (added, with its view), waited for. */
    fun <T : Fragment> shown(activity: FragmentActivity, type: Class<T>): T {
        var found: T? = null
        waitFor { find(activity.supportFragmentManager, type) { it.view != null }?.also { found = it } != null }
        return found ?: throw AssertionError("no ${type.simpleName} shown")
    }

    /**
     * Paging loads and Room queries share the static arch IO pool (4 threads); the magazine's paged loads
     * block a thread each until a query ends, so a test that opens feeds gets a fresh pool that grows as needed.
     */
    fun growingIoPool() {
        val io = Executors.newCachedThreadPool()
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = io.execute(runnable)
        })
    }

    /** An HTTP call on the stand-in with the token of [activity]'s app: status and body. */
    fun serverCall(activity: Activity, method: String, path: String, body: String? = null): Pair<Int, String> {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("x-iz-auth-token-user", activity.appComponents.accessTokenRepository.accessToken)
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = connection.responseCode
        return code to (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
    }

    /** What [view] would get for its last load: the stand-in's answer to that URL with its headers. */
    fun webViewLoad(view: WebView): HttpURLConnection {
        val shadow = shadowOf(view)
        return (URL(shadow.lastLoadedUrl).openConnection() as HttpURLConnection).apply {
            shadow.lastAdditionalHttpHeaders.orEmpty().forEach { (k, v) -> setRequestProperty(k, v) }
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

    /** The showing dialog that [accept]s (the start's in-app alerts may show meanwhile). */
    fun dialog(accept: (AlertDialog) -> Boolean): AlertDialog {
        var dialog: AlertDialog? = null
        assertTrue(waitFor { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && accept(it) }.also { dialog = it } != null })
        return dialog!!
    }

    /** The device's photo library: [open] shows the image picker's menu, "library" is chosen and a PNG picked. */
    fun pickImage(activity: Activity, open: () -> Unit) {
        val library = ComponentName("com.example.photos", "com.example.photos.Library")
        shadowOf(activity.packageManager).addActivityIfNotPresent(library)
        shadowOf(activity.packageManager).addIntentFilterForActivity(library,
            IntentFilter(Intent.ACTION_OPEN_DOCUMENT).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        open()
        dialog { it.listView != null }.listView.performItemClick(null, 1, 1)
        var pick: Intent? = null
        assertTrue(waitFor { pick != null ||
            shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_OPEN_DOCUMENT }?.also { pick = it } != null })
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val uri = FileProvider.getUriForFile(activity, "com.fifa.player.fileprovider", File(activity.cacheDir, "media/picked_image.png"))
        // the library's content, read as the provider would hand it (its file descriptors need JVM opens that tests lack)
        shadowOf(activity.application.contentResolver).registerInputStreamSupplier(uri) { png.inputStream() }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
    }
}

/** Starts the stand-in servers before the app; one class a job, as each runs in its own process. */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {
    /** The app signed in through the stand-in, once its content screen (the tab host) shows. */
    protected fun signedInToContent(): ActivityController<CoreActivity> = StandIn.signIn().also { controller ->
        StandIn.waitFor { StandIn.find(controller.get().supportFragmentManager, ContentFragment::class.java) != null }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandIn.server
        }
    }
}
