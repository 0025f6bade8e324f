package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonClass

/**
 * @property id The collection id.
 * @property articles List of model [Article].
 */
@JsonClass(generateAdapter = true)
data class ArticleCollection(
    val id: String,
    val articles: List<Article>,
)
