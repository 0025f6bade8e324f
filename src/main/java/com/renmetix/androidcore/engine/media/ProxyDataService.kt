/*
 * Declares a Retrofit API for one proxy endpoint. Every request is a GET to the root path, with
 * the target resource in the url query parameter. The suspend methods return the body directly,
 * while downloadFile returns a Call that the caller must execute.
 */
package com.renmetix.androidcore.engine.media

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ProxyDataService {
    /**
     * With encoded = true, Retrofit sends link as given without percent-encoding it, so callers
     * must pass an already encoded URL.
     */
    @GET("/")
    suspend fun getData(@Query(value = "url", encoded = true) link: String, @Query("art") articleId: String? = null): ResponseBody

    @GET("/")
    @Streaming
    suspend fun downloadResource(@Query(value = "url") link: String, @Query("type") type: String? = null): ResponseBody

    @GET("/")
    suspend fun getData(@Query(value = "url", encoded = true) link: String, @Query("w") width: Int, @Query("art") articleId: String? = null): ResponseBody

    @GET("/")
    @Streaming
    fun downloadFile(
        @Query(value = "url") link: String, @Query("type") type: String = "application/pdf", @Query("art") articleId: String? = null
    ): Call<ResponseBody>
}
