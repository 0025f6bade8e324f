/*
 * Request body posted to the related-articles endpoint; sourceList defaults to 1.
 */
package com.renmetix.androidcore.engine.article.related

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RelatedArticlesRequestBody(val id: Long, val rows: Int, val sourceList: Int = 1)
