package com.renmetix.androidcore.engine.search.json

import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.squareup.moshi.JsonClass

/**
 * This class details the service's response to a search attempt.
 *
 * @property articles The list of articles available.
 * @property sources The list of sources.
 */
@JsonClass(generateAdapter = true)
data class SearchResponse(
    val articles: List<SearchResultArticle>,
    val sources: List<SourceJson>
)
