/*
 * Posts reporter articles in the background through WorkManager. `enqueueArticlePost` serializes
 * the request into a one-time work request and writes placeholder article rows so the list can
 * show the post. Only after those writes does it enqueue the request. `doWork` moves to the IO
 * dispatcher and hands off to `runReporterWork`, and `handleError` turns a failure's cause into a
 * WorkManager result. The input data keys written by `buildWorkRequest` as literals are read back
 * through the `REQUEST_BODY` and `ARTICLE_ID` fields, so both spellings must stay identical.
 */
package com.renmetix.androidcore.engine.workers

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.room.withTransaction
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.renmetix.androidcore.android.compressVideo
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.database.entity.Article as DbArticle
import com.renmetix.androidcore.engine.media.upload.PlatformVideoClient
import com.renmetix.androidcore.engine.reporter.json.ReporterPostArticle
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.timeline.json.Article
import com.renmetix.androidcore.json.getMoshiSingleton
import com.renmetix.androidcore.json.valueAt
import java.net.SocketTimeoutException
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ReporterWorker(val appContext: Context) : CoreWorker {

    private val TAG = "ReporterWorker"
    /**
     * These key strings must match the literals used in buildWorkRequest's workDataOf call, or the
     * worker will not find its input.
     */
    private val REQUEST_BODY = "REQUEST_BODY"
    private val ARTICLE_ID = "ARTICLE_ID"

    override suspend fun doWork(workerParams: WorkerParameters, setProgressAsync: (progressData: Data) -> Unit, workManager: CoreWorkManager): androidx.work.ListenableWorker.Result =
        withContext(Dispatchers.IO) { runReporterWork(workerParams, this@ReporterWorker) }

    /**
     * Returns null when the url or vimeoAddInId is missing or compression yields null, otherwise
     * the uploader's result map; missing w or h fall back to 0.
     */
    suspend fun uploadVideo(mediaItemJson: Map<String,Any>, videoUploader: PlatformVideoClient): Map<String, Any>? {
        val deleteMediaAfterUpload: Boolean = mediaItemJson.valueAt("deleteMediaAfterUpload").cast<Boolean>() ?: false
        var compressedUri: Uri? = null
        val uri = mediaItemJson.valueAt("url").cast<String>()?.let { Uri.parse(it) } ?: return null
        val id = mediaItemJson.valueAt("vimeoAddInId").cast<String>() ?: return null
        return try {
            val w = mediaItemJson.valueAt("w").parseInt() ?: 0
            val h = mediaItemJson.valueAt("h").parseInt() ?: 0
            // The larger side goes first and the smaller second, so w=720, h=1280 passes 1280 then
            // 720 regardless of orientation.
            compressedUri = compressVideo(uri, appContext, max(w, h), min(w, h), deleteMediaAfterUpload) ?: return null

            videoUploader.uploadVideoToVimeo(compressedUri, id, appContext, true)
        } catch(ex: Throwable) {
            Log.e(TAG, "Error uploading video", ex)
            // Removes the compressed file only if compression finished before the failure, then
            // rethrows so the caller still sees the error.
            compressedUri?.let { appContext.contentResolver.delete(it, null, null) }
            throw ex
        }
    }

    /**
     * Each string is parsed as a content URI and removed through the app's content resolver.
     */
    fun deleteFiles(filesUri: List<String>) {
        filesUri.forEach { Uri.parse(it)?.let { appContext.contentResolver.delete(it, null, null) } }
    }

    companion object {

        /**
         * The request runs `CoreWorkManager` rather than this class, waits for any network
         * connection and carries the POST_ARTICLE tag. On retry it backs off linearly from 10
         * seconds.
         */
        fun buildWorkRequest(reporterRequestBody: ReporterPostRequestBody, articleId: String?): WorkRequest {
            val requestBody = workDataOf(
                                    "REQUEST_BODY" to getMoshiSingleton().adapter(ReporterPostRequestBody::class.java).toJson(reporterRequestBody),
                                    "ARTICLE_ID" to articleId)

            return OneTimeWorkRequest.Builder(CoreWorkManager::class.java)
                .setInputData(requestBody)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag(WorkType.POST_ARTICLE.code)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build()
        }

        suspend fun enqueueArticlePost(reporterPostArticle: ReporterPostArticle, sources: List<Long>, tags: List<String>? = null, context: com.renmetix.androidcore.engine.context.Context) {
            try {
                val articleId = (context as? ArticleContext)?.article?.id?.toString()
                val workRequest = buildWorkRequest(ReporterPostRequestBody(reporterPostArticle, sources, tags ?: (context as? ArticleContext)?.tags), articleId)

                // adding new Article Entity to database, so it can be shown in the list
                val insertedTimeDate = Date()
                // Without an article context the id comes from the work request UUID with the sign
                // bit masked off, so 0x8000000000000001 becomes "1" and the id is never negative.
                val newArticle = Article(
                    articleId ?: (workRequest.id.mostSignificantBits and 0x7FFFFFFFFFFFFFFF).toString(),
                    insertedTimeDate,
                    insertedTimeDate,
                    null,
                    reporterPostArticle.author,
                    null,
                    reporterPostArticle.title,
                    null,
                    reporterPostArticle.content,
                    reporterPostArticle.media,
                    reporterPostArticle.content,
                    reporterPostArticle.meta
                )
                val coverImage = newArticle.hasCoverMedia()
                // Sources belonging to no channel get no rows. Otherwise one row is written per
                // containing channel, copied from an entity built for the first channel, all
                // inside one transaction.
                sources.forEach { sourceId ->
                    val channels = context.database.channelDao().getChannelsContainingSource(sourceId)
                    if(channels.isNotEmpty()) {
                        // Storing the work request id on the row links the placeholder article to
                        // the background job that posts it.
                        val databaseArticle = DbArticle.fromJson(newArticle, sourceId, channels.first().id, channels.first().category, 0, coverImage, context.userProfile?.uid, workRequest.id.toString())

                        context.database.withTransaction {
                            val chArtList = channels.map { databaseArticle.copy(channelId = it.id, channelCategory = it.category ) }
                            context.database.articleDao().insertOrUpdate(chArtList)
                        }
                    }
                }
                // Enqueuing comes last, so a database failure above is logged and rethrown without
                // any work being scheduled.
                WorkManager.getInstance(context.root.platform.applicationContext).enqueue(workRequest)
            } catch (e: Throwable) {
                Log.e("ReporterWorker", "Error", e)
                throw e
            }
        }

        suspend fun retryFailedArticlePostRequests(failedWorks: List<WorkInfo>, context: Context) {
            // Switches to IO and calls the two-argument function that takes the context first.
            withContext(Dispatchers.IO) { retryFailedArticlePostRequests(context, failedWorks) }
        }
    }

    /**
     * Only `e.cause` is examined, never e itself. An HTTP 498 fails with the error code and
     * article id attached, any 5xx such as 503 retries, and other HTTP codes fail. Without an HTTP
     * cause, a socket timeout retries and anything else fails.
     */
    fun handleError(e: Exception, articleId: String?): ListenableWorker.Result {
        Log.e(TAG, "Error posting article ", e)
        return ((e.cause as? HttpException)?.let {
                    when (it.code()) {
                        498 -> ListenableWorker.Result.failure(
                            workDataOf(
                                CoreWorkManager.errorCode to it.code(), ARTICLE_ID to articleId
                            )
                        )

                        in 500..599 -> ListenableWorker.Result.retry()

                        else -> ListenableWorker.Result.failure()
                    }
                }
                ?: if(e.cause is SocketTimeoutException) ListenableWorker.Result.retry() else ListenableWorker.Result.failure())
    }
}
