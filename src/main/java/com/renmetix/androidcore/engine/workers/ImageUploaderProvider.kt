/*
 * A callable factory that builds image uploaders from the app preferences repository and platform
 * services it holds.
 */
package com.renmetix.androidcore.engine.workers

import com.renmetix.androidcore.AppComponents
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.media.upload.PlatformImageUploader

internal class ImageUploaderProvider(
    private val appComponents: AppComponents,
    private val platformServices: PlatformServices
) : () -> PlatformImageUploader {

    /**
     * Each call constructs a new PlatformImageUploader, so nothing is reused between calls.
     */
    override fun invoke(): PlatformImageUploader {
        return PlatformImageUploader(appComponents.appPreferencesRepository, platformServices)
    }
}
