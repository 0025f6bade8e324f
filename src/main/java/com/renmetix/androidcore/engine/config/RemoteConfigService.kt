package com.renmetix.androidcore.engine.config

import retrofit2.http.GET

/**
 * Interface for the remote configuration service.
 */
interface RemoteConfigService {
    /**
     * The remote service call to load the configuration.
     */
    @GET("v2/conf")
    suspend fun remoteConfig(): String
}
