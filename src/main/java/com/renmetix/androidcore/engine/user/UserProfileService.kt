/*
 * Retrofit definition of the user endpoint, which returns the raw response body as a string.
 */
package com.renmetix.androidcore.engine.user

import retrofit2.http.GET

interface UserProfileService {

    @GET("user")
    suspend fun getUserProfile(): String
}
