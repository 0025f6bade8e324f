/*
 * Expands an article's tag strings into Tag rows that copy the article's id, channel id and
 * channel category. A null tag list yields an empty list, and duplicate tags are kept.
 */
package com.renmetix.androidcore.engine.database.entity

data class Tag(
        val tag: String,
        val articleId: Long,
        val channelId: Long,
        val channelCategory: String
) {
    companion object {
        fun fromJson(tagsJson: List<String>?, article: Article): List<Tag> = tagsJson?.map {
            Tag(
                    tag = it,
                    articleId = article.id,
                    channelId = article.channelId,
                    channelCategory = article.channelCategory
            )
        } ?: listOf()
    }
}
