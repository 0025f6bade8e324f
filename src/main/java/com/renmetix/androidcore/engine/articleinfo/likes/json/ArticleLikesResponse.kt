/*
 * Holds the uid list and a string-keyed profile map read from likes JSON.
 */
package com.renmetix.androidcore.engine.articleinfo.likes.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleLikesResponse(
        val uids: List<String>,
        val profiles: Map<String, LikeBasicProfile>
)
