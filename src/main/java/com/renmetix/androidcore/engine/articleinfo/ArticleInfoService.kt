/*
 * Declares two Retrofit endpoints, both relative to the cached service's base URL. Comments are
 * fetched by POSTing a JSON body and read back as a raw string. Likers are fetched by GET, with
 * the article id in the path and profile loading and the result limit as query parameters.
 */
package com.renmetix.androidcore.engine.articleinfo

import com.renmetix.androidcore.engine.articleinfo.comments.json.ArticleInfoCommentsRequestBody
import com.renmetix.androidcore.engine.articleinfo.likes.json.ArticleLikesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleInfoService {
	@POST("articleinfo.mpl")
	suspend fun loadArticleComments(
		@Body body: ArticleInfoCommentsRequestBody
	): String

	@GET("v2/content/article/{articleId}/likes/users/")
	suspend fun loadArticleLikes(
		@Path("articleId") articleId: String,
		@Query("profiles") loadProfiles: Boolean,
		@Query("n") max: Int
	): ArticleLikesResponse
}
