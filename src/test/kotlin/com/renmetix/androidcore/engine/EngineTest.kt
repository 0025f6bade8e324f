package com.renmetix.androidcore.engine

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.bumptech.glide.Glide
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.appComponents
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/**
 * The engine's jobs from the app's start, signed in through the stand-in server, with WorkManager's test
 * helper in place of the app's own configuration (work runs once the test driver says its constraints hold).
 */
@RunWith(RobolectricTestRunner::class)
abstract class EngineTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandIn.server
        }
    }

    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun workManager() {
        // WorkManager's test helper in place of the app's own configuration: work runs once the
        // test driver says its constraints hold.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /** Glide is one per process: each test's app gets its own. */
    @After
    fun glide() = Glide.tearDown()

    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    protected fun signIn(controller: ActivityController<CoreActivity>) {
        var browser: Intent? = null
        waitFor { shadowOf(controller.get()).nextStartedActivity?.also { browser = it } != null }
        controller.newIntent(Intent(Intent.ACTION_VIEW, StandIn.signInRedirect(browser!!.dataString!!)))
    }

    protected fun signedIn(): ActivityController<CoreActivity> {
        val controller = Robolectric.buildActivity(CoreActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().findViewById<Button>(R.id.login_button).performClick()
        signIn(controller)
        waitFor { find(controller.get().supportFragmentManager) != null }
        return controller
    }

    private fun find(fm: FragmentManager): Fragment? {
        for (f in fm.fragments) {
            if (f.javaClass.simpleName == "ContentFragment" && f.isAdded) return f
            find(f.childFragmentManager)?.let { return it }
        }
        return null
    }

    /** The inbox events the stand-in server kept (those without another effect). */
    @Suppress("UNCHECKED_CAST")
    protected fun serverEvents(): List<Map<String, Any?>> {
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(StandIn.server)
        val events = store.javaClass.getDeclaredField("events").apply { isAccessible = true }.get(store) as List<Map<String, Any?>>
        return synchronized(store) { events.map { it["event"] as Map<String, Any?> } }
    }

    protected fun serverGet(path: String): String {
        val connection = URL(StandIn.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("x-iz-auth-token-user", app.appComponents.accessTokenRepository.accessToken)
        return connection.inputStream.bufferedReader().readText()
    }

    /** Lets the unique work [name] run (its network constraint met) and waits until it ends. */
    protected fun runWork(name: String): WorkInfo {
        val workManager = WorkManager.getInstance(app)
        var info: WorkInfo? = null
        waitFor { workManager.getWorkInfosForUniqueWork(name).get().firstOrNull { !it.state.isFinished }?.also { info = it } != null }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(info!!.id)
        waitFor { workManager.getWorkInfoById(info!!.id).get()!!.also { info = it }.state.isFinished }
        return info!!
    }
}
