/*
 * Declares Retrofit calls relative to the base URL: a GET of widgets.js read as a String, and a
 * POST of the check-in body that returns the raw response so status codes can be inspected.
 */
package com.renmetix.androidcore.engine.widgets

import com.renmetix.androidcore.engine.widgets.eventcheckin.EventCheckInRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface WidgetsService {

    @GET("widgets.js")
    suspend fun get(): String?

    @POST("widgets-protected/event-registration/checkin")
    suspend fun eventCheckIn(
        @Body body: EventCheckInRequestBody
    ): Response<ResponseBody>

}
