/*
 * Gathers the platform's shared components behind one object. Almost every property is a getter
 * that reads the matching member of the wrapped AppComponents on each access rather than storing
 * its own reference. Only the remote configuration and the Conditions are held directly. Factory
 * builds an instance by pairing a given RemoteConfig with Conditions wired to the login check, the
 * user profile repository and the window size topic of the same AppComponents. Any number of
 * instances made this way share every app member and differ only in their RemoteConfig.
 */
package com.renmetix.androidcore.engine

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import com.renmetix.androidcore.AppComponents
import com.renmetix.androidcore.CoreApplicationModel
import com.renmetix.androidcore.CoreLiveData
import com.renmetix.androidcore.CoreNavigation
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.authentication.AccessTokenRepository
import com.renmetix.androidcore.browser.ChromeTabsConnection
import com.renmetix.androidcore.engine.alerts.Alerts
import com.renmetix.androidcore.engine.analytics.Analytics
import com.renmetix.androidcore.engine.assets.TemplateAssetsLoader
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.navbar.NavigationBarManager
import com.renmetix.androidcore.engine.notifications.fcm.FCMTokenRepository
import com.renmetix.androidcore.engine.plugin.PluginEntryPointUrlCache
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.preferences.ReadArticlesStore
import com.renmetix.androidcore.engine.profiles.ProfilesClient
import com.renmetix.androidcore.engine.resources.FontResources
import com.renmetix.androidcore.engine.schedule.Schedule
import com.renmetix.androidcore.engine.taxonomy.Taxonomy
import com.renmetix.androidcore.engine.timeline.TimelineClient
import com.renmetix.androidcore.engine.user.User
import com.renmetix.androidcore.engine.user.UserProfileClient
import com.renmetix.androidcore.engine.user.UserProfileRepository
import com.mitchellbosecke.pebble.PebbleEngine

/**
 * Access to core platform components.
 *
 * @property remoteConfig active remote configuration
 */
class PlatformComponents(
    private val app: AppComponents,
    val remoteConfig: RemoteConfig,
    val conditions: Conditions
) {

    val database: CoreDatabase get() = app.database

    val timelineClient: TimelineClient get() = app.timelineClient

    val templateAssetsLoader: TemplateAssetsLoader get() = app.templateAssetsLoader

    val templateEngine: PebbleEngine get() = app.templateEngine

    val fontResources: FontResources get() = app.fontResources

    val accessTokenRepository: AccessTokenRepository get() = app.accessTokenRepository

    val platformParamsInjector: PlatformParamsInjector get() = app.platformParamsInjector

    val userProfileRepository: UserProfileRepository get() = app.userProfileRepository

    /**
     * Reaches the same repository as userProfileRepository, so this LiveData and that repository
     * always report from one source.
     */
    val userProfile: LiveData<User?> get() = app.userProfileRepository.userLiveData

    val userProfilesClient: UserProfileClient get() = app.userProfileClient

    val appModel: CoreApplicationModel get() = app.appModel

    val alerts: Alerts get() = app.alerts

    val coreLiveData: CoreLiveData get() = app.coreLiveData

    val keyboardHelper: KeyboardHelper get() = app.keyboardHelper

    val analytics: Analytics get() = app.analytics

    /**
     * Calls get() on the taxonomy repository at every access and passes on whatever it returns at
     * that moment, so callers must handle null.
     */
    val taxonomy: Taxonomy? get() = app.taxonomyRepository.get()

    val chromeTabsConnection: ChromeTabsConnection get() = app.chromeTabsConnection

    val packageManager: PackageManager get() = app.packageManager

    /**
     * Taken from app rather than from any screen, so holding it here ties no screen's lifetime to
     * this object.
     */
    val applicationContext: Context get() = app.applicationContext

    /**
     * This is the receiver that the loadJson and loadData extensions take, which build one
     * GenericPlatformClient per scheme, host and port.
     */
    val platformServices: PlatformServices get() = app.platformServices

    val profilesClient: ProfilesClient get() = app.profilesClient

    val schedule: Schedule get() = app.schedule

    val navigationBarManager: NavigationBarManager get() = app.navigationBarManager

    val coreNavigation: CoreNavigation get() = app.coreNavigation

    val appPreferencesRepository: AppPreferencesRepository get() = app.appPreferencesRepository

    val pushNotificationsTokenRepository: FCMTokenRepository get() = app.pushNotificationsTokenRepository

    val pluginEntryPointUrlCache: PluginEntryPointUrlCache get() = app.pluginEntryPointUrlCache

    val readArticlesStore: ReadArticlesStore get() = app.readArticlesStore

    /**
     * Keeps the AppComponents so that create needs only the RemoteConfig.
     */
    class Factory(private val appComponents: AppComponents) {

        /**
         * isLoggedIn is passed as a function reference, so Conditions checks login state whenever
         * it calls it rather than getting one value fixed here, and the same remoteConfig instance
         * goes to both the components and their Conditions.
         */
        fun create(remoteConfig: RemoteConfig) = PlatformComponents(
            appComponents,
            remoteConfig,
            Conditions(
                remoteConfig,
                appComponents.authenticationClient::isLoggedIn,
                appComponents.userProfileRepository,
                appComponents.windowSizeTopic
            )
        )
    }
}
