/*
 * Response to a reporter post: the resulting Article and an optional numeric article id.
 */
package com.renmetix.androidcore.engine.reporter.json

import com.renmetix.androidcore.engine.timeline.json.Article
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReporterPostResponse (
    val articleId: Long? = null,
    val article: Article,
)
