/*
 * Passes a media item's JSON map to the worker's uploadVideo together with the lazily created
 * video client.
 */
package com.renmetix.androidcore.engine.workers

import com.renmetix.androidcore.engine.media.upload.PlatformVideoClient

internal suspend fun uploadMediaVideo(worker: ReporterWorker, mediaItemJson: Map<String, Any>, videoUploader: Lazy<PlatformVideoClient>): Map<String, Any>? {
    return worker.uploadVideo(
        mediaItemJson,
        videoUploader.value
    )
}
