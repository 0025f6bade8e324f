/*
 * Declares one Retrofit interface reused for every host, where each call appends the caller's
 * already-encoded path to the client's base URL.
 */
package com.renmetix.androidcore.engine

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * We use the same Retrofit interface for any service we communicate with.
 */
internal interface GenericPlatformService {
    /**
     * A null width or height is left out of the query.
     */
    @GET("{path}")
    suspend fun getData(
        @Path("path", encoded = true) path: String,
        @Query("w") width: Int? = null,
        @Query("h") height: Int? = null
    ): ResponseBody

    @GET("{path}")
    suspend fun getString(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>
    ): String
}
