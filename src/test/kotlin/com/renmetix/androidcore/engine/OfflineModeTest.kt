/*
 * Checks offline mode from a signed-in app in two ways. One sets the stored flag, runs a full
 * refresh on its own thread, runs the article-images work, then asks Glide for an article image
 * from its cache alone. The other opens Settings and then the offline-reading table, flips its two
 * switches and its single button, and reads back the stored preferences and the queued unique
 * work. The settings flow relies on the switch order in that table and on each reopen producing a
 * new table instance.
 */
package com.renmetix.androidcore.engine

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.work.WorkInfo
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.work.WorkManager
import com.renmetix.androidcore.R
import com.renmetix.androidcore.Session
import com.renmetix.androidcore.content.settings.BasicTableFragment
import com.renmetix.androidcore.content.settings.SettingsFragment
import com.renmetix.androidcore.databinding.FragmentBasicTableBinding
import com.renmetix.androidcore.databinding.FragmentSettingsBinding
import com.renmetix.androidcore.engine.table.AppPreferencesTable
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.row.ButtonTableItem
import com.renmetix.androidcore.engine.table.row.SwitchTableItem
import com.bumptech.glide.Glide
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.engine.media.mediaItems.ImageMediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.workers.WorkType
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Offline mode prefetches the active articles' images into Glide's disk cache. */
class OfflineModeTest : EngineTest() {
    @Test
    fun offlineModePrefetchesArticleImagesAfterTheRefresh() {
        signedInToContent()
        // The settings switch "offline over Wi-Fi", then a pull-to-refresh, which stores the
        // channel's articles and queues the work.
        app.appComponents.appPreferencesRepository.airplaneModeEnabled = true
        // initiateFullRefresh is suspending. It runs under runBlocking on a separate thread, and
        // waitFor polls until that thread has ended, so the articles and the queued work exist
        // before runWork looks for them.
        val refresh = thread { runBlocking { app.appComponents.appModel.initiateFullRefresh() } }
        StandIn.waitFor { !refresh.isAlive }
        val articles = app.appComponents.database.articleDao()
        // The work's unique name is the WorkType code, which is how runWork finds the work the
        // refresh queued.
        val info = runWork(WorkType.ARTICLE_IMAGES_DOWNLOAD.code)
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)

        // What the work fetched (at the media's own size, unlike the screen's cells) is in the disk cache.
        val media = runBlocking { articles.getActiveArticlesMedia() }.first { it.media.contains("photo.png") }
        // Parses the stored media JSON that names photo.png into its single image item. Its link
        // and its own width and height make the request below match what the work fetched.
        val image = MediaItem.itemsFromJson(media.media, media.id).filterIsInstance<ImageMediaItem>().single()
        var cached: Result<Any>? = null
        // Retries a cache-only load until one succeeds. A cache miss makes get() throw, which
        // runCatching turns into a failed Result.
        StandIn.waitFor {
            val load = Glide.with(app).load(image.coverImageLink).override(image.width, image.height).onlyRetrieveFromCache(true).submit()
            StandIn.waitFor { load.isDone }
            cached = runCatching { load.get() }
            cached!!.isSuccess
        }
        assertTrue(cached!!.isSuccess)
    }
}

/** The settings switches store offline mode; "download now" queues the work (its own app: the app keeps statics). */
class OfflineModeSettingsTest : EngineTest() {
    @Test
    fun settingsSwitchesStoreOfflineModeAndDownloadNowQueuesTheWork() {
        // signedInToContent returns the activity controller; get() gives the activity whose views
        // are driven here.
        val activity = signedInToContent().get()
        val prefs = app.appComponents.appPreferencesRepository
        val view = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Waits for all five bottom-navigation entries before opening Settings from that view.
        StandIn.waitFor { view.menu.size() == 5 }
        Session.navigation(activity).openSettings(view, mapOf("name" to "main"))
        var settings: SettingsFragment? = null
        // Polls until the settings fragment exists and its binding carries a table model, which
        // open reads.
        StandIn.waitFor { StandIn.find(activity.supportFragmentManager, SettingsFragment::class.java).also { settings = it }?.let { table(it) } != null }
        // Taps the Offline reading row and waits for a BasicTableFragment whose table is not
        // [before]. Passing the previous table makes a reopen wait for the new instance instead of
        // returning the old one.
        fun open(before: Table? = null): AppPreferencesTable {
            val menu = table(settings!!)!!
            menu.handleSelect(menu.sections.value!!.flatMap { it.items }.first { it.title.get() == "Offline reading" }, settings!!.requireView())
            var table: Table? = null
            StandIn.waitFor { StandIn.find(activity.supportFragmentManager, BasicTableFragment::class.java)
                ?.let { DataBindingUtil.getBinding<FragmentBasicTableBinding>(it.requireView())?.model?.table }?.takeIf { it !== before }?.also { table = it } != null }
            return table as AppPreferencesTable
        }
        fun AppPreferencesTable.items() = sections.value!!.flatMap { it.items }

        // on, over mobile data too, and "download now"
        val table = open()
        // Destructuring takes the first two switch rows: wifi first, mobile second.
        val (wifi, mobile) = table.items().filterIsInstance<SwitchTableItem>()
        wifi.onClick(view)
        mobile.onClick(view)
        // The single button row is the one that queues the article-images work.
        table.items().filterIsInstance<ButtonTableItem>().single().onClick(view)
        // Leaving the table by back press comes before the stored flags are polled.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(StandIn.waitFor { prefs.airplaneModeEnabled && prefs.airplaneModeOverCellular })
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkType.ARTICLE_IMAGES_DOWNLOAD.code).get().single()
        // Nothing here meets the work's constraints, so it stays ENQUEUED. The tag marks the run
        // as user-started, and the tags are printed if the check fails.
        assertTrue(work.tags.toString(), work.state == WorkInfo.State.ENQUEUED && "ArticleImagesUserInitializedDownload" in work.tags)

        // off again, which turns the mobile switch off too
        open(table).items().filterIsInstance<SwitchTableItem>().first().onClick(view)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(StandIn.waitFor { !prefs.airplaneModeEnabled && !prefs.airplaneModeOverCellular })
    }

    /**
     * Null until the settings view is bound to a model that has a table.
     */
    private fun table(settings: SettingsFragment) = DataBindingUtil.getBinding<FragmentSettingsBinding>(settings.requireView())?.model?.table
}
