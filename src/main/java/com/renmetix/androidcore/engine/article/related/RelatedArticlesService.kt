/*
 * Retrofit interface that posts the request body to related-articles.mpl, resolved against the
 * base URL; a null response is allowed.
 */
package com.renmetix.androidcore.engine.article.related

import com.renmetix.androidcore.engine.search.json.SearchResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface RelatedArticlesService {
	@POST("related-articles.mpl")
	suspend fun getRelatedArticles(@Body body: RelatedArticlesRequestBody): SearchResponse?
}
