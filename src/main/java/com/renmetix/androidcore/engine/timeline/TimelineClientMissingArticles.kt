/*
 * Requests all missing ids in one call, joined with ", ", in the client's language; the result is
 * null if the response or its article list is null.
 */
package com.renmetix.androidcore.engine.timeline

import com.renmetix.androidcore.engine.timeline.json.Article
import com.renmetix.androidcore.engine.timeline.json.ArticlesByIdResponse

/**
 * Fetch missing articles
 */
internal suspend fun TimelineClient.fetchMissingArticles(
    missingArticlesInfo: List<TimelineClient.MissingArticle>
): List<Article>? {
    val ids = missingArticlesInfo.map { it.articleId }.joinToString()
    return getService().getArticlesById(ids, getLanguage())?.articles?.map { it.article }
}
