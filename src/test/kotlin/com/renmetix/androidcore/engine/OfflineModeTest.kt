package com.renmetix.androidcore.engine

import androidx.work.WorkInfo
import com.bumptech.glide.Glide
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.engine.media.mediaItems.ImageMediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.workers.WorkType
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J27: offline mode prefetches the active articles' images into Glide's disk cache. */
class OfflineModeTest : EngineTest() {
    @Test
    fun offlineModePrefetchesArticleImagesAfterTheRefresh() {
        signedIn()
        // The settings switch "offline over Wi-Fi", then a pull-to-refresh, which stores the
        // channel's articles and queues the work.
        app.appComponents.appPreferencesRepository.airplaneModeEnabled = true
        val refresh = thread { runBlocking { app.appComponents.appModel.initiateFullRefresh() } }
        waitFor { !refresh.isAlive }
        val articles = app.appComponents.database.articleDao()
        val info = runWork(WorkType.ARTICLE_IMAGES_DOWNLOAD.code)
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)

        // What the work fetched (at the media's own size, unlike the screen's cells) is in the disk cache.
        val media = runBlocking { articles.getActiveArticlesMedia() }.first { it.media.contains("photo.png") }
        val image = MediaItem.itemsFromJson(media.media, media.id).filterIsInstance<ImageMediaItem>().single()
        var cached: Result<Any>? = null
        waitFor {
            val load = Glide.with(app).load(image.coverImageLink).override(image.width, image.height).onlyRetrieveFromCache(true).submit()
            waitFor { load.isDone }
            cached = runCatching { load.get() }
            cached!!.isSuccess
        }
        assertTrue(cached!!.isSuccess)
    }
}
