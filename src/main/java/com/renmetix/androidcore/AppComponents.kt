package com.renmetix.androidcore

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager

import androidx.lifecycle.LiveData

import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.WindowSize
import com.renmetix.androidcore.android.WindowSizePublisher
import com.renmetix.androidcore.authentication.AccessTokenRepository
import com.renmetix.androidcore.authentication.AuthenticationClient
import com.renmetix.androidcore.authentication.ChromeTabsAuthorizationGrant
import com.renmetix.androidcore.browser.ChromeTabsConnection
import com.renmetix.androidcore.engine.PlatformParams
import com.renmetix.androidcore.engine.PlatformParamsInjector
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.alerts.Alerts
import com.renmetix.androidcore.engine.analytics.Analytics
import com.renmetix.androidcore.engine.assets.TemplateAssetsLoader
import com.renmetix.androidcore.engine.conf.ConfClient
import com.renmetix.androidcore.engine.config.RemoteConfigClient
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.navbar.NavigationBarManager
import com.renmetix.androidcore.engine.notifications.fcm.FCMTokenRepository
import com.renmetix.androidcore.engine.plugin.PluginEntryPointUrlCache
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.preferences.ReadArticlesStore
import com.renmetix.androidcore.engine.profiles.ProfilesClient
import com.renmetix.androidcore.engine.resources.FontResources
import com.renmetix.androidcore.engine.resources.RemoteResourcesInstaller
import com.renmetix.androidcore.engine.schedule.Schedule
import com.renmetix.androidcore.engine.taxonomy.TaxonomyRepository
import com.renmetix.androidcore.engine.timeline.TimelineClient
import com.renmetix.androidcore.engine.user.UserProfileClient
import com.renmetix.androidcore.engine.user.UserProfileRepository
import com.mitchellbosecke.pebble.PebbleEngine

/**
 * Core components of the app.
 */
class AppComponents(
    val applicationContext: Context,
    val navigationBarManager: NavigationBarManager,
    val database: CoreDatabase,
    val platformServices: PlatformServices,
    val coreLiveData: CoreLiveData,
    val coreNavigation: CoreNavigation,
    val remoteResourcesInstaller: RemoteResourcesInstaller,
    val fontResources: FontResources,
    val templateAssetsLoader: TemplateAssetsLoader,
    val templateEngine: PebbleEngine,
    val userProfileClient: UserProfileClient,
    val userProfileRepository: UserProfileRepository,
    val accessTokenRepository: AccessTokenRepository,
    val appPreferencesRepository: AppPreferencesRepository,
    val readArticlesStore: ReadArticlesStore,
    val pushNotificationsTokenRepository: FCMTokenRepository,
    val platformParams: PlatformParams,
    val platformParamsInjector: PlatformParamsInjector,
    val authenticationClient: AuthenticationClient,
    val chromeTabsAuthorizationGrant: ChromeTabsAuthorizationGrant,
    val confClient: ConfClient,
    val remoteConfigClient: RemoteConfigClient,
    val timelineClient: TimelineClient,
    val appModel: CoreApplicationModel,
    val windowSizePublisher: WindowSizePublisher,
    val windowSizeTopic: LiveData<WindowSize>,
    val contentResolver: ContentResolver,
    val packageManager: PackageManager,
    val alerts: Alerts,
    val keyboardHelper: KeyboardHelper,
    val analytics: Analytics,
    val taxonomyRepository: TaxonomyRepository,
    val chromeTabsConnection: ChromeTabsConnection,
    val profilesClient: ProfilesClient,
    val schedule: Schedule,
    val pluginEntryPointUrlCache: PluginEntryPointUrlCache
)
