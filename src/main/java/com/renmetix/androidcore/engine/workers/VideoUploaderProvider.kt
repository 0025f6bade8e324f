/*
 * A function-typed factory that builds video clients from the app preferences repository and
 * platform services it holds.
 */
package com.renmetix.androidcore.engine.workers

import com.renmetix.androidcore.AppComponents
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.media.upload.PlatformVideoClient

internal class VideoUploaderProvider(
    private val appComponents: AppComponents,
    private val platformServices: PlatformServices
) : () -> PlatformVideoClient {

    /**
     * Every invocation constructs a fresh PlatformVideoClient rather than reusing an earlier one.
     */
    override fun invoke(): PlatformVideoClient {
        return PlatformVideoClient(appComponents.appPreferencesRepository, platformServices)
    }
}
