/*
 * Body of the comments POST: a single string holding the request JSON, already serialized.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleInfoCommentsRequestBody(
	val req: String
)
