/*
 * Wraps a response body so that every read reports percentage progress to the listener, followed
 * by completion at end of stream. The buffered source is created lazily once, so the byte counter
 * keeps its total across reads.
 */
package com.renmetix.androidcore.engine

import okhttp3.ResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import okio.buffer

class DownloadProgressResponseBody(private val responseBody: ResponseBody, private val listener: RequestProgressListener) : ResponseBody() {
	private val bufferedSource by lazy {
		source(responseBody.source()).buffer()
	}

	override fun contentLength() = responseBody.contentLength()
	override fun contentType() = responseBody.contentType()
	override fun source() = bufferedSource

	private fun source(source: Source): Source = object : ForwardingSource(source) {
		private var totalBytesRead = 0L

		override fun read(sink: Buffer, byteCount: Long): Long {
			val bytesRead = super.read(sink, byteCount)

			// A read of -1 marks end of stream and must not lower the total.
			totalBytesRead += if (bytesRead != -1L) bytesRead else 0
			val contentLength = responseBody.contentLength()
			// Progress is 100 at end of stream and 0 when the length is unknown or zero; otherwise
			// it is the percentage read, so 512 of 2048 bytes gives 25.
			val progress = if (bytesRead == -1L) (100f)
			else if (contentLength <= 0L) (0f)
			else (totalBytesRead.toFloat() / contentLength * 100)

			listener.onProgress(progress.toInt())

			if (bytesRead == -1L)
				listener.onCompleted()

			return bytesRead
		}
	}
}
