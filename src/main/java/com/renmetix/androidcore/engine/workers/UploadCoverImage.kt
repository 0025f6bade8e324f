/*
 * Parses the cover string as a Uri and uploads it through the lazily created image uploader,
 * returning the uploader's map.
 */
package com.renmetix.androidcore.engine.workers

import android.net.Uri
import com.renmetix.androidcore.engine.media.upload.PlatformImageUploader

internal suspend fun uploadCoverImage(worker: ReporterWorker, cover: String, imageUploader: Lazy<PlatformImageUploader>): Map<String, Any>? {
    return Uri.parse(cover)?.let {
        imageUploader.value.uploadImage(it, worker.appContext, false)
    }
}
