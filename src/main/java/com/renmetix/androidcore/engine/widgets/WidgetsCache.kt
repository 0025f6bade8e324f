/*
 * Backs the widgets script with an EncryptedFileCache over a file named widgets.js in the app's
 * cache directory, so callers build one through create() from a Context alone.
 */
package com.renmetix.androidcore.engine.widgets

import android.content.Context
import com.renmetix.androidcore.engine.config.EncryptedFileCache
import java.io.File

class WidgetsCache(appContext: Context, file: File): EncryptedFileCache(appContext, file) {

    companion object {
        private const val TAG = "WidgetsCache"
        private const val FILENAME = "widgets.js"

        fun create(appContext: Context): WidgetsCache {
            val file = File(
                appContext.cacheDir,
                FILENAME
            )

            return WidgetsCache(
                appContext,
                file
            )
        }
    }

}
