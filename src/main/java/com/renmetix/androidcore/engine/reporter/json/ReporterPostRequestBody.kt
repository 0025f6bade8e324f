/*
 * Request payload that pairs one article with source ids and optional tags.
 */
package com.renmetix.androidcore.engine.reporter.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReporterPostRequestBody (
    val article: ReporterPostArticle,
    val sources: List<Long>,
    val tags: List<String>? = null,
)
