/*
 * Streams the bytes behind a content URI into an OkHttp request body and reports upload progress
 * as it goes. The content type comes from the resolver's MIME type and the length from the
 * provider's OpenableColumns.SIZE row. writeTo uses that length as the divisor for progress
 * percentages while copying the stream chunk by chunk into the sink. It notifies the listener
 * after each chunk and once more when it finishes.
 */
package com.renmetix.androidcore.engine.media.upload

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.renmetix.androidcore.engine.RequestProgressListener
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import okio.Source
import okio.source
import java.io.IOException

internal class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val contentUri: Uri,
    private val requestProgressListener: RequestProgressListener? = null,
) :
    RequestBody() {
    override fun contentType(): MediaType? {
        return contentResolver.getType(contentUri)?.toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        // Queries the provider for metadata; when no cursor comes back, the fallback is OkHttp's
        // default of -1, meaning the length is unknown.
        val cursor = contentResolver.query(contentUri, null, null, null, null)
        if (cursor != null) {
            cursor.use {
                val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                cursor.moveToFirst()
                // Only the first row's size is used; the provider is expected to return one row
                // per URI.
                return cursor.getLong(sizeIndex)
            }
        }
        return super.contentLength()
    }

    @Throws(IOException::class)
    override fun writeTo(bufferedSink: BufferedSink) {
        // Fetched once up front, so every progress step divides by the same total; for example,
        // 8192 of 16384 bytes read reports 50.
        val totalSize = contentLength()
        var source: Source? = null

        try {
            val stream = contentResolver.openInputStream(contentUri)
                ?: throw IOException("Couldn't open content URI for reading")
            source = stream.source()
            var totalBytesRead: Long = 0
            var readCount: Long

            while ((source.read(
                    bufferedSink.buffer,
                    SEGMENT_SIZE
                ).also { readCount = it }) != -1L
            ) {
                totalBytesRead += readCount
                // Flushing after every chunk pushes bytes onward before progress is reported, so
                // the percentage tracks data written rather than data merely buffered.
                bufferedSink.flush()
                requestProgressListener?.onProgress(((totalBytesRead.toFloat() / totalSize.toFloat()) * 100).toInt())
            }
        } finally {
            source?.closeQuietly()
            // Runs in the finally block, so onCompleted fires even when opening or reading the
            // stream throws.
            requestProgressListener?.onCompleted()
        }
    }

    companion object {
        private const val SEGMENT_SIZE = 8192L // okio.Segment.SIZE
    }
}
