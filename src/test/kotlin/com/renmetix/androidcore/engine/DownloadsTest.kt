package com.renmetix.androidcore.engine

import android.net.Uri
import androidx.work.WorkInfo
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.engine.workers.DownloadFileWorker
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** J26 attachment download worker through the WorkManager dispatcher (J53). */
class DownloadsTest : EngineTest() {
    @Test
    fun downloadedFileIsStoredInDocumentsAndOpensThroughTheFileProvider() {
        signedIn()
        val url = StandIn.server.url() + "/files/schedule.pdf"
        DownloadFileWorker.enqueueDownloadFileRequest(Uri.parse(url), "schedule.pdf", app)
        val info = runWork(url)

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val bytes = URL(url).readBytes()
        assertArrayEquals(bytes, File(app.cacheDir, "documents/schedule.pdf").readBytes())
        val uri = Uri.parse(info.outputData.getString(DownloadFileWorker.resultFileName))
        assertEquals("com.fifa.player.fileprovider", uri.authority)
        assertArrayEquals(bytes, app.contentResolver.openInputStream(uri)!!.readBytes())
    }
}
