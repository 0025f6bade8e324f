/*
 * Declares a Retrofit suspend call that POSTs to "conf" and yields the response as a String.
 */
package com.renmetix.androidcore.engine.conf

import retrofit2.http.POST

interface ConfService {

    @POST("conf")
    suspend fun conf(): String

}
