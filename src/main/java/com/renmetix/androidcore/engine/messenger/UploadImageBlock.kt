package com.renmetix.androidcore.engine.messenger

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.renmetix.androidcore.android.processImageFile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

internal suspend fun MessengerClient.uploadImageBlock(
    appContext: Context,
    imageUri: Uri,
    conversationId: String,
    deleteAfterDownload: Boolean
): Map<String, Any?>? {
    val cr = appContext.contentResolver
    val mimeType = cr.getType(imageUri) ?: return null
    val bitmap = processImageFile(imageUri, appContext)
        ?: return null
    val bytes = ByteArrayOutputStream()
    val mediaTypeType = mimeType.toMediaType()
    var uploadType = mediaTypeType
    var fileName = imageUri.lastPathSegment
    if (mediaTypeType.subtype == "png") {
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, bytes)
    } else {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes)
        uploadType = "image/jpeg".toMediaType()
        // A name like photo.heic becomes photo.jpg, and a null last path segment stays null.
        fileName = fileName?.substringBeforeLast('.')?.plus(".jpg")
    }
    val dataBytes = bytes.toByteArray()
    return service.uploadImage(
        conversationId, MultipartBody.Part.createFormData(
            "media",
            fileName,
            dataBytes.toRequestBody(uploadType)
        )
    )?.also {
        if (deleteAfterDownload) cr.delete(imageUri, null, null)
    }?.let {
        try {
            rawJsonAdapter.fromJson(it)
        } catch (_: Throwable) {
            null
        }
    }
}
