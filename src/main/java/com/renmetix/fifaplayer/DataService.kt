/*
 * Retrofit interface whose three POST calls return response bodies as plain strings; the two match
 * calls put the registration key in the path and send no body.
 */
package com.renmetix.fifaplayer

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DataService {

    @POST("/v2/me")
    suspend fun getData(@Body body: RequestBody): String

    @POST("/v2/match/{registrationKey}")
    suspend fun getMatch(@Path("registrationKey") registrationKey: String): String

    @POST("/v2/matchimages/{registrationKey}")
    suspend fun getPlayerSharingImages(@Path("registrationKey") registrationKey: String): String
}
