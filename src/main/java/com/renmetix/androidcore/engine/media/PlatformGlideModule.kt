package com.renmetix.androidcore.engine.media

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import java.io.InputStream

/**
 * Routes Glide's remote images through the platform's image proxy. Named in the manifest: without
 * Glide's annotation processor, Glide finds its modules there.
 */
@Suppress("DEPRECATION")
class PlatformGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val app = context.applicationContext.appComponents
        registry.replace(GlideUrl::class.java, InputStream::class.java,
            PlatformImageLoaderFactory(app.appPreferencesRepository, app.platformServices))
        registry.prepend(MediaItem::class.java, InputStream::class.java,
            PlatformMediaItemLoaderFactory(app.appPreferencesRepository, app.platformServices))
    }
}
