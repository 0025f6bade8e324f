/*
 * Fetches articles related to a given one and wraps each result in an ArticleContext built on the
 * original. The request carries the original article's id, and each returned article is paired
 * with a returned source and a channel before its context is created. Any failure other than
 * cancellation yields an empty list.
 */
package com.renmetix.androidcore.engine.article.related

import android.util.Log
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import kotlin.coroutines.cancellation.CancellationException

internal class RelatedArticlesClient(
	private val appPreferencesRepository: AppPreferencesRepository,
	private val platformServices: PlatformServices
) {
	/**
	 * A service is built on every call, so a changed base URL takes effect; a null base URL throws
	 * here and the catch below turns that into an empty result.
	 */
	private fun getService(): RelatedArticlesService {
		val baseUrl = appPreferencesRepository.getMagazineConfiguration().baseUrl!!
		return platformServices.createService(baseUrl, RelatedArticlesService::class.java)
	}

	suspend fun loadRelatedArticles(
		articleContext: ArticleContext,
		numberOfArticles:Int = 3
	): List<ArticleContext> {
		return try {
			// With the default of 3, this sends the article id, rows 3 and sourceList 1.
			val body = RelatedArticlesRequestBody(articleContext.article.id, numberOfArticles)
			val response = getService().getRelatedArticles(body)

			if (response == null || response.articles.isEmpty()) {
				listOf()
			} else {
				val articleContexts = mutableListOf<ArticleContext>()

				for (searchArticle in response.articles) {
					val articleJson = searchArticle.toArticleJson()
					// An article without a source list matches the first source
					val sourceJson = response.sources.firstOrNull {
						articleJson.sources?.contains(it.id) ?: true
					}

					// Results that match no returned source are dropped.
					if (sourceJson != null) {
						val source = Source.fromJson(sourceJson, articleContext.remoteConfig.sourceTypes)
						val channels = articleContext.database.channelDao().getChannelsContainingSource(source.id)
						// The related article takes a platform_channel that contains its source;
						// otherwise it keeps the original article's channel id.
						val channel = channels.firstOrNull { it.category == "platform_channel" }
						val channelId = channel?.id ?: articleContext.article.channelId

						val article = Article.fromJson(
							articleJson, source.id, channelId,
							"platform_channel", -1,
							articleJson.hasCoverMedia()
						)

						val relatedContext = ArticleContext.create(
							ArticleDetail(article, source, articleJson.tags ?: emptyList()),
							articleContext
						)
						
						if (relatedContext != null) {
							articleContexts.add(relatedContext)
						}
					}
				}

				articleContexts
			}
		} catch (e: CancellationException) {
			// Rethrown so that coroutine cancellation is not swallowed by the Throwable catch
			// below.
			throw e
		} catch (t: Throwable) {
			Log.e("RelatedArticlesClient", "Error loading related articles", t)
			listOf()
		}
	}
}
