/*
 * Pairs a numeric id with a media string as a plain value holder.
 */
package com.renmetix.androidcore.engine.database.models

data class ArticleMedia(
    val id: Long,
    val media: String
)
