package com.renmetix.fifaplayer

import android.content.Context
import com.renmetix.androidcore.engine.config.EncryptedFileCache
import java.io.File

/**
 * File cache for the player payload in fdp.json, with one more file per match, all in the app's
 * cache directory.
 */
class FdpCache(appContext: Context, file: File) : EncryptedFileCache(appContext, file) {

    /**
     * Uses only its arguments, not this instance's file; a key of "abc" gives cacheDir/abc.json.
     */
    fun createMatchCache(appContext: Context, matchID: String): FdpCache {
        return FdpCache(appContext, File(appContext.cacheDir, "${matchID}.json"))
    }

    companion object {
        private const val FILENAME = "fdp.json"

        fun create(appContext: Context): FdpCache {
            return FdpCache(appContext, File(appContext.cacheDir, FILENAME))
        }
    }
}
