/*
 * Exposes the like button mode for an article, reading it from the configurationData that
 * ArticleFeatureConfiguration builds from the remote config, the article context and
 * ConfigKey.LIKE.
 */
package com.renmetix.androidcore.engine.feature

import com.renmetix.androidcore.engine.config.ConfigKey
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.json.valueAt

/** Extension of [ArticleFeatureConfiguration] for the like module */
class LikeConfiguration(
    remoteConfig: RemoteConfig,
    context: ArticleContext
) :  ArticleFeatureConfiguration(remoteConfig, context, ConfigKey.LIKE) {

    /**
     * Falls back to CLASSIC when "mode" is missing, is not a string or matches no code; for
     * example "modern" gives MODERN, while "retro" gives CLASSIC.
     */
    val mode: LikeButtonMode
        get() = (configurationData.valueAt("mode")?.cast<String>())?.let {
            LikeButtonMode.fromCode(
                it
            )
        } ?: LikeButtonMode.CLASSIC
}
