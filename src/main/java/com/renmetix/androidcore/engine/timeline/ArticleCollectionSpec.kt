/*
 * Holds the parameters of one article collection request: channel, source ids, max and offset, and
 * an optional date.
 */
package com.renmetix.androidcore.engine.timeline

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ArticleCollectionSpec(
    val id: String,
    val channelId: String,
    val channelCategory: String,
    val sources: List<Long>,
    val max: Int,
    val offset: Int,
    val mdate: Date?
)
