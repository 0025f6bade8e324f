/*
 * Builds the app's whole object graph by hand when the process starts, keeps it in components for
 * the rest of the app, and gives WorkManager its configuration. Inside onCreate, a single
 * PreferencesStore backs the token, preference, FCM-token, read-article and plugin-URL stores, and
 * one CoreLiveData is shared by navigation, authentication, alerts and the keyboard helper.
 * PlatformParams and the authentication client come together in PlatformServices, which most
 * network clients below take. Each object is built after the objects it needs, and components can
 * be read only once onCreate has assigned it.
 */
package com.renmetix.androidcore

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.WindowSize
import com.renmetix.androidcore.android.WindowSizePublisher
import com.renmetix.androidcore.authentication.AccessTokenRepository
import com.renmetix.androidcore.authentication.AuthenticationClient
import com.renmetix.androidcore.authentication.ChromeTabsAuthorizationGrant
import com.renmetix.androidcore.authentication.internal.logout.DataCleaner
import com.renmetix.androidcore.browser.ChromeTabsConnection
import com.renmetix.androidcore.engine.PlatformParams
import com.renmetix.androidcore.engine.PlatformParamsInjector
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.alerts.Alerts
import com.renmetix.androidcore.engine.alerts.InAppAlerts
import com.renmetix.androidcore.engine.analytics.Analytics
import com.renmetix.androidcore.engine.analytics.InboxClient
import com.renmetix.androidcore.engine.assets.TemplateAssetsLoader
import com.renmetix.androidcore.engine.conf.ConfClient
import com.renmetix.androidcore.engine.config.RemoteConfigClient
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.navbar.NavigationBarConfig
import com.renmetix.androidcore.engine.navbar.NavigationBarManager
import com.renmetix.androidcore.engine.notifications.fcm.FCMTokenRepository
import com.renmetix.androidcore.engine.outbox.OutboxCache
import com.renmetix.androidcore.engine.plugin.PluginEntryPointUrlCache
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.preferences.PreferencesStore
import com.renmetix.androidcore.engine.preferences.ReadArticlesStore
import com.renmetix.androidcore.engine.profiles.ProfilesClient
import com.renmetix.androidcore.engine.resources.FontCache
import com.renmetix.androidcore.engine.resources.FontResources
import com.renmetix.androidcore.engine.resources.FontResourcesInstaller
import com.renmetix.androidcore.engine.resources.RemoteResourcesInstaller
import com.renmetix.androidcore.engine.schedule.Schedule
import com.renmetix.androidcore.engine.schedule.ScheduleRepository
import com.renmetix.androidcore.engine.taxonomy.TaxonomyRepository
import com.renmetix.androidcore.engine.timeline.TimelineClient
import com.renmetix.androidcore.engine.user.UserProfileClient
import com.renmetix.androidcore.engine.user.UserProfileRepository
import com.mitchellbosecke.pebble.PebbleEngine
import com.mitchellbosecke.pebble.loader.StringLoader

import net.time4j.android.ApplicationStarter

class CoreApplication : Application(), Configuration.Provider {

    /** Dependency Injector which is initialized when CoreApplication.onCreate() runs. */
    val components: AppComponents
        get() = _components

    /** Whether the app is currently in the background. */
    var appIsInBackground = true
        /**
         * The JVM setter is renamed so it does not clash with the explicit setAppIsInBackground
         * below, which would otherwise compile to the same setAppIsInBackground(boolean)
         * signature.
         */
        @JvmName("appIsInBackground") set

    /**
     * Both setters write the same backing field.
     */
    fun setAppIsInBackground(value: Boolean) {
        appIsInBackground = value
    }

    /**
     * Reading components before onCreate assigns this throws UninitializedPropertyAccessException.
     */
    private lateinit var _components: AppComponents
    /**
     * Stays null until onCreate. The value is then passed to CoreApplicationModel.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate() {
        super.onCreate()
        // From the app's own settings (values/firebase.xml); a no-op where the init provider ran.
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        registerActivityLifecycleCallbacks(CoreActivityLifecycleCallbacks(this))

        // This one store instance is handed to every repository below and to CoreDatabase.
        val store = PreferencesStore.create(applicationContext)
        val accessTokenRepository =
            AccessTokenRepository(store)
        val appPreferencesRepository =
            AppPreferencesRepository(store)
        val fcmTokenRepository =
            FCMTokenRepository(store)
        val readArticlesStore =
            ReadArticlesStore(store)
        // Built from the app preferences, then shared by the authorization grant, the
        // authentication client and the params injector.
        val platformParams = PlatformParams.Factory.create(
            this,
            appPreferencesRepository
        )
        val chromeTabsConnection = ChromeTabsConnection(this)
        // This one instance is passed to navigation, the grant, the authentication client, in-app
        // alerts, alerts and the keyboard helper.
        val liveData = CoreLiveData()
        val navigation = CoreNavigation(liveData)
        val authGrant = ChromeTabsAuthorizationGrant(
            liveData,
            chromeTabsConnection,
            platformParams
        )
        val db =
            CoreDatabase(
                this,
                store
            )
        val userProfileRepository =
            UserProfileRepository(store, db)
        val pluginEntryPointUrlCache =
            PluginEntryPointUrlCache(
                store
            )
        // Receives the database, the cache directory and every store-backed repository except the
        // access-token repository. It must exist before the authentication client, which takes it
        // as an argument.
        val cleaner =
            DataCleaner(
                applicationContext = this.applicationContext,
                database = db,
                cacheDir = this.cacheDir,
                userProfileRepository = userProfileRepository,
                pushNotificationsTokenRepository = fcmTokenRepository,
                appPreferencesRepository = appPreferencesRepository,
                pluginUrlsCache = pluginEntryPointUrlCache,
                readArticlesStore = readArticlesStore
            )
        val authenticationClient =
            AuthenticationClient.Factory.create(
                platformParams, liveData, accessTokenRepository,
                appPreferencesRepository, chromeTabsConnection,
                authGrant, cleaner
            )
        val platformParamsInjector =
            PlatformParamsInjector(platformParams)
        // Combines the token repository, the authentication client and the params injector. The
        // remote-resources installer and most of the network clients below depend on it.
        val platformServices = PlatformServices.Factory.create(
            accessTokenRepository, authenticationClient, platformParamsInjector
        )
        val fontCache = FontCache()
        val resources = resourcesDir

        val fontResourcesInstaller =
            FontResourcesInstaller.create(resources, fontCache)
        // The local name shadows the property, but the right-hand side still resolves to this
        // Application's AssetManager, because the new local is not yet in scope there.
        val assets =
            assets
        val remoteResourcesInstaller =
            RemoteResourcesInstaller(
                resources, assets, fontResourcesInstaller, platformServices,
                appPreferencesRepository
            )
        // Created after the resources installer it uses. ConfClient and TimelineClient then take
        // this client as input.
        val remoteConfigClient = RemoteConfigClient.Factory.create(
            this, remoteResourcesInstaller, platformServices, appPreferencesRepository,
            userProfileRepository
        )
        val confClient = ConfClient(
            platformServices, appPreferencesRepository, db, remoteConfigClient
        )
        val timelineClient =
            TimelineClient(
                appPreferencesRepository, platformServices, db,
                remoteConfigClient, confClient, userProfileRepository
            )

        // The same instance goes to the publisher, CoreApplicationModel and AppComponents.
        val windowSizeLiveData = MutableLiveData<WindowSize>()
        val windowSizePublisher = WindowSizePublisher(windowSizeLiveData)
        val inboxClient =
            InboxClient(
                appPreferencesRepository, platformServices
            )
        // Kotlin lazy locals run their initializer on first read. This one is read as an argument
        // to CoreApplicationModel below, so it is still created within onCreate.
        val taxonomyRepository by lazy { TaxonomyRepository.Factory.create(this) }
        val userProfileClient = UserProfileClient(
            appPreferencesRepository, platformServices,
            userProfileRepository
        )
        // With StringLoader, the name given for a template is parsed as the template text itself.
        // With auto-escaping off, inserted values are not HTML-escaped.
        val engine =
            PebbleEngine.Builder()
                .loader(StringLoader())
                .autoEscaping(false)
                .build()
        val profilesClient =
            ProfilesClient(
                appPreferencesRepository, platformServices,
                db
            )
        // The schedule and outbox lazies are all first read as constructor arguments below, in the
        // order the calls evaluate them. inAppAlerts pulls in outboxCache when it is first read.
        val scheduleRepository by lazy { ScheduleRepository.create(this) }
        val schedule by lazy { Schedule(scheduleRepository) }
        val outboxCache by lazy { OutboxCache.create(applicationContext) }
        val inAppAlerts by lazy { InAppAlerts(
            outboxCache,
            userProfileRepository,
            liveData
        )}
        // Takes the lazily declared values, so reaching this call creates the taxonomy repository,
        // schedule repository, outbox cache and in-app alerts.
        val coreApplicationModel = CoreApplicationModel(
            applicationContext, confClient, timelineClient, inboxClient, taxonomyRepository,
            platformServices, userProfileClient, userProfileRepository, scheduleRepository,
            profilesClient, db, appPreferencesRepository, authenticationClient,
            navigation, remoteConfigClient, windowSizeLiveData, fcmTokenRepository, cleaner,
            firebaseAnalytics, outboxCache, inAppAlerts
        )
        // Needs the model, so it comes after CoreApplicationModel.
        val analytics =
            Analytics(db, coreApplicationModel, applicationContext)
        val navigationBarConfigLiveData =
            MutableLiveData<NavigationBarConfig>()
        val navigationBarManager =
            NavigationBarManager(navigationBarConfigLiveData)
        val fontResources =
            FontResources(fontCache)
        val templateAssetsLoader =
            TemplateAssetsLoader.Factory.create(this)
        val contentResolver = this.contentResolver
        val packageManager = this.packageManager
        val alerts = Alerts(liveData)
        val keyboardHelper =
            KeyboardHelper(liveData)
        // Arguments are positional, so this order must match the AppComponents constructor. The
        // field is assigned only after every dependency exists.
        _components = AppComponents(
            applicationContext,
            navigationBarManager,
            db,
            platformServices,
            liveData,
            navigation,
            remoteResourcesInstaller,
            fontResources,
            templateAssetsLoader,
            engine,
            userProfileClient,
            userProfileRepository,
            accessTokenRepository,
            appPreferencesRepository,
            readArticlesStore,
            fcmTokenRepository,
            platformParams,
            platformParamsInjector,
            authenticationClient,
            authGrant,
            confClient,
            remoteConfigClient,
            timelineClient,
            coreApplicationModel,
            windowSizePublisher,
            windowSizeLiveData,
            contentResolver,
            packageManager,
            alerts,
            keyboardHelper,
            analytics, taxonomyRepository,
            chromeTabsConnection,
            profilesClient,
            schedule,
            pluginEntryPointUrlCache
        )

        // With the components set up, load cached config and fonts and initialize time4j.
        remoteConfigClient.installFromCache()
        fontResourcesInstaller.loadFromCache()
        ApplicationStarter.initialize(this, true)

        // Attaches a fixed "release" custom key to later Crashlytics reports, whatever the actual
        // build type.
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("buildType", "release")
        }
    }

    /**
     * Each read builds a new Configuration whose only non-default setting is DEBUG-level
     * WorkManager logging.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()
}
