/*
 * Keeps the disk copy of the taxonomy in step with the server. refresh reads the cached text and
 * fetches the remote text, then compares their MD5 hashes. When the hashes differ, it writes the
 * new text to the cache and clears the repository's in-memory taxonomy.
 */
package com.renmetix.androidcore.engine.taxonomy

import android.content.Context
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.getAppComponents

class TaxonomyClient(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices,
    private val cache: TaxonomyCache,
    private val repository: TaxonomyRepository
) {
    companion object Factory {
        fun create(
            appContext: Context,
            platformServices: PlatformServices,
            taxonomyRepository: TaxonomyRepository
        ): TaxonomyClient {
            return TaxonomyClient(
                getAppComponents(appContext).appPreferencesRepository,
                platformServices,
                TaxonomyCache.create(appContext),
                taxonomyRepository
            )
        }
    }

    private val serviceCache = PlatformServiceCache(platformServices)

    /**
     * Resolved through serviceCache on every access, using the base URL current at that moment.
     * The !! throws if no base URL is configured.
     */
    private val service: TaxonomyService
        get() {
            val baseUrl = appPreferencesRepository.magazineConfiguration.baseUrl!!
            return serviceCache.get(baseUrl, TaxonomyService::class.java)
        }

    suspend fun refresh() {
        val currentTaxonomy = cache.read()
        val remoteTaxonomy = service.get()
        // With no cached text the left side is null, so it differs from the remote hash and the
        // download is stored.
        if (currentTaxonomy?.md5() != remoteTaxonomy.md5()) {
            cache.store(remoteTaxonomy)
            // Cleared after the store, so the repository's next get parses the newly written file
            // and not the old one.
            repository.clearCache()
        }
    }
}
