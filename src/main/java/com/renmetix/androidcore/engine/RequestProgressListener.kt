/*
 * Callback interface for download progress, which PlatformServices passes to
 * DownloadProgressInterceptor.
 */
package com.renmetix.androidcore.engine

interface RequestProgressListener {
    fun onProgress(percent: Int)
    fun onCompleted()
}
