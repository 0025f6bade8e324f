/*
 * Publishes a new article or updates an existing one from a background job. It reads the
 * serialized request body from the work input and uploads each local image or Vimeo item. It then
 * rebuilds the article's media list from the upload results and sends the body to the reporter
 * backend. Most failures end the function early with a failure result or with whatever
 * worker.handleError returns. After a successful response it calls deleteWorkArticles in a
 * transaction, stores the returned article under each source that has channels, and finally
 * deletes the queued local files.
 */
package com.renmetix.androidcore.engine.workers

import android.net.Uri
import android.util.Log
import androidx.room.withTransaction
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.engine.InformativeException
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.database.entity.Article as ArticleEntity
import com.renmetix.androidcore.engine.media.mediaItems.CellRepresentable
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.engine.media.upload.PlatformImageUploader
import com.renmetix.androidcore.engine.media.upload.PlatformVideoClient
import com.renmetix.androidcore.engine.reporter.ReporterClient
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt
import com.squareup.moshi.Types
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runReporterWork(
    workerParams: WorkerParameters,
    worker: ReporterWorker
): ListenableWorker.Result {

    // A null id means a new post. Otherwise the id is parsed as a Long inside the request try
    // block, so a parse error also goes to handleError.
    val articleId =  workerParams
        .inputData
        .getString("ARTICLE_ID")

    // A missing or unparsable body gives a plain failure, with no call to handleError.
    val requestBodyStr = workerParams
            .inputData
            .getString("REQUEST_BODY")
            ?: return ListenableWorker.Result.failure()

    val body = moshiSingleton.adapter(ReporterPostRequestBody::class.java)
        .fromJson(requestBodyStr)
        ?: return ListenableWorker.Result.failure()

    val appComponents = worker.appContext.appComponents

    val services = PlatformServices.Factory.create(
        appComponents.accessTokenRepository,
        appComponents.authenticationClient,
        appComponents.platformParamsInjector
    )

    // Lazy, so the uploaders are built only when a local item needs them, and then shared by all
    // later items.
    val imageUploader = lazy {
        PlatformImageUploader(appComponents.appPreferencesRepository, services)
    }

    val videoClient = lazy {
        PlatformVideoClient(appComponents.appPreferencesRepository, services)
    }

    // media collects the outgoing list in input order. localFiles holds paths that are deleted
    // only after the post and database writes succeed.
    val media = mutableListOf<Map<String, Any?>>()
    val localFiles: MutableList<String> = mutableListOf()
    // A parse error is logged and treated as no media. A null media field becomes an empty string,
    // which Moshi rejects, so the article is then posted with an empty media list.
    val mediaItems: List<Map<String, Any?>>? = try {
        moshiSingleton.adapter<List<Map<String, Any?>>>(
            Types.newParameterizedType(List::class.java, rawJsonType)
        ).fromJson(body.article.media ?: "")
    } catch (e: Throwable) {
        Log.w("ReporterWorker", "Error caught", e)
        null
    }
    // Local media is uploaded first, everything else is posted as it is.
    mediaItems.orEmpty().forEach { item ->
        if (!isActive) return@forEach
        // Items without a string url are dropped from the posted list.
        val url = item.valueAt("url").cast(String::class.java, false) ?: return@forEach
        // Only an explicit true triggers an upload. A false or absent isLocal keeps the item
        // unchanged, and local items of other types are dropped.
        when (item.valueAt("isLocal").cast(Boolean::class.javaObjectType, false)) {
            true -> when (MediaItemType.translate(item.valueAt("type").cast(String::class.java, false) ?: return@forEach)) {
                MediaItemType.IMAGE -> try {
                    // The path is queued before the upload. If the upload fails, the function
                    // returns before deleteFiles, so nothing is removed.
                    val deleteAfterUpload = item.valueAt("deleteMediaAfterUpload")
                        .cast(Boolean::class.javaObjectType, false) ?: false
                    if (deleteAfterUpload) {
                        localFiles += url
                    }
                    val uri = Uri.parse(url) ?: return ListenableWorker.Result.failure()
                    // The uploader's result becomes the posted entry, so it must be a mutable map.
                    val imgArticleMap = imageUploader.value.uploadImage(uri, worker.appContext, false)
                        as? MutableMap<String, Any?>
                        ?: return ListenableWorker.Result.failure()
                    if (item.containsKey("featured")) {
                        // The !! throws if featured is present but null, and the catch below sends
                        // that to handleError.
                        imgArticleMap["featured"] = item.valueAt("featured").cast(Any::class.java, false)!!
                    }
                    // Whatever type the uploader returned is replaced with img.
                    imgArticleMap["type"] = "img"
                    media += imgArticleMap.toMap()
                } catch (e: Exception) {
                    return worker.handleError(e, articleId)
                }
                MediaItemType.ADDIN_VIMEO -> {
                    // A Vimeo item cannot be posted without a cover image.
                    val cover = item.valueAt("cover").cast(String::class.java, true)
                        ?: return ListenableWorker.Result.failure()
                    try {
                        // The cover image and the video are uploaded in parallel.
                        val results = awaitAll(
                            async {
                                imageUploader.value.uploadImage(Uri.parse(cover), worker.appContext, false)
                            },
                            async {
                                @Suppress("UNCHECKED_CAST") uploadMediaVideo(worker, item as Map<String, Any>, videoClient)
                            }
                        )
                        // The cover is queued for deletion whether or not deleteMediaAfterUpload
                        // is set.
                        localFiles += cover
                        // awaitAll returns results in the order of its arguments, so index 0 is
                        // the cover and index 1 is the video.
                        val imageData = results.firstOrNull()
                        val videoData = results.getOrNull(1)
                        if (imageData.isNullOrEmpty() || videoData.isNullOrEmpty()) {
                            return ListenableWorker.Result.failure()
                        }
                        val videoId = videoData.valueAt("videoId").cast(String::class.java, true)
                            ?: return ListenableWorker.Result.failure()
                        val coverUrl = imageData.valueAt("url").cast(String::class.java, true)
                            ?: return ListenableWorker.Result.failure()
                        val vimeoAddInId = videoData.valueAt("vimeoAddInId").cast(String::class.java, true)
                            ?: return ListenableWorker.Result.failure()
                        val socialUrl = worker
                            .appContext
                            .appComponents
                            .appPreferencesRepository
                            .getMagazineConfiguration()
                            .socialUrl!!

                        // For example, with socialUrl "S", vimeoAddInId "7" and videoId "42", the
                        // url is "Supload-media/addin/7/vimeo/42", so socialUrl must end with its
                        // own separator.
                        media += mapOf(
                            "featured" to (item.valueAt("featured").cast(Boolean::class.javaObjectType, false) ?: false),
                            "type" to "addin-vimeo",
                            "vimeoId" to videoId,
                            "url" to "${socialUrl}upload-media/addin/$vimeoAddInId/vimeo/$videoId",
                            "cover" to coverUrl,
                            "w" to imageData.valueAt("w").cast(Double::class.javaObjectType, true)!!,
                            "h" to imageData.valueAt("h").cast(Double::class.javaObjectType, true)!!,
                        )
                    } catch (e: Exception) {
                        // A failure inside async may arrive with an InformativeException as its
                        // cause. That cause is passed on so handleError can act on it.
                        return (e.cause as? InformativeException)?.let { worker.handleError(it, articleId) }
                            ?: worker.handleError(e, articleId)
                    }
                }
                else -> return@forEach
            }
            else -> {
                media += item
            }
        }
    }

    // A cancellation during the loop stops the job here, so a partial media list is never posted.
    if (!isActive) {
        Log.e("ReporterWorker", "Article post has been cancelled")
        return ListenableWorker.Result.failure()
    }
    // The original media string is replaced by the JSON of the rebuilt list.
    val updatedArticleData = body.article.copy(media = media.toJsonString())
    val updatedBody = body.copy(article = updatedArticleData)

    val client = ReporterClient(appComponents.appPreferencesRepository, services)

    val response = try {
        if (articleId == null) {
            client.postArticle(updatedBody)
        } else {
            client.updateArticle(articleId.toLong(), updatedBody)
        }
    } catch (e: Exception) {
        return worker.handleError(e, articleId)
    }

    // The response's article, not the request, is what gets stored locally.
    val article = response?.article ?: return ListenableWorker.Result.failure()

    val database = appComponents.database
    // Runs only after a successful response, so a failed post leaves the work's stored articles in
    // place.
    database.withTransaction {
        deleteWorkArticles(database, workerParams)
    }

    // Computed once from the returned media and reused for every source.
    val hasCellRepresentable = article.media?.let { articleMedia ->
        MediaItem.itemsFromJson(articleMedia, article.id.toLong()).any { it is CellRepresentable }
    } ?: false

    updatedBody.sources.forEach { sourceId ->
        val channels = database.channelDao().getChannelsContainingSource(sourceId)
        if (channels.isNotEmpty()) {
            // The first channel supplies the id and category stored on the entity.
            val articleEntity = ArticleEntity.fromJson(
                article,
                sourceId,
                channels.first().id,
                channels.first().category,
                0,
                hasCellRepresentable,
                appComponents.userProfileRepository.user?.uid
            )
            // Inserting the article and linking it to each channel in one transaction means either
            // all of these writes land or none do.
            database.withTransaction {
                database.articleDao().insert(articleEntity)
                channels.forEach { channel ->
                    database.channelDao().addArticle(channel.id, articleEntity.id)
                }
            }
        }
    }

    // Deletion is the last step, so local files survive any earlier failure and can be used again
    // on a later attempt.
    worker.deleteFiles(localFiles.toList())

    return ListenableWorker.Result.success()
}
