/*
 * Uploads images to the platform's social media service and parses the JSON reply into a map. The
 * Uri overload compresses the image and hands it to the Bitmap overload. That overload
 * Base64-encodes the bitmap and posts it through a service resolved from the magazine
 * configuration's social URL. Both overloads switch to Dispatchers.IO, so callers may invoke them
 * from the main thread.
 */
package com.renmetix.androidcore.engine.media.upload

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.renmetix.androidcore.android.getCompressedBitmap
import com.renmetix.androidcore.android.toBase64String
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlatformImageUploader(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices,
) {
    private val rawJsonAdapter: JsonAdapter<Map<String, Any>> = moshiSingleton.adapter(rawJsonType)
    private val serviceCache = PlatformServiceCache(platformServices)

    /**
     * The configuration is read on every call, so a changed social URL takes effect on the next
     * upload. The non-null assertion throws if no social URL is configured.
     */
    private fun getServicePlatform(): PlatformSocialMediaService {
        val configuration = appPreferencesRepository.getMagazineConfiguration()
        val baseUrl = configuration.socialUrl!!
        return serviceCache.get(baseUrl, PlatformSocialMediaService::class.java)
    }

    /**
     * The Uri overload never passes a MIME type, so its uploads are always labelled image/jpeg.
     */
    internal suspend fun uploadImage(bitmap: Bitmap, mimeType: String? = null): Map<String, Any>? {
        return withContext(Dispatchers.IO) {
            val res: String? = rethrow {
                getServicePlatform().uploadImage(
                    ImageMediaUploadRequestBody(
                        image = bitmap.toBase64String(),
                        mimeType = mimeType ?: "image/jpeg"
                    )
                )
            }
            // Any failure while parsing the reply, including a malformed body, yields null instead
            // of throwing.
            return@withContext kotlin.runCatching {
                rawJsonAdapter.fromJson(res)
            }.getOrNull()
        }
    }

    /**
     * Call this method to upload Image to the Social Media
     */
    suspend fun uploadImage(
        imageUri: Uri,
        appContext: Context,
        deleteAfterDownload: Boolean = false
    ): Map<String, Any>? {
        return withContext(Dispatchers.IO) {
            // If the image cannot be decoded or compressed, nothing is uploaded and null is
            // returned.
            val compressedBitmap = getCompressedBitmap(imageUri, appContext)
                ?: return@withContext null
            val res = uploadImage(compressedBitmap)
            // The source is deleted only after a parsed, non-null reply, so a failed upload or an
            // unreadable reply leaves the file in place.
            if (res != null) {
                if (deleteAfterDownload) appContext.contentResolver.delete(imageUri, null, null)
            }
            return@withContext res
        }
    }
}
