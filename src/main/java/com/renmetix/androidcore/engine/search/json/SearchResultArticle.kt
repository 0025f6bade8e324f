/*
 * Holds one article as it comes back from a search response and turns it into the timeline Article
 * model. Every field is passed through unchanged except tags, which arrive as one comma-separated
 * string and become a list.
 */
package com.renmetix.androidcore.engine.search.json

import com.renmetix.androidcore.engine.timeline.json.Article
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultArticle(
    val id: String,
    val cdate: java.util.Date?,
    val mdate: java.util.Date?,
    val sources: List<Long>?,
    val author: String?,
    val authorUid: String?,
    val title: String?,
    val link: String?,
    val descr: String?,
    val media: String?,
    val content: String?,
    val meta: String?,
    val tags: String?,
    val numLikes: Int?,
    val numComments: Int?,
    val liked: Boolean?,
    val intro: String?,
    val contentSpecTag: String?
) {

    fun toArticleJson(): Article {

        // The arguments are positional, so their order must match the Article constructor. For
        // example, tags "news,tech" become ["news", "tech"]; spaces are kept, so "a, b" gives
        // ["a", " b"]; null tags stay null.
        return Article(
            id,
            cdate,
            mdate,
            sources,
            author,
            authorUid,
            title,
            link,
            descr,
            media,
            content,
            meta,
            tags?.split(","),
            numLikes,
            numComments,
            liked,
            intro,
            contentSpecTag
        )

    }

}
