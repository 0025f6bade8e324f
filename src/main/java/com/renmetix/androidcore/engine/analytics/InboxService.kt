package com.renmetix.androidcore.engine.analytics

import retrofit2.http.Body
import retrofit2.http.POST

// .../inbox.py
interface InboxService {
    // POST /inbox.py
    @POST("inbox.py")
    suspend fun submit(@Body update: InboxUpdate)
}
