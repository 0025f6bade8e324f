/*
 * Checks that download work failing on an expired token is queued again after a fresh sign-in. The
 * server expires every token, so the first run must fail with error code 498 in its output and
 * leave no file. A full refresh then meets the expired token and signs in again, with
 * answerBrowser completing the browser step. The test waits for a new access token and a second
 * work entry under the same URL, then runs it to success.
 */
package com.renmetix.androidcore.engine

import android.net.Uri
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.engine.workers.CoreWorkManager
import com.renmetix.androidcore.engine.workers.DownloadFileWorker
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Download work that failed on an expired token (498) runs again after the next sign-in, as the download worker writes it. */
class WorkRetryTest : EngineTest() {
    @Test
    fun downloadFailedOnAnExpiredTokenRunsAgainAfterTheNextSignIn() {
        val controller = signedInToContent()
        StandIn.server.expireAllTokens()
        val url = StandIn.server.url() + "/files/schedule.pdf?o4c_art=a1"
        DownloadFileWorker.enqueueDownloadFileRequest(Uri.parse(url), "expired.pdf", app)
        val failed = runWork(url)
        // With 0 as the default, output lacking the error key fails this check.
        assertEquals(WorkInfo.State.FAILED to 498, failed.state to failed.outputData.getInt(CoreWorkManager.errorCode, 0))
        assertFalse(File(app.cacheDir, "documents/expired.pdf").exists())

        // The next request meets the expired token: the app signs in again, then re-queues the download.
        val expired = app.appComponents.accessTokenRepository.accessToken
        Thread { runCatching { runBlocking { app.appComponents.appModel.initiateFullRefresh() } } }.start()
        StandIn.answerBrowser(controller)
        StandIn.waitFor { app.appComponents.accessTokenRepository.accessToken.let { it != null && it != expired } }
        val workManager = WorkManager.getInstance(app)
        // A different id under the same unique name shows the download was queued anew rather than
        // the failed entry reused.
        StandIn.waitFor { workManager.getWorkInfosForUniqueWork(url).get().any { it.id != failed.id } }
        val retried = runWork(url)
        assertEquals(WorkInfo.State.SUCCEEDED, retried.state)
        assertTrue(File(app.cacheDir, "documents/expired.pdf").exists())
    }
}
