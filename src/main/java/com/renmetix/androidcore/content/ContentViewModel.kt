/*
 * Turns the remote config into the content screen's tabs, navigation, nav bar style and tab bar
 * style, and tracks file downloads run by WorkManager. Each remote config from
 * remoteConfigLiveData becomes a RootContext, which yields both a ContentNavigation and the nav
 * bar style. Each refresh result from the app model either re-navigates the content fragment to
 * itself or rebuilds the tabs through onRefresh. The first valid result also starts retries of
 * failed posts and downloads. Running downloads are registered in a MediatorLiveData whose
 * per-download observers raise completion or error alerts and then unregister themselves.
 */
package com.renmetix.androidcore.content

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renmetix.androidcore.AppComponents
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.tabs.Tab
import com.renmetix.androidcore.content.tabs.TabJson
import com.renmetix.androidcore.content.tabs.TabType
import com.renmetix.androidcore.engine.FullRefreshResult
import com.renmetix.androidcore.engine.PlatformComponents
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.config.BuildConfigAssetsLoader
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.ArticleContextSelector
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.ChannelContextSelector
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.isNetworkAvailable
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle
import com.renmetix.androidcore.engine.notifications.local.LocalNotificationsManager
import com.renmetix.androidcore.engine.source.SourceType
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.TabBarStyle
import com.renmetix.androidcore.engine.workers.CoreWorkManager
import com.renmetix.androidcore.engine.workers.DownloadFileWorker
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Scoped to the content screen; the saved-state handle keeps the selected tab id across process
 * recreation.
 */
class ContentViewModel(
    private val platformComponentsFactory: PlatformComponents.Factory,
    internal val appComponents: AppComponents,
    private val savedStateHandle: SavedStateHandle
) : KtxViewModel() {
    private val remoteConfigClient = appComponents.remoteConfigClient

    /**
     * Set to true by onRefresh for the whole tab rebuild and back to false when it finishes.
     */
    val isLoading = ObservableBoolean(false)
    /**
     * Only refresh sets this, around a user-started full refresh.
     */
    val isRefreshing = ObservableBoolean(false)
    val showGlobalLoadingState = appComponents.appModel.showGlobalLoadingState
    val tabBarStyle = ObservableField<TabBarStyle>()
    /**
     * Read once when the ViewModel is built, so later saveSelectedTab calls do not change it; it
     * is null when nothing has been saved yet.
     */
    val selectedItemId = savedStateHandle.get<Int>(SELECTED_TAB)

    val tabs = ObservableField<List<Tab>>(emptyList())

    private val mNavBarStyle = MutableLiveData<NavigationBarStyle>()
    val navBarStyle: LiveData<NavigationBarStyle> get() = mNavBarStyle

    /**
     * Each running download's WorkInfo LiveData is added to this mediator as a source, and its
     * observer drives alertForDownload.
     */
    val downloadsMediatorLiveData = MediatorLiveData<Pair<UUID, WorkInfo>>()
    /**
     * Holds one WorkInfo LiveData per download id, so progress adds each download to the mediator
     * only once; alertForDownload removes the entry when the work succeeds or fails.
     */
    private val mapOfLiveDownloads = mutableMapOf<UUID, LiveData<WorkInfo?>>()

    /**
     * The bundled config assets are loaded on first use, and only when the i18n defaults are
     * needed.
     */
    private val buildConfigAssets by lazy {
        BuildConfigAssetsLoader(appComponents.applicationContext.assets).loadImmediate()
    }
    private val defaultI18nData by lazy {
        buildConfigAssets.defaultI18nData
    }
    private val projectI18nData by lazy {
        buildConfigAssets.projectI18nData
    }

    /**
     * Evaluated on every access: it uses the remote config's Localize when a config exists,
     * otherwise a Localize built only from the bundled default and project translations.
     */
    internal val localize: Localize get() = remoteConfigClient.remoteConfig?.localize ?: Localize(
        null,
        defaultI18nData,
        projectI18nData,
        null
    )
    /**
     * Lazy, so the text is translated once with whichever Localize is current at first access and
     * does not follow later config changes.
     */
    val emptyViewTitle by lazy { localize.translate(TranslationKey.EMPTY_ERROR_TITLE) }
    val emptyViewSubtitle by lazy { localize.translate(TranslationKey.EMPTY_ERROR_MESSAGE) }
    val emptyViewIcon: LocalImageResource by lazy { BackgroundImages.EMPTY_VIEW }
    val themeColor: Int by lazy { BackgroundPlatformTheme.TOOLBAR }

    val tokenLiveData =
        appComponents.accessTokenRepository.accessTokenLiveData.distinctUntilChanged()

    /**
     * Each emitted config is mapped to a new ContentNavigation, and the nav bar style is pushed
     * from the same RootContext as a side effect. A null config yields null and leaves the last
     * nav bar style in place.
     */
    val contentNavigationLiveData: LiveData<ContentNavigation?> =
        remoteConfigClient.remoteConfigLiveData.map { remoteConfig ->
            remoteConfig?.let { RootContext(platformComponentsFactory.create(remoteConfig)) }
                ?.also { rootContext ->
                    mNavBarStyle assign NavigationBarStyle(rootContext)
                }?.let { rootContext ->
                    ContentNavigation(rootContext)
                }
        }

    /**
     * Stays null until the first valid refresh result; it is used both to detect the first load
     * and to tell whether a new result differs from the last one.
     */
    private var prevFullRefreshResult: FullRefreshResult? = null

    val noContentLoaded: LiveData<Boolean> =
        appComponents.appModel.noContentLoaded.map { noContent -> noContent == true }
    /**
     * A result without a config checksum, or arriving while no remote config is loaded, is logged
     * and emitted as null, and the remembered result stays unchanged.
     */
    val refreshResult = appComponents.appModel.refreshResult.map { result ->
        if (result?.remoteConfigChecksum == null || remoteConfigClient.remoteConfig == null) {
            Log.w("Tabs", "Failed to load remote config")
            null
        } else {
            // A changed result while tabs already exist recreates the content fragment through its
            // self action. A first load with no tabs, or an unchanged result, rebuilds the tabs in
            // place instead.
            if (result != prevFullRefreshResult && !tabs.get().isNullOrEmpty()) {
                appComponents.coreNavigation.navigate(R.id.action_contentFragment_self)
            } else {
                remoteConfigClient.remoteConfig?.let {
                    viewModelScope.launch {
                        onRefresh(it)
                    }
                }
            }
            // Computed before prevFullRefreshResult is overwritten; the retry call comes after the
            // assignment because retryFailedBackgroundWork returns early while that field is null.
            val firstLoad = prevFullRefreshResult == null
            prevFullRefreshResult = result

            if (firstLoad) retryFailedBackgroundWork()

            result
        }
    }

    /**
     * With fewer than two tabs the bar is hidden whatever the app model says; for example, one tab
     * with visible = true gives false.
     */
    val tabBarVisible = appComponents.appModel.tabBarVisible.map { visible ->
        if (tabs.get()!!.size < 2) false else visible
    }

    val progressBarVisible = appComponents.appModel.workManagerDownloads.map { list ->
        list.any { it.state == WorkInfo.State.RUNNING }
    }

    /**
     * As a side effect, each running download not yet tracked gets its WorkInfo LiveData
     * registered with the mediator.
     */
    val progress = appComponents.appModel.workManagerDownloads.map { list ->
        val runningDownloads = list.filter { it.state == WorkInfo.State.RUNNING }

        runningDownloads.forEach { workInfo ->
            val id = workInfo.id

            if (!mapOfLiveDownloads.containsKey(id)) {
                val downloadLiveData =
                    WorkManager.getInstance(appComponents.applicationContext).getWorkInfoByIdLiveData(
                        id
                    )

                mapOfLiveDownloads[id] = downloadLiveData

                downloadsMediatorLiveData.addSource(downloadLiveData, downloadObserver(id))
            }
        }

        // A percentage is shown only when exactly one download runs. With two running downloads
        // the value is 0 and progressIndeterminate is true.
        if (runningDownloads.size == 1) runningDownloads.first().progress.getInt(
            "DOWNLOAD_PROGRESS",
            0
        ) else 0
    }

    /**
     * True for zero or several running downloads; with zero, progressBarVisible is already false.
     */
    val progressIndeterminate = appComponents.appModel.workManagerDownloads.map { list ->
        list.count { it.state == WorkInfo.State.RUNNING } != 1
    }

    /**
     * Kotlin runs this block in declaration order, so the properties above are already initialized
     * when the modules start.
     */
    init {
        appComponents.appModel.initializeModules()
    }

    val newIntentLiveData = appComponents.appModel.newIntent.map { intent -> intent }

    /**
     * Returns an observer bound to this download's id; a null WorkInfo is ignored.
     */
    private fun downloadObserver(uuid: UUID) = { workInfo: WorkInfo? ->
        workInfo?.also { alertForDownload(uuid, it) }
        Unit
    }

    /**
     * Builds the tabs of the given remote config while the loading state is shown.
     */
    internal suspend fun onRefresh(remoteConfig: RemoteConfig) {
        isLoading.set(true)
        // The tab bar style is set on the calling coroutine's thread, and only the tab building is
        // moved to the IO dispatcher.
        val rootContext = RootContext(platformComponentsFactory.create(remoteConfig))
        tabBarStyle.set(TabBarStyle(rootContext))
        withContext(Dispatchers.IO) {
            refreshTabs(remoteConfig, rootContext)
        }
        isLoading.set(false)
    }

    fun handleLaunchIntent() = appComponents.appModel.handleLaunchIntent()
    fun handleNewIntent() = appComponents.appModel.handleNewIntent()

    /**
     * The launch intent is handled before any new intent, and both only once the tabs exist.
     */
    fun onTabsLoaded() {
        handleLaunchIntent()
        handleNewIntent()
    }

    /**
     * Any exception from the full refresh is swallowed, so isRefreshing is always reset to false.
     */
    fun refresh() {
        viewModelScope.launch {
            isRefreshing.set(true)
            try {
                appComponents.appModel.initiateFullRefresh()
            } catch (t: Throwable) {
                // A failed refresh only ends the refreshing state.
            }
            isRefreshing.set(false)
        }
    }

    /**
     * Navigates to the destination of the tab at [position], passing its context and params.
     */
    fun navigateTo(position: Int, navController: NavController) {
        // The position must index into the current tab list. The tab's params are copied into a
        // new mutable map, so the additions below do not change the tab itself.
        val selectedTab = tabs.get()!![position]

        val params = selectedTab.params?.toMutableMap() ?: mutableMapOf()

        // Only the first tab's destination is told not to auto-mark notifications as read; every
        // tab's destination gets a collapsible nav bar.
        if (position == 0)
            params[AUTO_MARK_NOTIFICATIONS_AS_READ] = false

        params[COLLAPSIBLE_NAV_BAR] = true

        // A tab title overwrites any title already present in its params.
        selectedTab.title?.let { params[TITLE] = it }

        val bundle = ContentNavigation.prepareDestinationVariablesBundle(
            selectedTab.context,
            params
        )
        navController.navigateSafe(destinationIdFor(selectedTab), bundle)
    }

    fun saveSelectedTab(itemId: Int) {
        savedStateHandle[SELECTED_TAB] = itemId
    }

    /**
     * Maps each tab type to a navigation destination; URL and PLUGIN tabs share the plugin
     * fragment.
     */
    private fun destinationIdFor(tab: Tab): Int {
        return when (tab.type) {
            TabType.INDEX -> R.id.indexFragment
            TabType.MAGAZINE -> R.id.magazineFragment
            TabType.PEOPLE_FINDER -> R.id.peopleFinderFragment
            TabType.BIRTHDAYS -> R.id.birthdaysFragment
            TabType.URL -> R.id.pluginFragment
            TabType.MASTER_DETAIL -> {
                val channel = (tab.context as? ChannelContext)?.channel
                if (channel == null) {
                    R.id.masterDetailFragment
                } else {
                    // This blocks the calling thread until the agenda-source lookup on the IO
                    // dispatcher returns.
                    val hasAgendaSource = runBlocking {
                        withContext(Dispatchers.IO) {
                            hasAgendaSource(this@ContentViewModel, channel)
                        }
                    }
                    // A channel whose own type is the agenda code goes to the agenda list even
                    // without an agenda source; a MASTER_DETAIL tab with no channel context always
                    // gets the plain master-detail fragment.
                    val isAgenda = channel.type == SourceType.AGENDA.code
                    if (hasAgendaSource || isAgenda) {
                        R.id.agendaItemsListFragment
                    } else {
                        R.id.masterDetailFragment
                    }
                }
            }

            TabType.SETTINGS -> R.id.settingsFragment
            TabType.ARTICLE -> R.id.articleDetailFragment
            TabType.PLUGIN -> R.id.pluginFragment
            TabType.MESSENGER -> R.id.messengerFragment
            TabType.NOTIFICATIONS -> R.id.notificationCenterFragment
            TabType.LATEST_REACTIONS -> R.id.latestReactionsFragment
            TabType.FIFA_MODULE -> R.id.fifa_player_graph
        }
    }

    /**
     * Retries run only after the first valid refresh, with an access token and an available
     * network; each of the three lists is skipped when it is null or empty.
     */
    fun retryFailedBackgroundWork() {
        if (prevFullRefreshResult == null) return
        if (appComponents.accessTokenRepository.accessToken == null) return
        if (!isNetworkAvailable(appComponents.applicationContext)) return

        // Retry failed post messages registered via WorkManager.
        appComponents.appModel.failedPostMessagesToRetry.value?.takeIf { it.isNotEmpty() }?.also {
            viewModelScope.launch(viewModelScope.coroutineContext) {
                retryFailedMessagePosts(it)
            }
        }

        // Retry failed post content registered via WorkManager
        appComponents.appModel.failedArticlePostsToRetry.value?.takeIf { it.isNotEmpty() }
            ?.also {
                viewModelScope.launch(viewModelScope.coroutineContext) {
                    retryFailedArticlePosts(it)
                }
            }

        // Retry any failed download requests
        appComponents.appModel.failedDownloadsToRetry.value?.takeIf { it.isNotEmpty() }
            ?.also {
                DownloadFileWorker.retryFailedDownloadRequests(
                    it,
                    appComponents.applicationContext
                )
            }
    }

    fun alertForDownload(uuid: UUID, workInfo: WorkInfo) {
        // The output filename falls back to "temp" for the alert text when the worker did not set
        // one.
        val destinationFilename =
            workInfo.outputData.getString("DESTINATION_FILENAME")
                ?: "temp"
        when (workInfo.state) {
            WorkInfo.State.SUCCEEDED -> {
                // The finished download stops being observed and is dropped from the map, so a
                // later emission for it is not handled again.
                mapOfLiveDownloads[uuid]?.also {
                    downloadsMediatorLiveData.removeSource(it)
                    mapOfLiveDownloads.remove(uuid)
                }

                // Tapping the alert cancels the local notification whose id is the download UUID's
                // hash code, then asks the activity to open the file.
                appComponents.alerts.show(
                    params = AlertParams.Factory.downloadFileCompleted(
                        localize = appComponents.remoteConfigClient.remoteConfig!!.localize,
                        fileName = destinationFilename
                    ),
                    listener = { _, _ ->
                        LocalNotificationsManager(appComponents.applicationContext)
                            .cancelNotification(uuid.hashCode())

                        // Open file
                        Uri.parse(workInfo.outputData.getString("FILE_URI"))
                            ?.also { fileUri ->
                                val intent = Intent(Intent.ACTION_VIEW).apply {
                                    // The MIME type comes from the content resolver for the file
                                    // URI, and the read-permission flag lets the receiving app
                                    // open it.
                                    setDataAndType(
                                        fileUri,
                                        appComponents.applicationContext.contentResolver.getType(
                                            fileUri
                                        )
                                    )
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }

                                appComponents.coreLiveData.submitActivityCommand(
                                    OpenDownloadCommand(intent, this@ContentViewModel)
                                )
                            }
                    })
            }
            WorkInfo.State.FAILED -> {
                mapOfLiveDownloads[uuid]?.also {
                    downloadsMediatorLiveData.removeSource(it)
                    mapOfLiveDownloads.remove(uuid)
                }

                // Error code 498 marks a download that failed because of an expired token.
                if (workInfo.outputData.getInt(CoreWorkManager.errorCode, 0) != 498) {
                    appComponents.alerts.show(
                        params = AlertParams.Factory.downloadFileError(
                            localize = appComponents.remoteConfigClient.remoteConfig!!.localize,
                            fileName = destinationFilename
                        )
                    )
                } else {
                    Log.w("ContentViewModel", "DownloadWork: ${workInfo.id} failed due to expired token. Retry after next refresh...")
                }
            }
            else -> Unit
        }
    }

    /**
     * The messenger socket stays open only while this screen is visible.
     */
    override fun becameVisible() {
        appComponents.appModel.openMessengerSocket()
    }

    override fun dismissed() {
        appComponents.appModel.closeMessengerSocket()
    }

    /**
     * The parent channel selector wins when it resolves to a context; otherwise the first article
     * selector match is used, and failing both, the given context if it is a ChannelContext, else
     * null.
     */
    internal suspend fun findParentContext(tabJson: TabJson, context: Context): Context? {
        val parentContext = tabJson.parentSelectorId?.let {
            ChannelContextSelector.create(selectorId = it, parent = context)?.first()
        }

        if (parentContext != null) return parentContext

        return tabJson.articleSelectorId?.let {
            ArticleContextSelector.create(
                selectorId = it,
                parent = context
            )
        }?.first() ?: (context as? ChannelContext)
    }

    /**
     * SELECTED_TAB is the saved-state key shared by selectedItemId and saveSelectedTab; the other
     * keys name the params passed to tab destinations.
     */
    companion object {
        private const val SELECTED_TAB = "SELECTED_TAB"
        private const val COLLAPSIBLE_NAV_BAR = "collapsibleNavBar"
        private const val AUTO_MARK_NOTIFICATIONS_AS_READ = "autoMarkNotificationsAsRead"
        private const val TITLE = "title"
    }
}
