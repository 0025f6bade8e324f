// Stand-in for com.iceteck.silicompressorr.SiliCompressor (no registry serves it). This host has no video
// encoder, so compressVideo doesn't re-encode: it copies the video to a new file in the destination folder and
// returns that file's path, as the real one returns its output's.
package com.iceteck.silicompressorr

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

class SiliCompressor private constructor(private val context: Context) {

    @Suppress("UNUSED_PARAMETER")
    fun compressVideo(videoUri: Uri, destinationDir: String, outWidth: Int, outHeight: Int, bitrate: Int): String {
        val dir = File(destinationDir).apply { mkdirs() }
        val output = File.createTempFile("VIDEO_", ".mp4", dir)
        val input = context.contentResolver.openInputStream(videoUri) ?: throw FileNotFoundException(videoUri.toString())
        input.use { source -> output.outputStream().use { source.copyTo(it) } }
        return output.path
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = SiliCompressor(context)
    }
}
