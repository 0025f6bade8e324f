/*
 * Keeps the current remote configuration in memory and mirrors it into LiveData, fed either from
 * the encrypted file cache or from the remote service. installFromCache parses the cached JSON and
 * builds a config with build-config assets loaded synchronously. refresh fetches raw JSON, stores
 * it in the cache before parsing, downloads resources when their checksum changed, and publishes
 * the new config only if its checksum differs. notificationCenterConf is shared state that the two
 * setters push into whichever config is current, whatever order they are set in.
 */
package com.renmetix.androidcore.engine.config

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.engine.resources.RemoteResourcesInstaller
import com.renmetix.androidcore.engine.user.UserProfileRepository
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.squareup.moshi.JsonAdapter
import java.io.IOException

/**
 * Cached loader for a remote application configuration, from which we can retrieve
 * the various platform and application settings for the runtime.
 */
class RemoteConfigClient(
    platformServices: PlatformServices,
    private val cache: RemoteConfigCache,
    private val buildConfigAssetsLoader: BuildConfigAssetsLoader,
    private val remoteResourcesInstaller: RemoteResourcesInstaller,
    private val appPreferences: AppPreferencesRepository,
    private val userProfileRepository: UserProfileRepository
) {
    companion object Factory {
        /**
         * Create remote configuration client using the cache in the specified application.
         */
        fun create(
            application: Application,
            remoteResourcesInstaller: RemoteResourcesInstaller,
            platformServices: PlatformServices,
            appPreferencesRepository: AppPreferencesRepository,
            userProfileRepository: UserProfileRepository
        ): RemoteConfigClient {
            return RemoteConfigClient(
                platformServices,
                RemoteConfigCache.create(application),
                BuildConfigAssetsLoader(application.assets),
                remoteResourcesInstaller,
                appPreferencesRepository,
                userProfileRepository
            )
        }
    }

    /**
     * Reflects the current remote application configuration being maintained
     * in memory by the engine.
     */
    val remoteConfigLiveData: LiveData<RemoteConfig?>
        get() = _remoteConfigLiveData

    /**
     * The current remote application configuration in memory.
     */
    val remoteConfig: RemoteConfig?
        get() = _remoteConfig

    private val rawJsonAdapter = moshiSingleton.adapter<Map<String, Any>>(rawJsonType)
    private val serviceCache = PlatformServiceCache(platformServices)
    /**
     * Before storing, the setter copies notificationCenterConf into the incoming config, so a
     * config installed after the conf was set still receives it.
     */
    private var _remoteConfig: RemoteConfig? = null
        set(value) { value?.notificationCenter?.confData = notificationCenterConf; field = value }

    /** The conf's notification center data (ConfClient), kept for each config installed later. */
    var notificationCenterConf: Map<String, Any>? = null
        set(value) { field = value; _remoteConfig?.notificationCenter?.confData = value }
    private val _remoteConfigLiveData = MutableLiveData<RemoteConfig?>()

    /**
     * Resolved on every access from the current magazine base URL, so a changed URL takes effect
     * on the next refresh; a null baseUrl throws.
     */
    private val service: RemoteConfigService
        get() {
            return serviceCache.get(
                appPreferences.getMagazineConfiguration().baseUrl!!,
                RemoteConfigService::class.java
            )
        }

    /**
     * Installs remote configurations, if any are in the cache.
     */
    fun installFromCache() {
        // A null read means no cached configuration, so nothing is installed.
        val rawConfigJson = cache.read() ?: return
        val remoteData: Map<String, Any>?
        try {
            remoteData = rawJsonAdapter.fromJson(rawConfigJson)
        } catch (_: Throwable) {
            // Unparseable cache content is ignored and leaves the current config unchanged.
            return
        }
        if (remoteData != null) {
            // Uses the non-suspending loadImmediate because this function is not suspending; a
            // null result from create is stored and published as is.
            val config = RemoteConfig.create(
                remoteData,
                buildConfigAssetsLoader.loadImmediate(),
                appPreferences,
                userProfileRepository
            )
            _remoteConfig = config
            _remoteConfigLiveData.assign(config)
        }
    }

    /**
     * Refresh the current remote configuration from the service.
     */
    @Throws(IOException::class)
    suspend fun refresh(): RemoteConfig {
        val rawConfigJson = rethrow { service.remoteConfig() }
        // The raw response is cached before parsing, so the next installFromCache sees it even if
        // the steps below throw.
        cache.store(rawConfigJson)
        // Throws if the response body is the JSON literal null.
        val remoteData = rawJsonAdapter.fromJson(rawConfigJson)!!
        val config = createRemoteConfig(remoteData)

        if (appPreferences.hasResourcesChecksumChanged(config.resourcesChecksum)) {
            Log.i("RemoteConfigClient", "Resources checksum changed, updating resources...")
            // Resources are downloaded only when the checksum changed and the config provides a
            // URL.
            config.resourcesUrl?.let { remoteResourcesInstaller.downloadResourcesFromUrl(it) }
        }

        val currentConfigChecksum = _remoteConfigLiveData.value?.checksum

        // A first refresh after clearData publishes, since null differs from any non-null
        // checksum; an equal checksum keeps the old instance even though the new one is returned.
        if (currentConfigChecksum != config.checksum) {
            _remoteConfig = config
            _remoteConfigLiveData.assign(config)
        }
        return config
    }

    /**
     * Clears cached remote configuration data from memory.
     */
    fun clearData() {
        _remoteConfig = null
        // postValue delivers null to observers later, while remoteConfig becomes null at once.
        _remoteConfigLiveData.postValue(null)
    }

    /**
     * Unlike installFromCache, this uses the suspending load and throws if create returns null.
     */
    private suspend fun createRemoteConfig(remoteData: Map<String, Any>): RemoteConfig {
        return RemoteConfig.create(
            remoteData,
            buildConfigAssetsLoader.load(),
            appPreferences,
            userProfileRepository
        )!!
    }
}
