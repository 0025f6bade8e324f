package com.renmetix.androidcore.engine.feature

import com.renmetix.androidcore.engine.config.ConfigKey
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.database.entity.Article

/**
 * Feature configuration specialized in [ArticleContext], giving typed access to the
 * article context and its article.
 *
 * Consult the documentation of [RemoteConfig], and [FeatureConfiguration] for more information.
 */
open class ArticleFeatureConfiguration(
    remoteConfig: RemoteConfig,
    articleContext: ArticleContext,
    key: ConfigKey
) : FeatureConfiguration(remoteConfig, articleContext, key) {

    /**
     * This cast cannot fail because the constructor only accepts an ArticleContext and passes that
     * same object up as context.
     */
    val articleContext: ArticleContext
        get() = context as ArticleContext

    val article: Article
        get() = articleContext.article

}
