/*
 * Downloads a file through the proxy service in the background, stores it under the app cache and
 * offers it through a notification. The companion object builds and enqueues a network-constrained
 * one-time request whose input holds the source URL and destination name. WorkManager later runs
 * doWork, which strips the article id from the URL, performs a blocking download and maps the HTTP
 * outcome to retry, failure or success. One notification, keyed by the work id, is updated through
 * progress, error and completion states. Failure outputs carry the same URL and name keys, so
 * retryFailedDownloadRequests can rebuild requests from them.
 */
package com.renmetix.androidcore.engine.workers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.renmetix.androidcore.Constants
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.RequestProgressListener
import com.renmetix.androidcore.engine.media.ProxyDataService
import com.renmetix.androidcore.engine.notifications.local.LocalNotification
import com.renmetix.androidcore.engine.notifications.local.LocalNotificationsManager
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The context is used for app components, notifications, the cache directory and the FileProvider
 * lookup; WorkManager actually schedules CoreWorkManager, which calls doWork with a progress
 * callback.
 */
class DownloadFileWorker(private val applicationContext: Context) : CoreWorker {
    companion object {
        private const val TAG = "DownloadFileWorker"
        /**
         * These keys are shared by input, progress, failure and success data, so renaming one
         * breaks every reader of the others.
         */
        const val srcUrl = "SOURCE_URI"
        const val destinationName = "DESTINATION_FILENAME"
        const val progress = "DOWNLOAD_PROGRESS"
        const val resultFileName = "FILE_URI"

        /**
         * A null destination name is replaced by "temp" in the input data, but it also selects
         * plain enqueueing instead of unique work.
         */
        fun enqueueDownloadFileRequest(sourceUrl: Uri, destinationFileName: String?, context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val downloadFileWorkData = workDataOf(
                srcUrl to sourceUrl.toString(), destinationName to (destinationFileName ?: "temp")
            )
            // A 5xx retry from doWork is delayed linearly from a 30000 ms base, and it runs only
            // while a network connection is available.
            val downloadSingleFileWorkRequest =
                OneTimeWorkRequestBuilder<CoreWorkManager>()
                    .setInputData(downloadFileWorkData)
                    .setConstraints(constraints)
                    .addTag(WorkType.FILE_DOWNLOAD.code)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS)
                    .build()
            // Unique work is keyed by the source URL with KEEP, so a second request for the same
            // URL is dropped while the first is still pending or running. Without a name,
            // duplicates are allowed.
            if (null != destinationFileName) {
                WorkManager.getInstance(context)
                    .enqueueUniqueWork(sourceUrl.toString(), ExistingWorkPolicy.KEEP, downloadSingleFileWorkRequest)
            } else {
                WorkManager.getInstance(context).enqueue(downloadSingleFileWorkRequest)
            }
        }

        /**
         * This expects WorkInfo entries whose output data came from doWork's failure results,
         * which copy the source URL and destination name from the input.
         */
        fun retryFailedDownloadRequests(failedWorks: List<WorkInfo>, context: Context) {
            failedWorks.forEach {
                val sourceUrl = it.outputData.getString(srcUrl)?.toUri()
                val destinationFilename = it.outputData.getString(destinationName)
                // Entries missing either key are skipped silently. A request first sent without a
                // name carries "temp" here, so its retry always goes through the unique path.
                if (sourceUrl != null && destinationFilename != null) {
                    enqueueDownloadFileRequest(sourceUrl, destinationFilename, context)
                }
            }
        }
    }

    /**
     * Returns retry only for 5xx responses. Every other problem returns failure, including a
     * missing source URL, a missing response body, or an error while writing the file. Success
     * output adds the content URI string under resultFileName.
     */
    @Suppress("RedundantSuspendModifier")
    override suspend fun doWork(params: WorkerParameters, setProgressAsync: (Data) -> Unit, workManager: CoreWorkManager): Result {
        // The download call and the file write block, so the whole body runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {

            val appComponents = applicationContext.getAppComponents()
            val sourceUri = params.inputData.getString(srcUrl)
            if (sourceUri != null) {
                val destinationFileName = params.inputData.getString(destinationName)
                // Using the work id hash as the notification id means each show call replaces one
                // notification, and each cancel call removes that same one.
                val notificationId = params.id.hashCode()
                val localNotificationsManager = LocalNotificationsManager(applicationContext)
                val downloadNotification = LocalNotification(
                    notificationId,
                    "Downloading",
                    destinationFileName.toString(),
                    showProgress = true
                )
                val downloadProgressListener = object : RequestProgressListener {
                    override fun onProgress(percent: Int) {
                        // Reported progress stays 5 below the listener's value, so a listener
                        // report of 100 shows as 95. Progress reaches 100 only after the file has
                        // been written.
                        val correctedPercent = percent - 5
                        setProgressAsync?.invoke(
                            workDataOf(
                                srcUrl to params.inputData.getString(srcUrl),
                                destinationName to params.inputData.getString(destinationName),
                                Companion.progress to correctedPercent,
                            )
                        )

                        val progressNotification = downloadNotification.copy(
                            progress = correctedPercent
                        )
                        localNotificationsManager.showNotification(progressNotification)
                    }

                    override fun onCompleted() {
                        Log.i(TAG, "onAttachmentDownloadedFinished: $destinationFileName")
                    }
                }
                // The progress listener is passed to the service factory, which is how onProgress
                // receives its updates. The `!!` throws a NullPointerException outside the try
                // block when no proxy URL is configured.
                val proxyServices = PlatformServices.Factory.create(
                    appComponents.accessTokenRepository,
                    appComponents.authenticationClient,
                    appComponents.platformParamsInjector,
                    downloadProgressListener,
                    false
                )
                val proxyService =
                    proxyServices.createService(
                        appComponents.appPreferencesRepository.magazineConfiguration.proxyUrl!!,
                        ProxyDataService::class.java
                    )
                // The o4c_art query parameter is removed from the URL and passed to the download request separately
                val articleIdParam = sourceUri.toUri().getQueryParameter(Constants.ARTICLE_ID_PARAM)
                var srcUri = sourceUri.toUri()

                if (articleIdParam != null) {
                    // The remaining parameters are rebuilt by name, keeping only the first value
                    // of each. For example, "…/f?a=1&a=2&<article param>=7" becomes "…/f?a=1", and
                    // "7" is sent as articleId.
                    val queryWithoutArticleId = srcUri.queryParameterNames
                        .mapNotNull { parameterName ->
                            if (parameterName != Constants.ARTICLE_ID_PARAM)
                                parameterName to srcUri.getQueryParameter(parameterName)
                            else null
                        }.toMap()
                    val builder = srcUri.buildUpon().clearQuery()
                    for ((key, value) in queryWithoutArticleId) {
                        builder.appendQueryParameter(key, value)
                    }
                    srcUri = builder.build()
                }
                // execute() runs the request synchronously on this thread and returns the response
                // whatever its status code.
                val downloadResponse = proxyService.downloadFile(srcUri.toString(), articleId = articleIdParam).execute()

                if (!downloadResponse.isSuccessful) {
                    Log.e(TAG, "Failed to download $destinationFileName : ${downloadResponse.errorBody()}")
                    when (downloadResponse.code()) {
                        in 500..599 -> {
                            // The progress notification is removed before retrying, so the next
                            // attempt starts a fresh one.
                            LocalNotificationsManager(applicationContext).cancelNotification(params.id.hashCode())
                            return@withContext Result.retry()
                        }
                        498 -> {
                            // No error notification for this code
                        }
                        else -> {
                            // For any other non-success code, the progress notification becomes an
                            // error message without a progress bar, and it is left visible.
                            downloadNotification.
                                copy(
                                    title = "Download Error",
                                    message = "There was an error downloading $destinationFileName",
                                    showProgress = false
                                ).also {
                                    localNotificationsManager.showNotification(it)
                                }
                        }
                    }
                    // This runs after the when block, so 5xx never reaches it; only a 498 clears
                    // the notification here.
                    if (downloadResponse.code() == 498) LocalNotificationsManager(applicationContext).cancelNotification(params.id.hashCode())

                    // The error code is included so that observers of the failed work can tell
                    // HTTP failures apart from write failures, which carry no code.
                    return@withContext Result.failure(
                        workDataOf(
                            srcUrl to params.inputData.getString(srcUrl),
                            destinationName to params.inputData.getString(destinationName),
                            CoreWorkManager.errorCode to downloadResponse.code()
                        )
                    )
                }
                // Store the file in {cacheDir}/documents and offer it through the completion notification
                try {
                    // A null body skips this block and also the catch, so control reaches the
                    // generic failure at the end of doWork.
                    downloadResponse.body()?.let { body ->
                        val destinationFolder = File(applicationContext.cacheDir, "documents")
                        // mkdir creates only the last directory, which is enough because cacheDir
                        // already exists.
                        if (!destinationFolder.exists())
                            destinationFolder.mkdir()

                        val outputFile = File(destinationFolder, destinationFileName)
                        // The canonical path must lie strictly inside the documents folder. A name
                        // such as "../x.pdf" resolves to the cache root, throws, and ends in the
                        // catch below as a failure.
                        if (!outputFile.canonicalPath.startsWith(destinationFolder.canonicalPath + File.separator)) {
                            throw IOException("Destination file is outside of the documents folder: $destinationFileName")
                        }
                        // The whole body is read into one byte array and written in a single call,
                        // replacing any file of the same name.
                        body.bytes().apply {
                            outputFile.writeBytes(this)
                        }
                        // This explicit 100 completes the progress that onProgress capped at 95.
                        setProgressAsync?.invoke(
                            workDataOf(
                                srcUrl to params.inputData.getString(srcUrl),
                                destinationName to params.inputData.getString(destinationName),
                                Companion.progress to 100,
                            )
                        )

                        val progressNotification = downloadNotification.copy(
                            progress = 100
                        )
                        localNotificationsManager.showNotification(progressNotification)


                        // The file is exposed as a content URI under a FileProvider authority,
                        // which must match a provider declared in the app manifest, or
                        // getUriForFile throws.
                        val apk = FileProvider.getUriForFile(
                            applicationContext,
                            "com.fifa.player.fileprovider",
                            outputFile
                        )
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            // The MIME type comes from the content resolver, so a viewer app can
                            // be chosen. The read-grant flag lets that app open the URI without
                            // file permissions.
                            setDataAndType(apk, applicationContext.contentResolver.getType(apk))
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        // Android 12 and later require the mutability flag to be set
                        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_ONE_SHOT
                        }

                        // FLAG_ONE_SHOT makes the completion tap usable once.
                        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, flags)

                        // Setting progress to 0 and showProgress to false turns the same
                        // notification id into a plain completion message.
                        val completedNotification = downloadNotification.copy(
                            title = "Download completed",
                            message = destinationFileName.toString(),
                            contentIntent = pendingIntent,
                            progress = 0,
                            showProgress = false
                        )
                        localNotificationsManager.showNotification(completedNotification)

                        return@withContext Result.success(
                            workDataOf(
                                srcUrl to params.inputData.getString(srcUrl),
                                destinationName to params.inputData.getString(destinationName),
                                resultFileName to apk.toString()
                            )
                        )
                    }
                } catch (e: Throwable) {
                    // Any throwable, including the path check, disk errors and FileProvider
                    // errors, ends the work as a failure without retry, and the notification is
                    // removed.
                    Log.e(TAG, "Error writing file", e)
                    LocalNotificationsManager(applicationContext).cancelNotification(params.id.hashCode())
                    return@withContext Result.failure(
                        workDataOf(
                            srcUrl to params.inputData.getString(srcUrl),
                            destinationName to params.inputData.getString(destinationName)
                        )
                    )
                }
            }
            // This is reached when the input has no source URL, or when the response body was
            // null.
            Result.failure(
                workDataOf(
                    srcUrl to params.inputData.getString(srcUrl),
                    destinationName to params.inputData.getString(destinationName)
                )
            )
        }
    }
}
