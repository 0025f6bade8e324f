package com.renmetix.androidcore.engine

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.bumptech.glide.Glide
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.appComponents
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment

/**
 * The engine's jobs from the app's start, signed in through the stand-in server, with WorkManager's test
 * helper in place of the app's own configuration (work runs once the test driver says its constraints hold).
 */
abstract class EngineTest : StandInTest() {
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


    protected fun serverGet(path: String): String {
        val connection = URL(StandIn.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("x-iz-auth-token-user", app.appComponents.accessTokenRepository.accessToken)
        return connection.inputStream.bufferedReader().readText()
    }

    /** Lets the unique work [name] run (its network constraint met) and waits until it ends or is to be retried. */
    protected fun runWork(name: String): WorkInfo {
        val workManager = WorkManager.getInstance(app)
        var info: WorkInfo? = null
        StandIn.waitFor { workManager.getWorkInfosForUniqueWork(name).get().firstOrNull { !it.state.isFinished }?.also { info = it } != null }
        val attempts = info!!.runAttemptCount
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(info!!.id)
        StandIn.waitFor { workManager.getWorkInfoById(info!!.id).get()!!.also { info = it }.let { it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > attempts } }
        return info!!
    }
}
