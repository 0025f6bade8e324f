/*
 * Supplies the paging library with article detail data sources keyed by Long, built from one
 * article context, channel context and coroutine scope.
 */
package com.renmetix.androidcore.content.article.detailmagazine.datasource

import androidx.paging.DataSource
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import kotlinx.coroutines.CoroutineScope

class ArticleDetailDataSourceFactory(
	private val articleContext: ArticleContext,
	private val channelContext: ChannelContext,
	private val coroutineScope: CoroutineScope
) : DataSource.Factory<Long, ArticleContext>() {

	/**
	 * Each call builds a fresh source that shares the three values held here, so a replacement for
	 * an invalidated source gets the same inputs.
	 */
	override fun create(): DataSource<Long, ArticleContext> {
		return ArticleDetailDataSource(
			articleContext,
			channelContext,
			coroutineScope
		)
	}

}
