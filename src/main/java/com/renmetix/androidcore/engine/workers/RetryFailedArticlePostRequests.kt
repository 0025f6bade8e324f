package com.renmetix.androidcore.engine.workers

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.reporter.json.ReporterPostArticle
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.getAppComponents

/**
 * Builds one new post request per failed work that still has linked articles, and relinks those
 * articles to the new work id.
 */
internal suspend fun ReporterWorker.Companion.retryFailedArticlePostRequests(context: Context, failedWorks: List<WorkInfo>) {
    // Get database instance
    val database = context.getAppComponents().database

    // List to keep track of updated articles
    val updatedArticles = mutableListOf<Article>()

    // For each failed work
    failedWorks.forEach { failedWork ->
        // Fetch all articles with same workerInfo id
        val articles = database.articleDao().getAllArticleInstancesWithWorkUUID(failedWork.id.toString())
        if (articles.isNotEmpty()) {
            // The first instance supplies content and tags, and every instance contributes its
            // sourceId, deduplicated, as a source.
            val article = articles.first()
            // Get unique account ids
            val accountIds = articles.map { it.sourceId }.distinct()
            // Get previous tags
            val tags = database.tagDao().getArticleTags(article.id, article.channelId, article.channelCategory)
            // Get previous article id from the failed work's output
            val articleId = failedWork.outputData.getString("ARTICLE_ID")
            // Construct reporter post request
            val articlePostRequest = ReporterPostRequestBody(
                article = ReporterPostArticle(
                    title = article.title,
                    content = article.content,
                    author = article.authorName ?: "",
                    meta = article.meta,
                    media = article.media
                ),
                sources = accountIds,
                tags = tags
            )
            // Create a new one time work request
            val newWorkRequest = ReporterWorker.buildWorkRequest(articlePostRequest, articleId)
            // Link articles
            articles.forEach {
                // Copies are collected here rather than written, so all links are saved in one
                // update after every work is enqueued.
                updatedArticles.add(
                    it.copy(
                        workUUID = newWorkRequest.id.toString()
                    )
                )
            }
            // Enqueue the work
            WorkManager.getInstance(context).enqueue(newWorkRequest)
        }
    }
    // Skips the update when nothing was relinked.
    if (updatedArticles.isNotEmpty()) {
        database.articleDao().update(updatedArticles)
    }
}
