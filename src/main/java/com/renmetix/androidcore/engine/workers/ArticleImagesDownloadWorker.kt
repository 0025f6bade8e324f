/*
 * Loads every image referenced by active articles' media through Glide, either as background
 * preloads or, when progress is requested, one at a time with a notification and progress data.
 * The companion enqueues the work as a unique one-time request carrying a showProgress flag.
 * doWork reads that flag back from the input data, collects the image items, and picks a path from
 * it. In the progress path, the hash of the work id is shared by the foreground info, every
 * notification update and the final cancel.
 */
package com.renmetix.androidcore.engine.workers

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.media.PlatformImageLoader
import com.renmetix.androidcore.engine.media.mediaItems.GalleryMediaItem
import com.renmetix.androidcore.engine.media.mediaItems.ImageMediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.notifications.local.LocalNotification
import com.renmetix.androidcore.engine.notifications.local.LocalNotificationsManager
import com.renmetix.androidcore.getAppComponents
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticleImagesDownloadWorker(private val applicationContext: Context): CoreWorker {
  companion object {
    private const val SHOW_PROGRESS = "showProgress"
    const val TAG = "ArticleImagesDownloadWorker"
    const val USER_INIT_TAG = "ArticleImagesUserInitializedDownload"

    /**
     * The request uses the unique name with KEEP, so a call made while that work is still pending
     * or running is dropped, together with its showProgress flag and network type. Linear backoff
     * waits 30 s, then 60 s, then 90 s between retries.
     */
    fun downloadAllArticleImages(
      context: Context,
      showProgress: Boolean = false,
      networkType: NetworkType = NetworkType.CONNECTED
    ) {
      val constraints = Constraints.Builder()
        .setRequiredNetworkType(networkType)
        .build()

      val inputData = workDataOf(
        SHOW_PROGRESS to showProgress
      )

      val oneTimeWorkRequest = OneTimeWorkRequest.Builder(CoreWorkManager::class.java)
        .setInputData(inputData)
        .setConstraints(constraints)
        .addTag(WorkType.ARTICLE_IMAGES_DOWNLOAD.code)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 30 * 1000L, TimeUnit.MILLISECONDS)

      if (showProgress) {
        // The extra tag lets observers tell runs started with progress apart from background ones.
        oneTimeWorkRequest.addTag(USER_INIT_TAG)
      }

      WorkManager.getInstance(context).enqueueUniqueWork(
        WorkType.ARTICLE_IMAGES_DOWNLOAD.code,
        ExistingWorkPolicy.KEEP,
        oneTimeWorkRequest.build()
      )
    }
  }

  override suspend fun doWork(
    workerParams: WorkerParameters,
    setProgressAsync: (Data) -> Unit,
    workManager: CoreWorkManager
  ): ListenableWorker.Result = withContext(Dispatchers.IO) {
    val showProgress = workerParams.inputData.getBoolean(SHOW_PROGRESS, false)

    val articleDao = applicationContext.getAppComponents().database.articleDao()

    // The first flatMap parses each article's media JSON and keeps only images and galleries. The
    // second expands each gallery into its images. For example, one image plus a three-image
    // gallery yields four entries.
    val mediaFiles = articleDao
      .getActiveArticlesMedia()
      .flatMap {
        MediaItem.itemsFromJson(it.media, it.id).filter { mediaItem ->
          mediaItem is ImageMediaItem || mediaItem is GalleryMediaItem
        }
      }
      .flatMap { mediaItem ->
        when (mediaItem) {
          is ImageMediaItem -> listOf(mediaItem)
          else -> (mediaItem as GalleryMediaItem).images
        }
      }

    if (mediaFiles.isEmpty()) {
      // With nothing to load, no notification or foreground state is created.
      return@withContext ListenableWorker.Result.success()
    }

    // preload() starts each load without waiting, so success is returned while the loads may still
    // be running.
    if (!showProgress) {
      mediaFiles.forEach {
        Glide.with(applicationContext)
          .load(it.coverImageLink)
          .override(it.width, it.height)
          .set(PlatformImageLoader.requestedSize, applicationContext.getAppComponents().windowSizePublisher.imagesRequestSize ?: 0)
          .preload()
      }
      return@withContext ListenableWorker.Result.success()
    }

    val notificationsManager = LocalNotificationsManager(applicationContext)

    // The same id is used for the notification and the foreground info, so the cancel after the
    // loop removes that one notification.
    val workId = workerParams.id.hashCode()

    var notification = LocalNotification(
      id = workId,
      title = applicationContext.resources.getString(R.string.offline_mode_download_notification_message),
      "",
      showProgress = true
    )

    val initialNotification = notificationsManager.getNotification(notification)

    try {
      val foregroundInfo = ForegroundInfo(workId, initialNotification)
      workManager.setForeground(foregroundInfo)
    }
    catch (e: Throwable) {
      // If the foreground request throws, the error is logged and the loads still run.
      Log.e("ArticleImageDownloader", "Failed to set work to foreground")
    }

    mediaFiles.forEachIndexed { index, it ->
      try {
        // Unlike the preload path, this request also sets includeWidthInKey to false.
        val futureTarget = Glide.with(applicationContext)
          .load(it.coverImageLink)
          .override(it.width, it.height)
          .set(PlatformImageLoader.requestedSize, applicationContext.getAppComponents().windowSizePublisher.imagesRequestSize ?: 0)
          .set(PlatformImageLoader.includeWidthInKey, false)
          .submit()
        try {
          // get() blocks this IO thread until the image finishes or fails. The finally clears the
          // target on both outcomes.
          futureTarget.get()
        } finally {
          Glide.with(applicationContext).clear(futureTarget)
        }

        Log.i("ArticleImagesDownload", "Downloaded ${index + 1} images out of ${mediaFiles.size}")
        // Progress counts the images finished so far, so the last one counts as complete
        val progressPercent = (index + 1) * 100 / mediaFiles.size
        // With 8 images, the third gives 3 * 100 / 8 = 37 by integer division.
        notification = notification.copy(
          progress = progressPercent
        )
        notificationsManager.showNotification(notification)

        if (setProgressAsync != null) {
          // These keys are what observers of this work's progress read.
          val progress = workDataOf(
            "tag" to TAG,
            "DOWNLOAD_PROGRESS" to progressPercent,
            "index" to index + 1,
            "total" to mediaFiles.size
          )

          setProgressAsync(progress)
        }
      }
      catch (e: Throwable) {
        // A failed image is skipped without updating the notification, so the percentage jumps
        // past it on the next success.
        Log.e("ArticleImageDownloader", "Error loading ${it.coverImageLink}")
      }
    }

    notificationsManager.cancelNotification(workId)
    // The work reports success even when some images failed to load.
    ListenableWorker.Result.success()
  }
}
