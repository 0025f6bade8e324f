/*
 * Coordinates the app's start-up, login gating, full data refresh, push token registration,
 * deep-link routing, analytics upload and activity lifecycle hooks over the injected clients and
 * repositories. start waits for a login result if one is needed, refreshes the conf, and then runs
 * initiateFullRefresh, which holds refreshMutex while it refreshes the remote config, then the
 * feature clients, then channel content, and publishes a FullRefreshResult. Login results arrive
 * through loginCallback and go to one-shot entries in loginListeners, which suspended callers add
 * and remove. refreshJob is lateinit: it is assigned only by initiateFullRefresh. promptLogin and
 * performLogout cancel it only while refreshMutex is locked, which means a refresh has already set
 * it.
 */
package com.renmetix.androidcore

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.WindowSize
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.authentication.AuthenticationClient
import com.renmetix.androidcore.authentication.internal.logout.DataCleaner
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderMode
import com.renmetix.androidcore.engine.Conditions
import com.renmetix.androidcore.engine.FullRefreshResult
import com.renmetix.androidcore.engine.PlatformComponents
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.getSha256Hash
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.engine.alerts.InAppAlerts
import com.renmetix.androidcore.engine.analytics.Analytics
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.analytics.InboxClient
import com.renmetix.androidcore.engine.analytics.InboxUpdate
import com.renmetix.androidcore.engine.channel.ChannelContentType
import com.renmetix.androidcore.engine.conf.ConfClient
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.config.RemoteConfigClient
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.internal.autoretry.TokenRefresher
import com.renmetix.androidcore.engine.messenger.MessengerClient
import com.renmetix.androidcore.engine.modules.ModuleManager
import com.renmetix.androidcore.engine.notifications.content.NotificationCenterClient
import com.renmetix.androidcore.engine.notifications.fcm.FCMTokenRepository
import com.renmetix.androidcore.engine.outbox.OutboxCache
import com.renmetix.androidcore.engine.outbox.OutboxClient
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.profiles.ProfilesClient
import com.renmetix.androidcore.engine.schedule.ScheduleClient
import com.renmetix.androidcore.engine.schedule.ScheduleRepository
import com.renmetix.androidcore.engine.taxonomy.TaxonomyClient
import com.renmetix.androidcore.engine.taxonomy.TaxonomyRepository
import com.renmetix.androidcore.engine.timeline.TimelineClient
import com.renmetix.androidcore.engine.user.User
import com.renmetix.androidcore.engine.user.UserProfileClient
import com.renmetix.androidcore.engine.user.UserProfileRepository
import com.renmetix.androidcore.engine.widgets.WidgetsClient
import com.renmetix.androidcore.engine.wizard.Wizard
import com.renmetix.androidcore.engine.wizard.WizardViewModel
import com.renmetix.androidcore.engine.workers.ArticleImagesDownloadWorker
import com.renmetix.androidcore.engine.workers.WorkType
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.welcome.LoginCallback
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * View model for application data.
 *
 * We have quite a few clients in the core library that coordinate various parts of the app. This model is about orchestration.
 */
class CoreApplicationModel(
    private val applicationContext: Context,
    internal val confClient: ConfClient,
    private val timelineClient: TimelineClient,
    private val inboxClient: InboxClient,
    private val taxonomyRepository: TaxonomyRepository,
    private val platformServices: PlatformServices,
    internal val userProfileClient: UserProfileClient,
    private val userProfileRepository: UserProfileRepository,
    private val scheduleRepository: ScheduleRepository,
    private val profilesClient: ProfilesClient,
    internal val database: CoreDatabase,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val authenticationClient: AuthenticationClient,
    private val navigation: CoreNavigation,
    private val remoteConfigClient: RemoteConfigClient,
    private val windowSizeTopic: LiveData<WindowSize>,
    private val pushNotificationsTokenRepository: FCMTokenRepository,
    private val dataCleaner: DataCleaner,
    internal var firebaseAnalytics: FirebaseAnalytics?,
    private val outboxCache: OutboxCache,
    private val inAppAlerts: InAppAlerts)
 : ViewModel() {

    companion object {
        private const val TAG = "CoreAppModel"
    }

    /**
     * Holds the raw uid that was last reported, so Firebase's setUserId runs only when the
     * signed-in user changes, not on every user emission.
     */
    private var previousUserId: String? = null
    /**
     * Recomputed after each remote config refresh and read by login, logout and deep-link
     * handling. It needs hasOptionalLogin, which returns false, so the assignment in
     * initiateFullRefresh always yields false.
     */
    private var presentLoginScreenInitially = false

    /**
     * Created eagerly at construction and shared with notificationCenterClient, the in-app alerts
     * check and every event call in this model.
     */
    val analytics = Analytics(database, this, applicationContext)

    var darkThemeEnabled = false
        /**
         * The JVM setter is renamed to darkThemeEnabled so that its signature does not clash with
         * the explicit setDarkThemeEnabled(Boolean) function below.
         */
        @JvmName("darkThemeEnabled") set

    fun setDarkThemeEnabled(value: Boolean) {
        darkThemeEnabled = value
    }

    /**
     * Set to true only by performIntegrityCheck when the integrity check fails. Nothing in this
     * model sets it back to false.
     */
    var appIsDisabled = false

    /**
     * Set on each resume and consumed on pause to build the applicationStop event. It is then
     * cleared, so a second pause without a resume sends nothing.
     */
    private var lastStartDate: Date? = null

    /**
     * Turns on/off the global loading state.
     */
    val showGlobalLoadingState = ObservableBoolean(false)

    /**
     * Set to true when a full refresh or refreshChannel starts, and set back to false on both
     * success and failure.
     */
    private val _isRefreshing = MutableLiveData<Boolean>()

    /**
     * Bindable property that indicates if the content area is refreshing.
     */
    val isRefreshing: LiveData<Boolean>
        get() = _isRefreshing

    /**
     * Has no initial value, so observers receive nothing until showTabBar or hideTabBar is first
     * called.
     */
    private val _tabBarVisible = MutableLiveData<Boolean>()

    /**
     * Does the tab bar show in the content activity?
     */
    val tabBarVisible: LiveData<Boolean>
        get() = _tabBarVisible

    /**
     * Result of the latest full refresh, or null when there is no remote config to show content for.
     */
    private var _refreshResult = MutableLiveData<FullRefreshResult?>()

    val refreshResult: LiveData<FullRefreshResult?>
        get() = _refreshResult

    /**
     * Each entry is one-shot and removes itself when it fires. loginCallback throws if a result
     * arrives while the list is empty, and start clears any entries left from an earlier start.
     */
    internal val loginListeners = mutableListOf<LoginCallbackListener>()

    /**
     * Always set to the opposite of whether setRefreshResult produced a result: true when the
     * remote config has no checksum.
     */
    private val _noContentLoaded = MutableLiveData(false)

    val noContentLoaded: LiveData<Boolean>
        get() = _noContentLoaded

    /**
     * Schedule client.
     */
    val scheduleClient: ScheduleClient by lazy { ScheduleClient.create(applicationContext, platformServices, scheduleRepository) }

    /**
     * Taxonomy client.
     */
    val taxonomyClient: TaxonomyClient by lazy { TaxonomyClient.create(applicationContext, platformServices, taxonomyRepository) }

    /**
     * Outbox client.
     */
    val outboxClient by lazy { OutboxClient.create(applicationContext, platformServices, outboxCache) }

    /**
     * Manages the modules listed in BuildConfig.MODULES.
     */
    private val modulesManager: ModuleManager by lazy {
        // Created only on first use. initializeModules, onActivityResumed and onActivityStop each
        // check BuildConfig.MODULES before touching it, so without modules it is never built.
        ModuleManager(applicationContext, this)
    }

    /**
     * Messenger client.
     */
    val messengerClient: MessengerClient by lazy {
        // The flag is set inside the lazy initializer. This lets openMessengerSocket and
        // closeMessengerSocket tell whether the client exists without creating it just by reading
        // messengerClient.
        messengerClientInitialized = true
        MessengerClient(
            appPreferencesRepository,
            platformServices,
            database
        )
    }
    private var messengerClientInitialized = false

    /**
     * Notification center client.
     */
    val notificationCenterClient: NotificationCenterClient by lazy {
        NotificationCenterClient.create(platformServices, database, timelineClient, analytics, applicationContext) }

    /**
     * The widgets client.
     */
    val widgetsClient by lazy { WidgetsClient.create(applicationContext, platformServices) }

    // region WorkManager Liveness

    /**
     * All post message related work.
     */
    val workManagerMessagePosts by lazy {
        // Lazy, so WorkManager is not queried until something reads this property. The LiveData
        // emits the current WorkInfo list for every job tagged with this WorkType code.
        WorkManager.getInstance(applicationContext).getWorkInfosByTagLiveData(
            WorkType.POST_MESSAGE.code
        )
    }

    /**
     * Post message work that failed with 498 (token expired), retried after the next sign-in.
     */
    @Suppress("unused") val failedPostMessagesToRetry by lazy {
        // Derived by mapping each emission of workManagerMessagePosts through the filter. The
        // message, article and download variants below follow the same pattern.
        workManagerMessagePosts.map(FailedPostMessagesToRetryFilter)
    }

    /**
     * All post article related work.
     */
    val workManagerArticlePosts by lazy {
        WorkManager.getInstance(applicationContext).getWorkInfosByTagLiveData(
            WorkType.POST_ARTICLE.code
        )
    }

    /**
     * Post article work that failed with 498, retried after the next sign-in.
     */
    @Suppress("unused") val failedArticlePostsToRetry by lazy {
        workManagerArticlePosts.map(FailedArticlePostsToRetryFilter)
    }

    /**
     * All download related work.
     */
    val workManagerDownloads by lazy {
        WorkManager.getInstance(applicationContext).getWorkInfosByTagLiveData(
            WorkType.FILE_DOWNLOAD.code
        )
    }

    /**
     * Download work that failed with 498, retried after the next sign-in.
     */
    @Suppress("unused") val failedDownloadsToRetry by lazy {
        workManagerDownloads.map(FailedDownloadsToRetryFilter)
    }

    // endregion

    // region Analytics

    val firebaseAnalyticsUserId: LiveData<String?>? = firebaseAnalytics?.let { fAnalytics ->
        userProfileRepository.userLiveData.map { u ->
            u?.uid?.let {
                // Only the SHA-256 hash of the uid is given to Firebase and exposed through this
                // LiveData.
                val hashedUid = getSha256Hash(it)
                // The comparison uses the raw uid, while the hash is returned on every emission. A
                // null user or uid yields null and leaves both the Firebase user id and
                // previousUserId unchanged.
                if (it != previousUserId) {
                    previousUserId = it
                    fAnalytics.setUserId(hashedUid)
                }
                hashedUid
            }
        }
    }
    // endregion

    private val tokenRefresher by lazy { TokenRefresher(authenticationClient) }

    /**
     * Maps a webview_id to the session URL most recently received for it through an app-scheme
     * intent. resolveAppSchemeIntent replaces the whole map on every write.
     */
    val pluginSessionUrls = MutableLiveData<Map<String, String>>()

    /**
     * Receives login-screen results and passes them to every listener waiting at that moment:
     * false when login was skipped, true when the user logged in.
     */
    val loginCallback: LoginCallback = object : LoginCallback {
        override fun onLoginSkipped() {
            // A result that arrives with no waiting listener is treated as a programming error. A
            // listener must therefore be registered before the login screen can report.
            if (loginListeners.isEmpty()) {
                throw IllegalStateException("No handler for login event")
            }
            loginListeners.toList().forEach { // Read-only to allow removal from loginListeners
                it.callbackReceived(false)
            }
        }

        override fun onLoggedIn() {
            if (loginListeners.isEmpty()) {
                throw IllegalStateException("No handler for login event")
            }
            loginListeners.toList().forEach { // Read-only to allow removal from loginListeners
                it.callbackReceived(true)
            }
            // Written only after a successful login and after the listeners have run. It later
            // feeds the presentLoginScreenInitially calculation in initiateFullRefresh.
            appPreferencesRepository.hasCompletedLogin = true
        }
    }

    /**
     * Change in the application intent (Deep Linking).
     */
    val newIntent = MutableLiveData<Intent?>(null)

    /**
     * Ensures that refresh is only the one running every time.
     */
    private val refreshMutex = Mutex()

    /**
     * Ensures that refresh token is only the one running every time.
     */
    private val refreshTokenMutex = Mutex()

    /**
     * Intent that launched the app.
     */
    var launchIntent: Intent? = null

    /**
     * Most recent remote config.
     */
    val remoteConfig: RemoteConfig?
        get() = remoteConfigClient.remoteConfig

    /**
     * People Finder main collection.
     */
    private var mainProfileCollection: ProfileCollection? = null

    /**
     * People Finder connections collection.
     */
    private var connectionsProfileCollection: ProfileCollection? = null

    /**
     * Current user.
     */
    val user: User?
        get() = userProfileRepository.userLiveData.value

    /**
     * Is a login required?
     */
    private val loginRequired get() = !authenticationClient.isLoggedIn()

    /**
     * Initial state of the application.
     */
    val initialAppState get() =
        when {
            // The order of the branches matters: a logged-out user is reported as
            // WAITING_FOR_LOGIN even when no configuration has been loaded.
            loginRequired -> InitialAppState.WAITING_FOR_LOGIN
            // Reads the remote config LiveData value, not the remoteConfigClient.remoteConfig
            // property that the rest of this model reads.
            remoteConfigClient.remoteConfigLiveData.value == null -> InitialAppState.WAITING_FOR_CONFIGURATION
            else -> InitialAppState.READY
        }

    val isUserDriving = MutableLiveData(false)

    /**
     * Shows the global loading state while the check runs and hides it afterwards on both
     * outcomes. It returns false when the device fails the check; in that case the app is marked
     * disabled and stored data is cleared first.
     */
    suspend fun performIntegrityCheck(): Boolean {
        // Start showing the loading state until we perform the integrity check
        showGlobalLoadingState.set(true)

        // appIntegrityCheck returns true only when CommonUtils.isRooted reports false.
        val isOsOk = appIntegrityCheck()

        val canContinue = if (!isOsOk) {
            // The disabled flag is set before the data is cleared, so anything reading
            // appIsDisabled during clearData already sees the app as disabled.
            appIsDisabled = true
            // clear all stored data
            dataCleaner.clearData()
            Log.e(TAG, "System integrity check failed, app will be disabled")
            false
        }
        else {
            true
        }

        showGlobalLoadingState.set(false)

        return canContinue
    }

    private fun appIntegrityCheck(): Boolean {
        return (!CommonUtils.isRooted())
    }

    // region Init

    /**
     * Start of the application.
     */
    suspend fun start(intent: Intent?) {
        Log.i(TAG, "Start")

        // Kept so that handleLaunchIntent can process the intent later and then clear it.
        launchIntent = intent
        // Removes listeners left from an earlier start, so the next login result reaches only the
        // waiter that awaitLoginIfRequired registers.
        loginListeners.clear()
        // Stays visible while the login wait, the conf refresh and the full refresh run. It is
        // cleared at the latest after the refresh, or in the catch block.
        showGlobalLoadingState.set(true)

        // Login if we are not
        awaitLoginIfRequired()

        // A throw from any step is logged and hides the loading state, and the steps after it are
        // skipped. For example, a conf refresh failure skips the full refresh, push registration
        // and event sync.
        try {
            // The conf is refreshed on the IO dispatcher and must finish before the full refresh
            // starts.
            withContext(Dispatchers.IO) { confClient.refresh() }

            // initRefresh = true lets initiateFullRefresh publish the cached remote config's
            // result immediately, before any network refresh.
            initiateFullRefresh(initRefresh = true)

            showGlobalLoadingState.set(false)

            // Called here whether or not a token is stored; inside the refresh, registration
            // happens only when no token exists yet.
            registerForPushNotifications()

            // Sends any analytics events queued during start-up. initiateFullRefresh also syncs
            // before its own refresh steps.
            withContext(Dispatchers.IO) { syncAllEventsIfNeeded() }
        } catch (t: Throwable) {
            showGlobalLoadingState.set(false)
            Log.w(TAG, "initiateFullRefresh", t)
        }
    }

    /**
     * Start the full refresh that will update the app with new people, channels, user, etc.
     */
    suspend fun initiateFullRefresh(initRefresh: Boolean = false) {
        // get a new job
        this.refreshJob = SupervisorJob()

        // Adding refreshJob, a parentless SupervisorJob, makes this block a child of refreshJob
        // instead of viewModelScope's job. Cancelling refreshJob therefore stops it, and this is
        // why onCleared cancels refreshJob explicitly.
        withContext(viewModelScope.coroutineContext + Dispatchers.IO + refreshJob) {
            // Records whether this call holds refreshMutex, so the finally block unlocks only a
            // lock this call acquired. It stays false if the call is cancelled while waiting in
            // lock().
            var acquiredLock = false
            try {
                try {
                    // Mutex is exited in the finally block.
                    refreshMutex.lock()
                    acquiredLock = true

                    // Set only after the lock is held, so a call waiting for another refresh does
                    // not toggle the flag.
                    _isRefreshing.assign(true)

                    // Example: on start with a cached remote config, initRefresh is true and
                    // remoteConfig is non-null, so a result is published before any refresh. Later
                    // calls publish after step one instead, and every call publishes again in
                    // finally.
                    val shouldSetRefreshResultOnRemoteConfigRefresh = initRefresh && remoteConfig != null
                    if (shouldSetRefreshResultOnRemoteConfigRefresh) {
                        setRefreshResult()
                    }

                    // Sync pending stats
                    runCatching { syncAllEventsIfNeeded() }
                        .onFailure { e -> Log.e(TAG, "Error syncing events", e) }

                    // Refresh remote configuration
                    remoteConfigClient.refresh()

                    // Step One - Refresh concurrently
                    runCatching {
                        // The three async groups run concurrently, and the steps inside each group
                        // run in sequence. awaitAll throws the first failure, and runCatching logs
                        // it instead of ending the refresh.
                        awaitAll(
                            async { userProfileClient.refresh() },
                            async {
                                // Each of these steps checks the remote config that was just
                                // refreshed to decide whether to run.
                                refreshTaxonomyIfNeeded()
                                refreshScheduleIfNeeded()
                                refreshWidgetsIfNeeded()
                                refreshOutboxIfNeeded()
                            },
                            async {
                                // Messenger conversations are refreshed and its socket is opened
                                // before notifications are refreshed.
                                refreshMessengerIfNeeded()
                                refreshNotificationCenterIfNeeded()
                            }
                        )
                    }.onFailure {
                        Log.w("Core", "Non-critical refresh step failed.", it)
                    }

                    // Computed after the remote config refresh, because it needs the
                    // presentLoginScreenInitially flag from the new config. All three conditions
                    // must hold.
                    presentLoginScreenInitially = hasOptionalLogin
                            && !appPreferencesRepository.hasCompletedLogin
                            && remoteConfigClient.remoteConfig?.general?.presentLoginScreenInitially == true
                    // When nothing was published earlier, the result is published here, after the
                    // remote config and step one have finished.
                    if (!shouldSetRefreshResultOnRemoteConfigRefresh) {
                        // Send update
                        setRefreshResult()
                    }

                    // Step Two - Refresh content after the remote config is applied
                    runCatching {
                        // A single launch that is joined at once, so step two runs its two
                        // refreshes one after the other and finishes before the loading flag is
                        // cleared.
                        joinAll(launch {
                            // Articles for all platform channels are refreshed first.
                            // refreshPeopleFinderIfNeeded then reads the same platform channels.
                            refreshArticlesForAllPlatformChannels()
                            refreshPeopleFinderIfNeeded()
                        })
                    }
                        .onFailure {
                            Log.w("Core", "Non-critical refresh step failed.", it)
                        }

                    // Loading state indicator is completed
                    _isRefreshing.assign(false)

                    // May suspend until the login screen reports a result, while this refresh
                    // still holds refreshMutex.
                    presentInitialLoginScreenIfNeeded()

                    // Runs after the possible login, so the wizard check sees the current user.
                    presentInitialWizardIfNeeded()

                    // Register for push if there is no token yet
                    if (pushNotificationsTokenRepository.token == null) {
                        // Only registers when no token is stored yet. updatePushNotificationsToken
                        // handles later token changes.
                        registerForPushNotifications()
                    }

                    // Show in app alerts, if enabled
                    remoteConfig?.takeIf { it.general?.enableInAppAlerts == true }?.let { config ->
                        inAppAlerts.checkInAppAlertsAndShowIfNeeded(analytics, config, navigation)
                    }

                    // Runs the article image download when either airplane-mode preference is on.
                    // The over-cellular option allows any connected network; otherwise only
                    // unmetered networks are used.
                    if (appPreferencesRepository.airplaneModeEnabled || appPreferencesRepository.airplaneModeOverCellular) {
                        ArticleImagesDownloadWorker.downloadAllArticleImages(
                                applicationContext,
                                false,
                                if (appPreferencesRepository.airplaneModeOverCellular) NetworkType.CONNECTED else NetworkType.UNMETERED
                        )
                    }

                    Log.d(TAG, "Refresh complete")
                } catch (t: Throwable) {
                    // Catches every Throwable, including a CancellationException from refreshJob
                    // being cancelled, and clears the refreshing flag.
                    Log.w(TAG, "Refresh ", t)

                    // Loading state indicator is completed
                    _isRefreshing.assign(false)
                }
            }
            finally {
                // This fires regardless of outcome
                setRefreshResult()

                // this is the important part where we reset the lock
                if (acquiredLock && refreshMutex.isLocked) {
                    // Runs after setRefreshResult, so even a failed or cancelled refresh publishes
                    // whatever the current config supports. The isLocked check covers
                    // presentInitialLoginScreenIfNeeded, which may have unlocked the mutex
                    // already.
                    refreshMutex.unlock()
                }
            }
        }
    }

    /**
     * Example: a config with a checksum and no language yields a result with that checksum, the
     * conditions checksum and the device's language. After remoteConfigClient.clearData, the
     * checksum is null, so the result becomes null and noContentLoaded becomes true.
     */
    private fun setRefreshResult() {
        // Without a remote config checksum there is no content to show.
        if (remoteConfigClient.remoteConfig?.checksum != null) {
            val refreshResult = FullRefreshResult(
                remoteConfigClient.remoteConfig?.checksum,
                conditionResultsChecksum,
                remoteConfigClient.remoteConfig?.language ?: Locale.getDefault().language)

            // The global loading state is hidden as soon as there is content to show, which can
            // happen before start clears it.
            showGlobalLoadingState.set(false)
            _refreshResult assign refreshResult
            _noContentLoaded assign false
        } else {
            _refreshResult assign null
            _noContentLoaded assign true
        }
    }

    // region Steps

    internal suspend fun refreshMessengerIfNeeded() {
        // Runs only when the messenger flag is exactly true; a missing config or section skips it.
        // The socket is opened only after the conversations have refreshed.
        if (remoteConfig?.messenger?.isEnabled != true) return

        messengerClient.refreshConversations()
        messengerClient.openSocketConnection()
    }

    internal suspend fun refreshNotificationCenterIfNeeded() {
        // Uses the same rule as the messenger: a null config, a null section or a flag that is not
        // true skips the refresh.
        if (remoteConfig?.notificationCenter?.isEnabled == true) {
            notificationCenterClient.refreshNotifications()
        }
    }

    internal suspend fun refreshTaxonomyIfNeeded() {
        // Enabled by default: a null config, missing general settings or a null flag all refresh,
        // and only an explicit false skips.
        if (remoteConfig?.general?.enableTaxonomy != false) {
            taxonomyClient.refresh()
        }
    }

    internal suspend fun refreshOutboxIfNeeded() {
        // Runs only when the general enableInAppAlerts flag is true.
        if (remoteConfig?.general?.enableInAppAlerts == true) {
            outboxClient.refresh()
        }
    }

    /**
     * Public variant that logs failures instead of throwing. refreshScheduleIfNeeded lets failures
     * propagate to the step-one runCatching.
     */
    suspend fun refreshSchedule() {
        runCatching {
            if (remoteConfig?.general?.enableSchedule != false) {
                scheduleClient.refresh()
            }
        }.onFailure { e ->
            Log.e(TAG, "refreshSchedule Error", e)
        }
    }

    internal suspend fun refreshScheduleIfNeeded() {
        if (remoteConfig?.general?.enableSchedule != false) {
            scheduleClient.refresh()
        }
    }

    internal suspend fun refreshWidgetsIfNeeded() {
        // The widget cache is deleted whenever the flag is not true, including when no remote
        // config is loaded.
        if (remoteConfig?.general?.enableWidgets == true) {
            widgetsClient.refresh()
        }
        else {
            widgetsClient.deleteCache()
        }
    }

    /**
     * The try/catch is the value of the block: it is Unit on success and the Int returned by Log.e
     * on failure, which is why the return type is Any.
     */
    suspend fun refreshChannel(channel: Channel): Any = withContext(Dispatchers.IO) {
        _isRefreshing.assign(true)
        try {
            timelineClient.refresh(listOf(channel))
            Unit
        } catch (t: Throwable) {
            Log.e(TAG, "refreshChannel", t)
        } finally {
            // The finally block clears the refreshing flag on both outcomes, and also when the
            // call is cancelled.
            _isRefreshing.assign(false)
        }
    }

    internal suspend fun refreshArticlesForAllPlatformChannels() {
        val channels = database.channelDao().getAllPlatformChannels()
        timelineClient.refresh(channels)
    }

    // People finder
    internal suspend fun refreshPeopleFinderIfNeeded() {
        // People Finder data is loaded only for a logged-in user with a People Finder section in
        // the config.
        if (!authenticationClient.isLoggedIn()) return

        val peopleFinder = remoteConfig?.peopleFinder ?: return

        // For each platform channel of PEOPLE_FINDER type, its profile collection is fetched or
        // created and its profiles are loaded. Channels with no collection are skipped.
        database
            .channelDao()
            .getAllPlatformChannels()
            .filter { it.contentType == ChannelContentType.PEOPLE_FINDER }
            .mapNotNull {
                peopleFinder.getOrCreateChannelProfileCollection(database, it)?.let { profileCollection -> it to profileCollection }
            }
            .forEach {
                profilesClient.loadProfilesForCollection(it.second, it.first)
            }

        if (peopleFinder.isEnabled) {
            when (peopleFinder.mode) {
                // Classic mode preloads the main collection; every other mode preloads the
                // connections collection.
                PeopleFinderMode.CLASSIC -> {
                    // Classic mode main collection pre-loading
                    if (mainProfileCollection == null)
                        // Looked up once and kept in the field across refreshes. performLogout
                        // sets both cached collections back to null.
                        mainProfileCollection = database.profileCollectionDao().getMainCollection()
                    mainProfileCollection?.let { profilesClient.loadProfilesForCollection(it) }
                }
                // Other modes: connections collection pre-loading
                else -> {
                    if (connectionsProfileCollection == null)
                        connectionsProfileCollection = database.profileCollectionDao().getConnectionsCollection()
                    connectionsProfileCollection?.let { profilesClient.loadProfilesForCollection(it) }
                }
            }
        }

        // The birthdays collection is read from the database again on every refresh; it is not
        // cached in a field.
        if (peopleFinder.enableBirthdays) {
            // Prefetches birthday data.
            val birthdaysCollection = database.profileCollectionDao().getBirthdaysCollection()
            profilesClient.loadBirthdays(birthdaysCollection)
        }
    }

    // endregion

    // region Conditions

    private val conditionResultsChecksum: String?
        get() {
            // Returns null when there is no config. Otherwise each condition is evaluated against
            // the login state, the user profile and the window size.
            val config = remoteConfigClient.remoteConfig ?: return null
            val evaluator = Conditions(
                config,
                authenticationClient::isLoggedIn,
                userProfileRepository,
                windowSizeTopic
            )

            // Keys are sorted so that the same results always give the same string. For example,
            // b→false and a→true become "{a=true, b=false}" before hashing.
            val conditions = config.conditions
                ?.toSortedMap()
                ?.mapValues { evaluator.evaluate(RawJsonValue(it.value)) }
                ?.toMap()

            // With no conditions in the config, the string "null" is hashed, so the checksum is
            // non-null whenever a config exists.
            return md5(conditions.toString())
        }

    /**
     * Does nothing if the user is already logged in. If the login leaves the user logged out, it
     * returns without navigating.
     */
    suspend fun promptLogin(customUrl: String? = null) {
        if (authenticationClient.isLoggedIn()) {
            Log.w(TAG, "already logged in...")
            return
        }

        authenticationClient.login(customUrl)
        if (!authenticationClient.isLoggedIn()) {
            return
        }

        navigation.clearBackStack()
        navigation.navigate(R.id.contentFragment)

        // refreshMutex is locked only while some refresh runs, and a refresh always assigns
        // refreshJob first, so the lateinit is set whenever this branch is taken.
        if (refreshMutex.isLocked)
            refreshJob.cancel()

        // Starts a new refresh for the logged-in user. Its failures are swallowed here.
        runCatching { initiateFullRefresh() }
    }

    // endregion

    private lateinit var refreshJob: Job

    // region Login and logout

    /**
     * Waits for the login screen to report a result when a login is required or should be
     * presented initially.
     */
    private suspend fun awaitLoginIfRequired() {
        // Returns at once when the user is logged in and the login screen is not to be shown
        // initially. Otherwise the caller suspends until loginCallback reports.
        if (!loginRequired && !presentLoginScreenInitially) {
            return
        }
        // Suspends with no timeout. The coroutine resumes only when loginCallback delivers a
        // result to this listener.
        val loggedIn = suspendCoroutine<Boolean> { continuation ->
            loginListeners.add(object : LoginCallbackListener {
                override fun callbackReceived(loggedIn: Boolean) {
                    loginListeners.remove(this)
                    continuation.resume(loggedIn)
                }
            })
        }

        // When login was skipped and hasOptionalLogin is false, no navigation happens.
        if (loggedIn || hasOptionalLogin) {
            navigation.navigate(R.id.login_from_welcome)
        }
    }

    /**
     * Registers a one-shot listener for the next login result.
     */
    private inline fun onLoginCallback(crossinline block: (loggedIn: Boolean) -> Unit) {
        // block is crossinline because it is called from inside the listener object, not directly
        // from this inline function.
        loginListeners.add(object : LoginCallbackListener {
            override fun callbackReceived(loggedIn: Boolean) {
                loginListeners.remove(this)
                block(loggedIn)
            }
        })
    }

    /**
     * Refreshes the authentication token, unless a refresh is already running.
     */
    fun refreshToken() {
        // tryLock makes a second call return at once while a token refresh is already running,
        // instead of queueing behind it.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            if (!refreshTokenMutex.tryLock()) {
                return@launch
            }

            runCatching(tokenRefresher::refresh).onFailure {
                Log.e(TAG, "Error refreshing token", it)
            }

            // The unlock happens after runCatching, so a failed refresh still releases the mutex
            // for the next call.
            refreshTokenMutex.unlock()
        }
    }

    /**
     * Cancels any running refresh, logs out, clears the cached People Finder collections,
     * navigates, waits for the next login result, and then fetches the conf and refreshes again.
     */
    suspend fun performLogout() {
        if (refreshMutex.isLocked) {
            Log.e(TAG, "Logout - Cancel refresh")
            refreshJob.cancel()
        }

        // A logout request is sent unless the config explicitly sets requiresLogoutRequest to
        // false. With no config, the default is true.
        val requiresLogoutRequest = remoteConfig?.general?.requiresLogoutRequest ?: true

        authenticationClient.logout(requiresLogoutRequest)

        // The cached collections are cleared in both cases: before navigation here, or after
        // navigation in the block below.
        if (!requiresLogoutRequest) {
            mainProfileCollection = null
            connectionsProfileCollection = null
        }

        // When no login is needed afterwards, the content destination is reloaded. Otherwise the
        // code waits 200 ms, navigates to the logout destination and clears the remote config.
        if (!loginRequired && !presentLoginScreenInitially) {
            navigation.navigate(R.id.action_contentFragment_self)
        }
        else {
            delay(200L)
            navigation.navigate(R.id.logout_from_content)
            // Once the config is cleared, any setRefreshResult call publishes null until a refresh
            // loads a config again.
            remoteConfigClient.clearData()
        }

        if (requiresLogoutRequest) {
            // Remove the profile collections so no user data is kept for People Finder
            mainProfileCollection = null
            connectionsProfileCollection = null
        }

        // After a logout that requires login, this suspends until the login screen reports a
        // result.
        awaitLoginIfRequired()

        // Login is completed and now we can fetch data and remove the loading indicator
        showGlobalLoadingState.set(true)

        runCatching {
            // The logout's DataCleaner emptied the channels: the conf is fetched again, as on start.
            ConfRefresher(this)()
            // The refresh runs after the conf fetch. A failure in either step is swallowed, and
            // the loading state is still cleared below.
            initiateFullRefresh()
        }

        showGlobalLoadingState.set(false)
    }
    // endregion

    /**
     * Presents the login screen after a refresh when it should be shown initially and the user is
     * not logged in yet.
     */
    private suspend fun presentInitialLoginScreenIfNeeded() {
        // Called from inside initiateFullRefresh while that refresh holds refreshMutex. It waits
        // for a login result and, if the user logged in, starts a nested refresh.
        if (authenticationClient.isLoggedIn() || !presentLoginScreenInitially) {
            return
        }

        // The listener is registered right after this navigation, inside suspendCoroutine.
        navigation.navigate(R.id.prompt_login)

        val loggedIn = suspendCoroutine<Boolean> { continuation ->
            onLoginCallback { loggedIn ->
                continuation.resume(loggedIn)
            }
        }

        if (!loggedIn) {
            return
        }

        navigation.clearBackStack()
        navigation.navigate(R.id.contentFragment)

        // Unlocks the mutex held by the calling refresh so the nested initiateFullRefresh can
        // acquire it. The outer refresh's finally block then finds the mutex unlocked and skips
        // its own unlock.
        if (!refreshMutex.isLocked) {
            return
        }
        refreshMutex.unlock()

        // Captures the job of the refresh in progress before the nested call replaces refreshJob,
        // so the job cancelled afterwards is the outer refresh's, not the new one.
        val refreshJob = refreshJob

        runCatching { initiateFullRefresh() }.also {
            refreshJob.cancelAndJoin()
        }
    }

    // region Wizards

    /**
     * Presents the configured initial [Wizard] after a refresh if the user has not completed it yet.
     */
    private suspend fun presentInitialWizardIfNeeded() {
        // Needs a user, a config and an initial wizard name. A blank name or a wizard the user has
        // already completed presents nothing.
        val user = user ?: return
        val config = remoteConfig ?: return
        val id = config.initialWizardName ?: return

        if (!id.isBlank() && !user.hasCompletedWizard(id)) {
            _presentInitialWizard()
        }
    }

    private suspend fun _presentInitialWizard(wizard: Wizard? = null) {
        // With no wizard passed in, one is built from the current remote config. A null result or
        // an unmet condition presents nothing.
        val wizard = wizard ?: createInitialWizard()

        if (wizard != null && wizard.meetsCondition) {
            // The wizard is prepared in WizardViewModel before navigating to the wizard
            // destination.
            WizardViewModel.prepareWizard(wizard)
            navigation.navigate(R.id.wizardFragment)
        }
    }

    /**
     * Presents the configured initial wizard, whether or not the user has completed it before.
     */
    fun presentInitialWizard() {
        // Skips the completed-wizard check that presentInitialWizardIfNeeded applies.
        viewModelScope.launch {
            _presentInitialWizard()
        }
    }

    /**
     * Returns the initial [Wizard] from the remote config, or null if the initial wizard name is
     * not defined or its data cannot be found.
     */
    private suspend fun createInitialWizard(): Wizard? {
        val config = remoteConfig ?: return null
        // Builds new platform components from the current config on every call; nothing is cached
        // between calls.
        val components = PlatformComponents.Factory(getAppComponents(applicationContext)).create(config)
        val context = RootContext(components)
        val searchName = context.remoteConfig.initialWizardName ?: return null
        // Returns null when the wizard name or its data is missing from the config.
        val data = context.remoteConfig.findWizardData(searchName) ?: return null
        return Wizard.create(data, searchName, context)
    }

    // endregion

    // region FCM

    /**
     * Registers the current device with FCM and reports the token.
     */
    private suspend fun registerForPushNotifications() {
        // Runs on IO because Tasks.await blocks the calling thread and throws if called on the
        // main thread.
        withContext(Dispatchers.IO) {
            try {
                val instanceIdResult: InstanceIdResult? = Tasks.await(FirebaseInstanceId.getInstance().instanceId)
                // Only whether a token exists is logged, never the token itself.
                Log.d("FirebaseInstanceId", "fcmToken: ${if (instanceIdResult?.token != null) "<redacted>" else null}")

                val token = instanceIdResult?.token
                if (token == null) {
                    Log.e("FirebaseInstanceId", "Failed to get token")
                    return@withContext
                }

                // The token is stored only when it changed, but the registration event below is
                // added on every successful call.
                if (pushNotificationsTokenRepository.token != token) {
                    pushNotificationsTokenRepository.updateToken(token)
                }

                // register the token data event
                analytics.add(AnalyticsEvent.registerTokenForPushNotificationsEvent(token), true)
            } catch (t: Throwable) {
                // Every failure is logged here and not rethrown, so push registration never breaks
                // start or refresh.
                Log.e(TAG, "Error registering for push", t)
            }
        }
    }

    /**
     * Updates the FCM token saved in [pushNotificationsTokenRepository]
     * if a token is already stored and it differs from the new token.
     */
    fun updatePushNotificationsToken(newToken: String) {
        // Example: with no stored token, or with stored "t" and new "t", nothing happens. With
        // stored "t" and new "u", the token is updated and an event is added. The first token
        // comes from registerForPushNotifications.
        val currentToken = pushNotificationsTokenRepository.token
        if (currentToken.isNullOrEmpty() || currentToken == newToken)
            return

        viewModelScope.launch {
            pushNotificationsTokenRepository.updateToken(newToken)
            analytics.add(AnalyticsEvent.registerTokenForPushNotificationsEvent(newToken))
        }
    }

    // endregion

    // region Deep Linking

    /**
     * Handles/Processes the deep link and clears launchIntent.
     */
    fun handleLaunchIntent() = launchIntent?.let {
        // Clears launchIntent after handling, so the launch intent is processed at most once.
        // Returns null when there is none.
        handleIntent(it)
        launchIntent = null
    }

    /**
     * Handles/Processes the deep link and clears newIntent.
     */
    fun handleNewIntent() = newIntent.value?.let {
        // Resets the LiveData to null after handling, so the same intent is not handled again.
        handleIntent(it)
        newIntent assign null
    }

    /**
     * Routes an intent: push notifications, app scheme links and universal links.
     */
    fun handleIntent(intent: Intent) {
        // Checked in order: push notification extras first, then the configured app schemes, and
        // then https universal links.
        when {
            intent.hasExtra("pushNotificationTag") -> {
                // Tags other than these three are ignored.
                when (intent.getStringExtra("pushNotificationTag")) {
                    "default" -> {
                        resolvePushNotificationPayloadFromIntent(intent)?.let { handleUniversalLink(it) }
                    }
                    "chat" -> {
                        intent.getStringExtra("CONVERSATION_ID")?.let { openMessengerConversation(it) }
                    }
                    "notificationcenter" -> {
                        val contentNotificationUrl = intent.getStringExtra("contentNotificationUrl")
                        // -1 means the extra is absent, so any id of 0 or more is marked as read
                        // on IO before navigation.
                        val externalNotificationId = intent.getLongExtra("externalNotificationId", -1L)

                        if (externalNotificationId > -1) {
                            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                                notificationCenterClient.markNotificationsByIdAsRead(listOf(externalNotificationId))
                            }
                        }
                        // Opens the content URL when one is present; otherwise opens the
                        // notification center.
                        if (contentNotificationUrl != null) handleUniversalLink(contentNotificationUrl)
                        else openNotificationCenter()
                    }
                }
            }
            // Matches when any configured app scheme contains the intent's scheme as a substring.
            // For example, a configured "abcd" would match the scheme "bc".
            intent.scheme?.let { scheme -> BuildConfig.APP_SCHEMES.any { it.contains(scheme) } } == true -> {
                resolveAppSchemeIntent(intent)
            }
            else -> {
                resolveUniversalLinkFromIntent(intent)
            }
        }
    }

    private fun resolvePushNotificationPayloadFromIntent(intent: Intent): String? {
        // The handled-notification event is sent in a separate coroutine, so the URL is returned
        // without waiting for it. Failures in adding the event are swallowed.
        intent.getParcelableExtra<RemoteMessage>("pushNotificationPayload")?.let { payload ->
            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                runCatching {
                    analytics.add(AnalyticsEvent.pushNotificationHandled(payload.messageId))
                }
            }

            // Returns the payload's "url" data entry, which may be null.
            return payload.data["url"]
        }
        return null
    }
    /**
     * Retrieves the Universal Link from the intent and calls
     * [handleUniversalLink] to handle navigation to the designated content
     */
    private fun resolveUniversalLinkFromIntent(intent: Intent): Boolean {
        // Only VIEW intents with an https scheme count as universal links. handleIntent does not
        // use the return value.
        val handledUniversalLink = intent.action == Intent.ACTION_VIEW && intent.scheme == "https"

        if (handledUniversalLink) {
            val universalLink = intent.dataString
            if (universalLink != null) {
                handleUniversalLink(universalLink)
            }
            else {
                Log.w("HardCore", "Expected universal link but got: ${intent.data}")
            }
        }

        return handledUniversalLink
    }

    private fun resolveAppSchemeIntent(intent: Intent) {
        // Each missing piece returns early: the data string, a "url" query parameter that parses
        // as an HTTP URL, and a "webview_id" parameter.
        val urlString = intent.dataString ?: return
        val uri = Uri.parse(urlString) ?: return
        val content = uri.getQueryParameter("url")?.toHttpUrlOrNull() ?: return
        val webviewId = uri.getQueryParameter("webview_id") ?: return

        // The current map is copied and then replaced, so observers receive a new map containing
        // the added or replaced entry.
        val urls = pluginSessionUrls.value?.toMutableMap() ?: mutableMapOf()
        urls[webviewId] = content.toString()
        pluginSessionUrls assign urls
    }

    private fun handleUniversalLink(link: String) = viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + SupervisorJob()) {
        // When login is pending, this waits for the next login result and refreshes before
        // navigating, so the link opens with fresh content.
        if (loginRequired || presentLoginScreenInitially) {
            suspendCoroutine<Boolean> { continuation ->
                onLoginCallback { continuation.resume(it) }
            }

            runCatching { initiateFullRefresh() }
        }

        // The back stack is cleared before the link is handed to the content fragment.
        navigation.clearBackStack(false)

        navigation.onContentFragment { contentFragment, view -> contentFragment.handleUniversalLink(link, view) }
    }

    /**
     * Launched with its own SupervisorJob on IO and runs when the content fragment is available,
     * like openNotificationCenter below.
     */
    private fun openMessengerConversation(conversationId: String) = viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + SupervisorJob()) {
        navigation.onContentFragment { contentFragment, view -> contentFragment.openMessenger(view, conversationId = conversationId) }
    }

    private fun openNotificationCenter() = viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + SupervisorJob()) {
        navigation.onContentFragment { contentFragment, view -> contentFragment.openNotificationCenter(view) }
    }
    // endregion

    // region Analytics

    private val syncEventsMutex = Mutex()

    /**
     * Submits pending analytics events in batches of 50 until none are left; one sync at a time, so
     * that concurrent calls don't send the same events twice.
     */
    suspend fun syncAllEventsIfNeeded(): Unit = syncEventsMutex.withLock { syncEvents() }

    private suspend fun syncEvents() {
        // Reads at most 50 pending events per round.
        val events = database.analyticsEventDataDao().get(50)

        if (events.isEmpty()) {
            return
        }

        // Builds the upload from the current user and this batch of events.
        val inboxUpdate = InboxUpdate.generateFor(userProfileRepository.user, events)
        // Events are deleted only after a successful submit, so a failed submit leaves them for
        // the next sync. The recursion calls syncEvents rather than syncAllEventsIfNeeded because
        // the mutex is not reentrant. Example: 120 events are sent as 50, 50 and 20, and the empty
        // read ends the loop.
        rethrow {
            inboxClient.submit(inboxUpdate)
            database.analyticsEventDataDao().delete(events)
            syncEvents()
        }
    }

    // endregion

    // region Fragment methods

    /**
     * Shows the bottom tab bar.
     */
    fun showTabBar() {
        _tabBarVisible assign true
    }

    /**
     * Hides the bottom tab bar.
     */
    fun hideTabBar() {
        _tabBarVisible assign false
    }

    // endregion

    // region Messenger

    fun openMessengerSocket() {
        // Acts only when the messenger client has already been created, so calling this never
        // creates the client.
        if (messengerClientInitialized && authenticationClient.isLoggedIn()) {
            viewModelScope.launch(viewModelScope.coroutineContext) {
                messengerClient.openSocketConnection()
            }
        }
    }

    fun closeMessengerSocket() {
        if (messengerClientInitialized && authenticationClient.isLoggedIn()) {
            // Closes the socket synchronously under the same conditions as opening it.
            messengerClient.closeSocketConnection()
        }
    }

    // endregion

    // region Modules

    /**
     * Starts initializing all modules set in BuildConfig in MODULES
     */
    fun initializeModules() {
        // Returns before modulesManager is touched, so the lazy manager is never created without
        // modules.
        if (BuildConfig.MODULES.isNullOrEmpty()) return // no module specified

        modulesManager.initialize()
    }

    // endregion

    // region Activity state
    fun onActivityResumed(screenWidth: Int, screenHeight: Int) {
        // Records the session start time that onActivityPaused reports.
        lastStartDate = Date()

        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Start reporting runs on IO in its own coroutine and does not hold up the resume.
            ApplicationStartReporter(screenWidth, screenHeight, this@CoreApplicationModel)()
        }

        if (!BuildConfig.MODULES.isNullOrEmpty()) {
            modulesManager.onResume(applicationContext)
        }
    }

    fun onActivityPaused() {
        // The captured start date is used for the stop event, and the field is cleared only after
        // the event has been added inside the coroutine.
        lastStartDate?.let {
            viewModelScope.launch {
                analytics.add(AnalyticsEvent.applicationStop(it))
                lastStartDate = null
            }
        }
    }

    fun onActivityStop() {
        if (!BuildConfig.MODULES.isNullOrEmpty()) {
            modulesManager.onStop(applicationContext)
        }
    }
    // endregion

    // region View model
    override fun onCleared() {
        // refreshJob is lateinit and is set only once a refresh has run. Because it is not a child
        // of viewModelScope, clearing the model does not cancel it without this call.
        if (::refreshJob.isInitialized) {
            refreshJob.cancel()
        }
        super.onCleared()
    }
    // endregion

    private val hasOptionalLogin get() = false

    /**
     * Implemented by the one-shot waiters in loginListeners; loginCallback calls each waiter with
     * the login result.
     */
    internal interface LoginCallbackListener {
        fun callbackReceived(loggedIn: Boolean)
    }
}
