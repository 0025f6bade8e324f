/*
 * Retrofit GET of outbox.mpl, sending info as one URL-encoded query parameter.
 */
package com.renmetix.androidcore.engine.outbox

import retrofit2.http.GET
import retrofit2.http.Query

interface OutboxService {

  @GET("outbox.mpl")
  suspend fun get(
    @Query(
        value = "info"
    ) info: String
  ): String?
}
