package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.squareup.moshi.JsonClass
import java.util.Date

//
// An article in a slightly different form: the sources are a list of SourceJson objects
// rather than a list of ids. toArticleJson converts it back to an Article.
@JsonClass(generateAdapter = true)
data class ArticleByLinkResponse(
    val id: String,
    val cdate: Date?,
    val mdate: Date?,
    val sources: List<SourceJson>,
    val author: String?,
    val authorUid: String?,
    val title: String?,
    val link: String?,
    val descr: String?,
    val media: String?,
    val content: String?,
    val meta: String?,
    val tags: List<String>?,
    val numLikes: Int?,
    val numComments: Int?,
    val liked: Boolean?,
    val intro: String?,
    val contentSpecTag: String?
) {
    fun toArticleJson(): Article {
        // Only each source's id is kept, in the same order and with duplicates. An empty list maps
        // to an empty list, never null.
        val sourceIds = sources.map { it.id }
        // Every other field is copied unchanged, so the two classes must keep matching fields.
        return Article(
            id = id,
            cdate = cdate,
            mdate = mdate,
            sources = sourceIds,
            author = author,
            authorUid = authorUid,
            title = title,
            link = link,
            descr = descr,
            media = media,
            content = content,
            meta = meta,
            tags = tags,
            numLikes = numLikes,
            numComments = numComments,
            liked = liked,
            intro = intro,
            contentSpecTag = contentSpecTag
        )
    }
}
