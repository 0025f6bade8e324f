package com.renmetix.androidcore.engine.feature

import com.renmetix.androidcore.engine.config.ConfigKey
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.json.valueAt

/**
 * Comments feature configuration in [ArticleContext].
 *
 * Consult the documentation of [RemoteConfig], and [ArticleFeatureConfiguration] for more
 * information.
 */
class CommentsConfiguration(remoteConfig: RemoteConfig, context: ArticleContext) :
        ArticleFeatureConfiguration(remoteConfig, context, ConfigKey.COMMENTS) {

    /**
     * Whether mentions are enabled, true when not configured.
     */
    val enableMentions: Boolean
        get() {
            // If the key is absent or parseBoolean yields null, mentions stay enabled.
            return configurationData.valueAt("enableMentions")?.parseBoolean()
                    ?: true
        }
}
