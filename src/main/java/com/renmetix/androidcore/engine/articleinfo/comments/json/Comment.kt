/*
 * One comment record read from JSON. parent_id and meta default to null when absent, while id,
 * author, cdate and deleted must be present.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.json

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Comment(
	val id: Long,
	val parent_id: Long? = null,
	val uid: String?,
	val comment: String?,
	val author: String,
	val cdate: Date,
	val meta: Map<String, Any>? = null,
	val deleted: Boolean
)
