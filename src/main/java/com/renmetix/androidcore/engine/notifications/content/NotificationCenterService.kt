/*
 * Retrofit API for the notification center: a GET on "notifications" fetches them, and a DELETE on
 * the same path acknowledges them.
 */
package com.renmetix.androidcore.engine.notifications.content

import com.renmetix.androidcore.engine.notifications.content.json.NotificationCenterResponse
import retrofit2.http.DELETE
import retrofit2.http.GET

interface NotificationCenterService {
    @GET("notifications")
    suspend fun getNotifications(): NotificationCenterResponse

    @DELETE("notifications")
    suspend fun acknowledgeNotifications(): String
}
