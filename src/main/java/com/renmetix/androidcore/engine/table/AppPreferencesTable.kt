/*
 * Builds a settings table with two sections: offline-mode switches, and a download progress bar
 * with a button. The mobile-data switch follows the offline switch through a property-changed
 * callback. A WorkManager LiveData observer, attached forever in init, drives the progress item
 * from running image-download work. Switch changes reach the preferences repository only in
 * willDisappear, which may also queue a full download and then detaches both observers.
 */
package com.renmetix.androidcore.engine.table

import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.settings.PreferenceOption
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.table.row.ButtonTableItem
import com.renmetix.androidcore.engine.table.row.ProgressTableItem
import com.renmetix.androidcore.engine.table.row.SwitchTableItem
import com.renmetix.androidcore.engine.workers.ArticleImagesDownloadWorker
import com.renmetix.androidcore.engine.workers.WorkType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppPreferencesTable(

    val data: Map<String, Any>?,
    title: String?,
    context: RootContext

) : Table(

    title ?: context.localize.translate(TranslationKey.SETTINGS_APP_PREFERENCES),
    context

) {

    private enum class ItemKey(override val code: String) : TableItemKey {
        OFFLINE_MODE_SWITCH("offlineModeSwitch"),
        OFFLINE_MODE_MOBILE_SWITCH("offlineModeMobileSwitch"),
        PROGRESS_BAR("progressBar"),
        DO_IT_NOW_BUTTON("doItNowButton")
    }

    /**
     * Read once at construction. It sets the first switch's initial state and whether the mobile
     * switch starts usable, so with offline mode off the mobile switch starts disabled.
     */
    private val offlineModeEnabled = this.context.platform.appPreferencesRepository.airplaneModeEnabled

    private val offlineModeSwitch = SwitchTableItem(
        ItemKey.OFFLINE_MODE_SWITCH,
        null,
        PreferenceOption(
            ItemKey.OFFLINE_MODE_SWITCH.code,
            this.context.localize.translate(TranslationKey.SETTINGS_OFFLINE_MODE_WIFI_SWITCH_TEXT),
            ItemKey.OFFLINE_MODE_SWITCH.code,
        ),
        offlineModeEnabled,
        this
    )

    private val offlineModeOnMobileSwitch = SwitchTableItem(
        ItemKey.OFFLINE_MODE_MOBILE_SWITCH,
        null,
        PreferenceOption(
            ItemKey.OFFLINE_MODE_MOBILE_SWITCH.code,
            this.context.localize.translate(
                TranslationKey.SETTINGS_OFFLINE_MODE_MOBILE_SWITCH_TEXT
            ),
            ItemKey.OFFLINE_MODE_MOBILE_SWITCH.code,
        ),
        this.context.platform.appPreferencesRepository.airplaneModeOverCellular,
        this
    ).apply {
        // Only the starting state comes from here. Later toggles of the offline switch update this
        // flag through offlineSwitchChangedListener.
        this.enabled.set(offlineModeEnabled)
    }

    private val progressBarItem = ProgressTableItem(
        ItemKey.PROGRESS_BAR,
        this
    ).apply {
        // Stays disabled until downloadWorkObserver sees matching running work.
        this.enabled.set(false)
        this.value.set(
            this@AppPreferencesTable.context.localize.translate(
                TranslationKey.SETTINGS_OFFLINE_MODE_PROGRESS_TEXT
            )
        )
    }


    /**
     * Covers every work item tagged with ARTICLE_IMAGES_DOWNLOAD's code. The observer below is
     * attached in init and removed in willDisappear, and nothing else detaches it.
     */
    private val downloadWorks = WorkManager.getInstance(
        this.context.platform.applicationContext
    ).getWorkInfosByTagLiveData(WorkType.ARTICLE_IMAGES_DOWNLOAD.code)

    /**
     * Work counts only if it is running and also carries the
     * "ArticleImagesUserInitializedDownload" tag. When several match, only the first in list order
     * is shown.
     */
    private val downloadWorkObserver = Observer<List<WorkInfo>> { listOfWorkInfo ->
        val infos = listOfWorkInfo
            .filter { it.state == WorkInfo.State.RUNNING }
            .filter { it.tags.contains("ArticleImagesUserInitializedDownload") }
        if (infos.isNotEmpty()) {
            val info = infos.first()
            this.progressBarItem.enabled.set(true)
            // Progress keys default to 0 when absent, so missing data shows 0 progress and "0/0".
            // For example, index 3 and total 10 give the translated progress text followed by "
            // 3/10".
            this.progressBarItem.progress.set(info.progress.getInt("DOWNLOAD_PROGRESS", 0))
            this.progressBarItem.value.set(
                "${this.context.localize.translate(TranslationKey.SETTINGS_OFFLINE_MODE_PROGRESS_TEXT)} ${info.progress.getInt("index", 0)}/${info.progress.getInt("total", 0)}"
            )
        } else {
            // With no matching running work, including an empty list, the progress item is
            // disabled again.
            this.progressBarItem.enabled.set(false)
        }
    }

    private val offlineSwitchChangedListener =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The cast holds because init attaches this callback only to
                // offlineModeSwitch.isSelected.
                val ob = (sender as ObservableBoolean)
                this@AppPreferencesTable.offlineModeOnMobileSwitch.also {

                    // Turning offline mode off forces the mobile selection off. valueHasChanged is
                    // then recomputed by comparing with `selected`, so it stays true only if that
                    // differs from the forced false.
                    if (ob.get() == false) {
                        it.isSelected.set(false)
                        it.valueHasChanged = it.selected != it.isSelected.get()
                    }

                    // The mobile switch's enabled state mirrors the offline switch after every
                    // change, in both directions.
                    it.enabled.set(ob.get())
                }
            }
        }

    init {
        // The first section holds the two switches under a translated title and intro. The second
        // holds the progress item and the download button, with no title, intro or third text.
        this._sections.assign(
            listOf(
                TableSection(
                    listOf(
                        this.offlineModeSwitch,
                        this.offlineModeOnMobileSwitch
                    ),
                    this.context.localize.translate(TranslationKey.SETTINGS_OFFLINE_MODE_TITLE),
                    this.context.localize.translate(TranslationKey.SETTINGS_OFFLINE_MODE_INTRO),
                    null,
                    this
                ),
                TableSection(
                    listOf(
                        this.progressBarItem,
                        ButtonTableItem(
                            ItemKey.DO_IT_NOW_BUTTON,
                            this,
                            this::onButtonClick
                        ).also {
                            it.title.set(
                                this@AppPreferencesTable.context.localize.translate(
                                    TranslationKey.SETTINGS_OFFLINE_MODE_DOWNLOAD_BUTTON_TEXT
                                )
                            )
                        },
                    ),
                    null,
                    null,
                    null,
                    this
                )
            )
        )
        // Attached after the sections are set up. willDisappear removes this same listener
        // instance.
        this.offlineModeSwitch.isSelected
            .addOnPropertyChangedCallback(this.offlineSwitchChangedListener)
        this.downloadWorks.observeForever(this.downloadWorkObserver)
    }

    override suspend fun willDisappear() {
        // If neither switch reports a change, the repository is left untouched and no download is
        // queued.
        if (
            this@AppPreferencesTable.offlineModeSwitch.valueHasChanged ||
            this@AppPreferencesTable.offlineModeOnMobileSwitch.valueHasChanged
        ) {
            val offlineEnabled = this.offlineModeSwitch.isSelected.get()
            // Each preference is written only when it differs from the stored value.
            if (offlineEnabled != this.context.platform.appPreferencesRepository.airplaneModeEnabled) {
                this.context.platform.appPreferencesRepository.airplaneModeEnabled =
                    offlineEnabled
            }

            val overMobile = this.offlineModeOnMobileSwitch.isSelected.get()
            if (overMobile != this.context.platform.appPreferencesRepository.airplaneModeOverCellular) {
                this.context.platform.appPreferencesRepository.airplaneModeOverCellular =
                    overMobile
            }

            // With the mobile switch on, the download may use any connection (CONNECTED). With it
            // off, the download waits for an unmetered network. The second argument is false here,
            // while the button passes true.
            if (offlineEnabled) {
                ArticleImagesDownloadWorker.downloadAllArticleImages(
                    this@AppPreferencesTable.context.platform.applicationContext,
                    false,
                    if (overMobile) NetworkType.CONNECTED else NetworkType.UNMETERED
                )
            }
        }

        this.offlineModeSwitch.isSelected.removeOnPropertyChangedCallback(
            this.offlineSwitchChangedListener
        )

        // LiveData.removeObserver must be called on the main thread, so this step switches to
        // Dispatchers.Main. Otherwise the observer would keep updating the progress item after the
        // table is gone.
        withContext(Dispatchers.Main) {
            this@AppPreferencesTable.downloadWorks.removeObserver(this@AppPreferencesTable.downloadWorkObserver)
        }
    }

    //
    // region Actions
    //

    internal fun onButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Queues a download at once on any connected network. It ignores the switch states and any
        // unsaved switch changes.
        ArticleImagesDownloadWorker.downloadAllArticleImages(
            this@AppPreferencesTable.context.platform.applicationContext,
            true,
            NetworkType.CONNECTED
        )
    }

    //
    // endregion Actions
    //

}
