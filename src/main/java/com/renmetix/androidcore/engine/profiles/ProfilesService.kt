/*
 * Declares the Retrofit endpoints for profiles: a full or incremental list, a POST with a request
 * body, a search, birthdays and connections. Each is a suspend call that returns a parsed
 * ProfilesResponse.
 */
package com.renmetix.androidcore.engine.profiles

import com.renmetix.androidcore.engine.profiles.json.ProfilesRequestBody
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfilesService {

    /**
     * When sinceDate is null, Retrofit leaves the query parameter out of the URL.
     */
    @GET("profiles")
    suspend fun loadAllProfiles(@Query("sinceDate") sinceDate: Long? = null): ProfilesResponse

    @POST("profiles")
    suspend fun loadProfiles(@Body body: ProfilesRequestBody): ProfilesResponse

    @GET("v2/profiles")
    suspend fun search(@Query("q") searchTerm: String): ProfilesResponse

    @GET("v2/profiles/birthdays")
    suspend fun loadBirthdays(@Query("tz") tzOffsetMinutes: Int): ProfilesResponse

    @GET("v2/profiles/connections")
    suspend fun loadConnections(@Query("since") sinceDate: Long? = null): ProfilesResponse
}
