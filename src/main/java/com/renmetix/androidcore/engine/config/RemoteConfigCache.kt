package com.renmetix.androidcore.engine.config

import android.app.Application
import android.content.Context
import java.io.File

/**
 * Cache for a version of the remote configuration client.
 */
class RemoteConfigCache(appContext: Context, file: File) :
    EncryptedFileCache(appContext, file) {
    companion object Factory {
        private const val FILENAME = "remote-config.json"

        /**
         * Create the cache for a version of the remote configuration
         * for the application.
         */
        fun create(application: Application): RemoteConfigCache {
            // The file sits in the app cache directory, which Android may clear under storage
            // pressure, so a stored config can disappear between launches.
            val file = File(application.cacheDir, RemoteConfigCache.FILENAME)
            return RemoteConfigCache(application.applicationContext, file)
        }
    }
}
