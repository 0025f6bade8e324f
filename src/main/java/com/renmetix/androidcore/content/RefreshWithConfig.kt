package com.renmetix.androidcore.content

import com.renmetix.androidcore.engine.config.RemoteConfig

/**
 * Calls [ContentViewModel.onRefresh] with the specified [config].
 */
internal suspend fun refreshWithConfig(model: ContentViewModel, config: RemoteConfig) {
    // Any exception thrown by onRefresh propagates unchanged to the caller.
    model.onRefresh(config)
}
