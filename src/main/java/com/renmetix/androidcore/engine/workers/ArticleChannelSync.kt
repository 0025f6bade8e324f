package com.renmetix.androidcore.engine.workers

import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Tag
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody

/**
 * Stores one copy of [article] per channel in [channelsContainingSource], each keeping
 * the sort position of the article already stored for that channel (0 if there is none),
 * then stores the request's tags for every stored copy.
 */
internal suspend fun syncArticleChannels(
    channelsContainingSource: List<Channel>,
    db: CoreDatabase,
    requestBody: ReporterPostRequestBody,
    articleId: String?,
    article: Article
) {
    // A null articleId gives sort 0 for every channel. A non-numeric articleId makes toLong()
    // throw before anything is stored.
    channelsContainingSource.map { channel ->
        val channelId = channel.id
        val category = channel.category
        // Reuse the sort position of the existing row for this channel, if any.
        val sort = articleId?.let {
            db.articleDao().getArticle(it.toLong(), channelId, category)?.article?.sort
        } ?: 0
        article.copy(channelId = channelId, channelCategory = category, sort = sort)
    }.also { db.articleDao().insertOrUpdate(it) }.also {
        // Null or empty tags write no tag rows, but the articles are still stored.
        requestBody.tags?.let { tags ->
            if (tags.isNotEmpty()) {
                // Tags are built separately for each copy so that every channel's row gets its own
                // set.
                it.forEach { a ->
                    val newTags = Tag.fromJson(tags, a)
                    db.tagDao().insert(newTags)
                }
            }
        }
    }
}
