package com.renmetix.androidcore.engine.articleinfo.comments.latest

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A recent comment as returned by the latest comments endpoint.
 */

@JsonClass(generateAdapter = true)
data class LatestComment(
    val id: Long,
    // Article Id
    val article: Long,
    // UID
    val uid: String?,
    // Text of the comment
    val comment: String?,
    val author: String,
    // Timestamp
    val cdate: Date,
    val sources: List<Long>
)
