/*
 * Declares the Retrofit endpoints for timeline content; Retrofit builds the implementation, and
 * each suspend call returns a nullable parsed body. Every lookup except the POST passes the
 * language as the lang query parameter.
 */
package com.renmetix.androidcore.engine.timeline

import com.renmetix.androidcore.engine.timeline.json.ArticleByLinkResponse
import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse
import com.renmetix.androidcore.engine.timeline.json.ArticlesByIdResponse
import com.renmetix.androidcore.engine.timeline.json.TimelineRequestBody
import com.renmetix.androidcore.engine.timeline.json.TimelineResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TimelineService {
    /**
     * The POST and getArticlesById share one path: the POST sends the collection specs in the
     * body, and the GET sends ids as a single query string.
     */
    @POST("v2/content/articles")
    suspend fun getArticles(@Body body: TimelineRequestBody): TimelineResponse?

    @GET("v2/content/articles")
    suspend fun getArticlesById(
        @Query("ids") ids: String,
        @Query("lang") language: String
    ): ArticlesByIdResponse?

    @GET("v2/content/article/{id}")
    suspend fun getArticle(@Path("id") articleId: Long, @Query("lang") language: String):
            ArticleDetailResponse?

    @GET("v2/content/article")
    suspend fun getArticleByExternalId(
        @Query("ext") externalId: String,
        @Query("lang") language: String
    ): ArticleDetailResponse?

    @GET("articleByLink")
    suspend fun getArticleByLink(
        @Query("req") req: String,
        @Query("lang") language: String
    ): ArticleByLinkResponse?
}
