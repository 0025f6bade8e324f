/*
 * Runs as a coroutine WorkManager job that picks one of four delegate workers from its tags and
 * returns that delegate's Result as its own. Each delegate receives the job's parameters, a
 * progress callback bound to this worker, and this worker itself. A job whose tags map to no
 * handled work type fails.
 */
package com.renmetix.androidcore.engine.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

class CoreWorkManager(applicationContext: Context, val params: WorkerParameters) :
    CoroutineWorker(applicationContext, params) {

    /**
     * Built on first access, so a run only constructs the delegate that its branch reaches.
     */
    val messengerWorker: MessengerWorker by lazy {
        MessengerWorker(applicationContext)
    }

    val downloadsWorker: DownloadFileWorker by lazy {
        DownloadFileWorker(applicationContext)
    }

    val reporterWorker: ReporterWorker by lazy {
        ReporterWorker(applicationContext)
    }

    val articleImagesDownloadWorker: ArticleImagesDownloadWorker by lazy {
        ArticleImagesDownloadWorker(applicationContext)
    }


    override suspend fun doWork(): Result {
        // The first tag that maps to a known work type decides which worker runs.
        val tag = tags.firstOrNull { WorkType.fromCode(it) != null }
        val workType = WorkType.fromCode(tag)

        return when (workType) {
            WorkType.FILE_DOWNLOAD -> {
                return downloadsWorker.doWork(params, ::progressAsync, this)

            }
            WorkType.POST_MESSAGE -> {
                return messengerWorker.doWork(
                    workerParams = params,
                    setProgressAsync = ::progressAsync,
                    workManager = this
                )
            }

            WorkType.POST_ARTICLE -> {
                return reporterWorker.doWork(
                    workerParams = params,
                    setProgressAsync = ::progressAsync,
                    workManager = this
                )
            }

            WorkType.ARTICLE_IMAGES_DOWNLOAD -> {
                return articleImagesDownloadWorker.doWork(
                    workerParams = params,
                    setProgressAsync = ::progressAsync,
                    workManager = this
                )
            }
            else -> {
                // Reached for a null work type or any work type that has no delegate here.
                Result.failure()
            }
        }

    }

    /**
     * Adapts setProgressAsync to the (Data) -> Unit callback that delegates expect, and discards
     * the future it returns.
     */
    fun progressAsync(data: Data) {
        setProgressAsync(data)
    }


    companion object {
        const val errorCode = "ERROR_CODE"
    }

}
