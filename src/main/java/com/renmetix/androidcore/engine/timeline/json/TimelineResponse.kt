/*
 * Wraps the article collections decoded from a timeline response through a generated Moshi
 * adapter.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineResponse(
    val collections: List<ArticleCollection>
)
