/*
 * Request payload carrying article collection specs and a language string, serialized by
 * TimelineRequestBodyJsonAdapter.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.timeline.ArticleCollectionSpec
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimelineRequestBody(
  val articleCollectionSpecs: List<ArticleCollectionSpec>, val lang: String
)
