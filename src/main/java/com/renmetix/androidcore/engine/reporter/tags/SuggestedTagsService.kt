/*
 * Declares the suggested-tags GET, sending count as "n" and days as "days".
 */
package com.renmetix.androidcore.engine.reporter.tags

import retrofit2.http.GET
import retrofit2.http.Query

interface SuggestedTagsService {
  @GET("suggestedTags")
  suspend fun get(@Query("n") count: Int = 10, @Query("days") days: Int = 30): String?
}
