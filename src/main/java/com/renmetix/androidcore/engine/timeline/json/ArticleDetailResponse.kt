package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.squareup.moshi.JsonClass

/**
 * @property article The [Article] instance.
 * @property sources List of model [SourceJson].
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailResponse(
    val article: Article,
    val sources: List<SourceJson>,
)
