package com.renmetix.androidcore.engine.media

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository

import java.io.InputStream

/**
 * Accepts every GlideUrl and passes the effective size and the skipProxy option to the fetcher.
 */
class PlatformImageLoader(private val appPreferencesRepository: AppPreferencesRepository,
                          private val platformServices: PlatformServices) :
    ModelLoader<GlideUrl, InputStream> {

    companion object {
        /**
         * GlideUrl may represent an image larger than the width provided. This value represents the
         * actual size of the image.  If absent, the provided width is used.
         */
        val requestedSize: Option<Int> = Option.memory("requestedSize", 0)

        /**
         * Whether the width of the image should be included in GlideUrl
         */
        val includeWidthInKey: Option<Boolean> = Option.memory("includeWidthInKey", true)

        /**
         * Whether the request should be made directly to the source image or through
         * the image proxy
         */
        val skipProxy: Option<Boolean> = Option.memory("skipProxy", false)
    }

    override fun buildLoadData(url: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        // The fetch size is never below the view width. For a width of 400, requestedSize 800
        // fetches 800, while 200 or the default 0 fetches 400.
        val size = options.get(requestedSize)?.coerceAtLeast(width) ?: width

        // Add the width to the GlideUrl used as the cache key
        val newUrl = when (options.get(includeWidthInKey)) {
            // Gives each width its own cache entry, e.g. "<url>?targetWidth=400". The fetcher
            // still receives the unmodified url.
            true -> GlideUrl("$url?targetWidth=$width")
            else -> url
        }

        return ModelLoader.LoadData(newUrl, PlatformImageFetcher(
            url, size, appPreferencesRepository, platformServices, options.get(skipProxy) ?: false))
    }

    override fun handles(url: GlideUrl): Boolean {
        return true
    }

}
