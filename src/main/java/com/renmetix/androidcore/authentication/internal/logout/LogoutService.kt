/*
 * A Retrofit POST to the "logout" path sends the user token as a header and a JSON redirect body;
 * the extension wraps a plain URL into that body.
 */
package com.renmetix.androidcore.authentication.internal.logout

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface LogoutService {
    @POST("logout")
    suspend fun logout(
        @Header("x-iz-auth-token-user") accessToken: String,
        @Body body: LogoutRequestBody
    )
}

internal suspend fun LogoutService.logout(accessToken: String, redirectUrl: String) {
    logout(accessToken, LogoutRequestBody(redirectUrl))
}
