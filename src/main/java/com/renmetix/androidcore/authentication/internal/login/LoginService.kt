/*
 * Retrofit interface that posts a token request to the relative token path.
 */
package com.renmetix.androidcore.authentication.internal.login

import retrofit2.http.Body
import retrofit2.http.POST

internal interface LoginService {

    @POST("token")
    suspend fun getToken(@Body body: TokenRequestBody): TokenResponse
}
