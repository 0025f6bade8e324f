/*
 * Retrofit endpoints resolved against the configured social URL; all three return the raw response
 * body as a String for callers to parse.
 */
package com.renmetix.androidcore.engine.media.upload

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PlatformSocialMediaService {

    /**
     * With encoded=true, Retrofit sends the path as given, so the caller must already have
     * URL-encoded it.
     */
    @GET("tempt")
    suspend fun loadTemporaryTokenForPath(
        @Query("path", encoded = true) path: String
    ): String

    @POST("upload-media")
    suspend fun uploadImage(
        @Body uploadRequestBody: ImageMediaUploadRequestBody
    ): String

    @POST("upload-media/addin/{addInId}/vimeo/upload/")
    suspend fun uploadVimeoUrl(
        @Path("addInId") addInId: String,
        @Body platformVimeoUrlRequestBody: PlatformVimeoUrlRequestBody
    ): String
}
