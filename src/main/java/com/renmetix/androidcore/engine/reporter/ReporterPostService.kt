/*
 * Declares the Retrofit endpoints for creating, updating and deleting reporter articles, relative
 * to whatever base URL the caller builds the service with.
 */
package com.renmetix.androidcore.engine.reporter

import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.reporter.json.ReporterPostResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ReporterPostService {
    @POST("article")
    suspend fun postArticle(@Body body: ReporterPostRequestBody): ReporterPostResponse

    /**
     * articleId fills the path segment, and the body has the same type used for creation.
     */
    @PUT("article/{articleId}")
    suspend fun updateArticle(
        @Path("articleId") articleId: Long,
        @Body body: ReporterPostRequestBody
    ): ReporterPostResponse

    /**
     * Deletion uses a POST to a delete path rather than HTTP DELETE; ReporterClient checks the
     * nullable String result before it deletes locally.
     */
    @POST("article/{articleId}/delete")
    suspend fun deleteArticle(@Path("articleId") articleId: Long): String?
}
