package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * This class contains details about a search request, including the search phrase, tags, date
 * filters, and other relevant options.
 *
 * @property sourcelist The source list to use for the search.
 * @property taglist The tag list to use for the search.
 * @property q An optional search phrase.
 * @property tag An optional tag to search for.
 * @property rows The maximum number of results to return.
 * @property channels The channels to search.
 * @property since The date from which to search for articles.
 * @property until The date until which to search for articles.
 */
@JsonClass(generateAdapter = true)
data class SearchRequestBody(
    val sourcelist: Int = 1,
    val taglist: Int = 1,
    val q: String?,
    val tag: String? = null,
    val rows: Int = 24,
    val channels: String? = null,
    val since: Date? = null,
    val until: Date? = null
)
