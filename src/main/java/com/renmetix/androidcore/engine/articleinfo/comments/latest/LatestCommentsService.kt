/*
 * Retrofit endpoint returning recent comments, with the requested count sent as query n.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.latest

import retrofit2.http.GET
import retrofit2.http.Query

interface LatestCommentsService {
    @GET("recentcomments")
    suspend fun getLatestComments(@Query("n") count: Int): List<LatestComment>
}
