/*
 * Glide factory that creates a PlatformMediaItemLoader, so MediaItem models can be loaded as image
 * streams.
 */
package com.renmetix.androidcore.engine.media

import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository

import java.io.InputStream

class PlatformMediaItemLoaderFactory(private val appPreferencesRepository: AppPreferencesRepository,
                                     private val platformServices: PlatformServices) :
    ModelLoaderFactory<MediaItem, InputStream> {

    /**
     * Each call builds a new loader around the same preferences repository and platform services;
     * teardown releases nothing because the factory holds only these references.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): PlatformMediaItemLoader {
        return PlatformMediaItemLoader(appPreferencesRepository, platformServices)
    }

    override fun teardown() { }
}
