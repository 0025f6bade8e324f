/*
 * Runs DownloadFileWorker through EngineTest's runWork. Each test signs in, enqueues a download
 * and lets runWork find the work by its URL and meet its constraints. It then checks the resulting
 * WorkInfo, the file under the cache's documents folder and the posted notifications. Success
 * compares the stored bytes with a direct fetch and opens the worker's output URI. The failure
 * cases check the error notification, or that a 5xx leaves the work enqueued with no file.
 */
package com.renmetix.androidcore.engine

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.work.WorkInfo
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.engine.workers.DownloadFileWorker
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Attachment download worker through the WorkManager dispatcher. */
class DownloadsTest : EngineTest() {
    @Test
    fun downloadedFileIsStoredInDocumentsAndOpensThroughTheFileProvider() {
        signedInToContent()
        val url = StandIn.server.url() + "/files/schedule.pdf"
        DownloadFileWorker.enqueueDownloadFileRequest(Uri.parse(url), "schedule.pdf", app)
        // runWork looks the work up by unique name, so this only finds it because the enqueue call
        // names its unique work by the URL.
        val info = runWork(url)

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val bytes = URL(url).readBytes()
        assertArrayEquals(bytes, File(app.cacheDir, "documents/schedule.pdf").readBytes())
        val uri = Uri.parse(info.outputData.getString(DownloadFileWorker.resultFileName))
        assertEquals("com.fifa.player.fileprovider", uri.authority)
        // the notification that offers to open it
        val done = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Download completed" }
        // The notification's tap must view exactly the URI the worker returned. Pairing action
        // with data reports both in one failure.
        assertEquals(Intent.ACTION_VIEW to uri, shadowOf(done.contentIntent).savedIntent.let { it.action to it.data })
        assertArrayEquals(bytes, app.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun downloadAnsweredWithNotFoundLeavesTheErrorNotification() {
        signedInToContent()
        val url = StandIn.server.url() + "/files/missing.pdf"
        DownloadFileWorker.enqueueDownloadFileRequest(Uri.parse(url), "missing.pdf", app)
        assertEquals(WorkInfo.State.FAILED, runWork(url).state)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .any { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Download Error" })
    }
}

/** A download that the proxy answers with a 5xx runs again after the backoff (its own app: the app keeps statics). */
class DownloadRetryTest : EngineTest() {
    @Test
    fun downloadAnsweredWithAServerErrorRunsAgainAfterTheBackoff() {
        signedInToContent()
        val url = StandIn.server.url() + "/files/schedule.pdf?o4c_art=a2"
        StandIn.server.busyOnce("schedule.pdf")
        DownloadFileWorker.enqueueDownloadFileRequest(Uri.parse(url), "retried.pdf", app)
        val retry = runWork(url)
        // runWork also returns when the work is ENQUEUED again with a higher attempt count. After
        // the one busy answer, that shows as ENQUEUED with runAttemptCount 1.
        assertEquals(WorkInfo.State.ENQUEUED to 1, retry.state to retry.runAttemptCount)
        assertFalse(File(app.cacheDir, "documents/retried.pdf").exists())

        // the backoff's wait over, it runs again
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(url).state)
        // busyOnce failed only the first answer, so the second run stores the file.
        assertTrue(File(app.cacheDir, "documents/retried.pdf").exists())
    }
}
