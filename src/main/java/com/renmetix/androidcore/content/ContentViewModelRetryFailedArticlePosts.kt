/*
 * Forwards failed article post work items to ReporterWorker for retry, using the application
 * context.
 */
package com.renmetix.androidcore.content

import androidx.work.WorkInfo

import com.renmetix.androidcore.engine.workers.ReporterWorker

internal suspend fun ContentViewModel.retryFailedArticlePosts(articlePostsToRetry: List<WorkInfo>) {
    ReporterWorker.retryFailedArticlePostRequests(articlePostsToRetry, appComponents.applicationContext)
}
