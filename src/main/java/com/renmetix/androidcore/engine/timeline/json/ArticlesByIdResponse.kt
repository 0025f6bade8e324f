/*
 * Holds the articles list of a by-id response, paired with ArticlesByIdResponseJsonAdapter.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticlesByIdResponse(val articles: List<ArticleDetailResponse>)
