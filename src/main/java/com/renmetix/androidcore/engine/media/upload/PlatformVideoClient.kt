/*
 * Uploads a video from a content URI to Vimeo in two steps. First, the platform's social service
 * is given the file's byte size and returns an upload URL and a video id. Then the bytes are sent
 * to that URL through a separate Vimeo Retrofit service. The platform service is resolved on each
 * access from the social URL currently in preferences. Its responses arrive as JSON strings and
 * are parsed into maps by one shared adapter, which also parses temporary tokens fetched for URL
 * paths.
 */
package com.renmetix.androidcore.engine.media.upload

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.RequestProgressListener
import com.renmetix.androidcore.engine.externalHttpClientBuilder
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.engine.retrofitBuilder
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

class PlatformVideoClient(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices,
) {
    private val serviceCache = PlatformServiceCache(platformServices)
    /**
     * Reads the social URL on every access, and a null URL throws a NullPointerException from the
     * !! instead of falling back to anything.
     */
    internal val servicePlatform: PlatformSocialMediaService
        get() {
            val socialUrl = appPreferencesRepository.magazineConfiguration.socialUrl
            return serviceCache[socialUrl!!, PlatformSocialMediaService::class.java]
        }

    internal val rawJsonAdapter: JsonAdapter<Map<String, Any>> = moshiSingleton.adapter<Map<String, Any>>(rawJsonType)

    /**
     * Built once, on first use, with its own HTTP client rather than the one behind the platform
     * service.
     */
    internal val vimeoService: VimeoUploadService by lazy {
        val client = externalHttpClientBuilder(false).build()

        retrofitBuilder(moshiSingleton)
            .client(client)
            .baseUrl("https://api.vimeo.com")
            .build()
            .create(VimeoUploadService::class.java)
    }

    @SuppressLint("Range")
    suspend fun uploadVideoToVimeo(
        videoUri: Uri,
        vimeoAddInId: String,
        appContext: Context,
        deleteAfterDownload: Boolean = false,
    ): Map<String, Any>? =
        withContext(Dispatchers.IO) {
            val cursor = appContext.contentResolver.query(videoUri, null, null, null, null)
            // The size comes from the provider's OpenableColumns.SIZE column, and a null cursor
            // ends the upload with null before any network call.
            val size =
                cursor?.use {
                    val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                    it.moveToFirst()
                    it.getLong(sizeIndex)
                } ?: return@withContext null
            // The size is sent as a decimal string, so 1048576 bytes becomes "1048576".
            val response = getVimeoUploadUrl(vimeoAddInId, size.toString()) ?: return@withContext null

            val uploadUrl = response.valueAt("uploadUrl").cast(String::class.java, true)
            val videoId = response.valueAt("videoId").cast(String::class.java, true)
            // Both the upload URL and the video id are required, and a missing or empty value ends
            // with null.
            if (uploadUrl.isNullOrEmpty()) return@withContext null
            if (videoId.isNullOrEmpty()) return@withContext null

            var result: Map<String, Any>? = null

            val startTime = System.currentTimeMillis()
            val objRequestBody =
                ContentUriRequestBody(
                    appContext.contentResolver,
                    videoUri,
                    object : RequestProgressListener {
                        override fun onProgress(percent: Int) {
                        }

                        override fun onCompleted() {
                        }
                    },
                )

            val responseVideo = rethrow { vimeoService.uploadVideo(uploadUrl, objRequestBody) }

            // Check for "204 No Content" response code
            val uploadOffset = responseVideo.headers()["upload-offset"]
            // Success needs status 204 and an upload-offset header equal to the full size, for
            // example "1048576" for 1048576 bytes. A partial offset or any other status leaves
            // result null.
            if (responseVideo.code() == 204 && uploadOffset == "$size") {
                result =
                    mapOf(
                        "videoId" to videoId,
                        "vimeoAddInId" to vimeoAddInId,
                        "upload-offset" to uploadOffset,
                    )
                // Deletion runs only after the upload is confirmed complete, so a failed upload
                // keeps the source.
                if (deleteAfterDownload) {
                    appContext.contentResolver.delete(videoUri, null, null)
                }
            }
            val endTime = System.currentTimeMillis()

            result
        }

    /**
     * Errors from the platform call pass through rethrow, while a response that cannot be parsed
     * as a JSON object gives null.
     */
    internal suspend fun getVimeoUploadUrl(
        vimeoAddInId: String,
        size: String,
    ): Map<String, Any>? {
        val socialRes =
            rethrow {
                servicePlatform.uploadVimeoUrl(vimeoAddInId, PlatformVimeoUrlRequestBody(size = size))
            }
        try {
            return rawJsonAdapter.fromJson(socialRes)
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * Only the URL's encoded path is sent, so host and query do not change which token is
     * requested.
     */
    suspend fun loadTemporaryTokenForUrl(url: HttpUrl): Map<String, Any>? =
        withContext(Dispatchers.IO) {
            val tokenStr =
                try {
                    servicePlatform.loadTemporaryTokenForPath(url.encodedPath)
                } catch (e: Throwable) {
                    // Any failure of the call is logged and reported as null, the same as a null
                    // response.
                    Log.e("WebViewClient", "Error loading tempt for $url")
                    return@withContext null
                } ?: return@withContext null

            try {
                // A token string that is not a JSON object gives null instead of throwing.
                rawJsonAdapter.fromJson(tokenStr)
            } catch (e: Throwable) {
                null
            }
        }
}
