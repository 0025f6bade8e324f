package com.renmetix.androidcore.engine.messenger

import retrofit2.http.POST

/**
 * Retrofit API for notifications.
 */
interface NotificationService {
	
	/**
	 * Requests a token for connecting the notifications web socket.
	 */
	@POST("notifications/connection")
	suspend fun getSocketConnectionToken(): Map<String, Any>
}
