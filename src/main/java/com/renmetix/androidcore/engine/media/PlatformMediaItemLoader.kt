/*
 * Glide loader that turns a MediaItem into an image load by wrapping its coverImageLink in a
 * GlideUrl.
 */
package com.renmetix.androidcore.engine.media

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository

import java.io.InputStream

class PlatformMediaItemLoader(private val appPreferencesRepository: AppPreferencesRepository,
                              private val platformServices: PlatformServices) : ModelLoader<MediaItem, InputStream> {

    override fun buildLoadData(item: MediaItem, width: Int, height: Int, options: Options):
        ModelLoader.LoadData<InputStream> {
        val url = GlideUrl(item.coverImageLink)
        // The GlideUrl serves as both key and fetch target. Unlike PlatformImageLoader, no width
        // is added to the key, and skipProxy is always false, so loads go through the proxy.
        return ModelLoader.LoadData(url, PlatformImageFetcher(url, width,
            appPreferencesRepository, platformServices, false))
    }

    /**
     * Every MediaItem is accepted.
     */
    override fun handles(item: MediaItem): Boolean = true
}
