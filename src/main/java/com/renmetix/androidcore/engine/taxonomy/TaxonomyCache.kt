/*
 * Keeps the raw taxonomy JSON text in one file, which store overwrites and read loads back.
 */
package com.renmetix.androidcore.engine.taxonomy

import android.content.Context
import android.util.Log
import java.io.File

class TaxonomyCache(
    private val file: File
) {
    companion object Factory {
        /**
         * The file is taxonomy.json under the app's cache directory.
         */
        fun create(applicationContext: Context): TaxonomyCache {
            val cacheDir = applicationContext.cacheDir
            return TaxonomyCache(File(cacheDir, "taxonomy.json"))
        }
    }

    fun store(rawTaxonomyJson: String) {
        file.writeText(rawTaxonomyJson)
    }

    /**
     * Returns null when the file does not exist and also when reading throws, which is logged as a
     * warning. store does not catch errors.
     */
    fun read(): String? {
        return try {
            if(file.exists()) file.readText() else null
        } catch (err: Throwable) {
            Log.w("Config", "Failed to load cached taxonomy", err)
            null
        }
    }
}
