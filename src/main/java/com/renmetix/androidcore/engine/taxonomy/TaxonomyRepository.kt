/*
 * Serves the parsed taxonomy and keeps it in memory after the first successful parse of the disk
 * file. get returns the memory copy when one is set and otherwise parses the cached JSON.
 * clearCache drops the memory copy, so the next get rereads the disk.
 */
package com.renmetix.androidcore.engine.taxonomy

import android.app.Application
import android.util.Log
import com.renmetix.androidcore.json.moshiSingleton
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

class TaxonomyRepository(
    private val diskCache: TaxonomyCache
) {
    companion object Factory {
        /**
         * A list adapter built once from the shared Moshi instance and used by every repository.
         */
        private val entriesJsonAdapter: JsonAdapter<List<TaxonomyEntry>> =
            moshiSingleton.adapter(Types.newParameterizedType(List::class.java, TaxonomyEntry::class.java))

        fun create(application: Application): TaxonomyRepository {
            val diskCache = TaxonomyCache.create(application)
            return TaxonomyRepository(diskCache)
        }
    }

    private var memoryCache: Taxonomy? = null

    fun get(): Taxonomy? {
        val memoryValue = memoryCache
        if (memoryValue != null) {
            return memoryValue
        }

        // On any read or parse error, get logs the error and returns null without setting
        // memoryCache. A missing file stores null, so each later call retries the disk.
        return try {
            val rawJson = diskCache.read()
            val parsed = rawJson?.let { entriesJsonAdapter.fromJson(it) }
            val taxonomy = parsed?.let { Taxonomy(it) }
            memoryCache = taxonomy
            taxonomy
        } catch (err: Throwable) {
            Log.w("TaxonomyRepository", "Error caught", err)
            null
        }
    }

    fun clearCache() {
        memoryCache = null
    }
}
