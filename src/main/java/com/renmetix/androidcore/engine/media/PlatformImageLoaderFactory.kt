/*
 * Glide factory that gives a PlatformImageLoader for GlideUrl models. Each build makes a new
 * loader sharing the same preferences repository and platform services, and teardown has nothing
 * to release.
 */
package com.renmetix.androidcore.engine.media

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository

import java.io.InputStream

class PlatformImageLoaderFactory(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices) :
    ModelLoaderFactory<GlideUrl, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): PlatformImageLoader =
        PlatformImageLoader(appPreferencesRepository, platformServices)

    override fun teardown() { }
}
