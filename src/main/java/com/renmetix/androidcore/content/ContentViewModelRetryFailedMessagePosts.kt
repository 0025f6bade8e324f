/*
 * Forwards failed message post work items to MessengerWorker for retry, using the application
 * context.
 */
package com.renmetix.androidcore.content

import androidx.work.WorkInfo

import com.renmetix.androidcore.engine.workers.MessengerWorker

internal suspend fun ContentViewModel.retryFailedMessagePosts(messagePostsToRetry: List<WorkInfo>) {
    MessengerWorker.retryFailedMessagePostRequests(messagePostsToRetry, appComponents.applicationContext)
}
