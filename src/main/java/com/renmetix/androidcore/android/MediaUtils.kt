/*
 * Media helpers working on content URIs through the ContentResolver: they decode images upright
 * from their EXIF orientation, re-compress them, read image sizes, take a video's first frame and
 * re-encode videos with SiliCompressor. New files are created in a media folder under the cache
 * directory, which getAppMediaDirectory makes on first use. A size-bounded LruCache of drawables
 * is kept here as a shared top-level value.
 */
package com.renmetix.androidcore.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.util.LruCache
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.google.common.net.MediaType
import com.iceteck.silicompressorr.SiliCompressor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both temp-file creators use this, so every captured image and video lands in cacheDir/media.
 */
fun getAppMediaDirectory(context: Context): File {
    val file = File(context.cacheDir, "media")
    if (!file.exists()) file.mkdir()
    return file
}

fun Bitmap.toBase64String(): String {
    val baos = ByteArrayOutputStream()
    // Quality 100 keeps JPEG loss minimal; Base64.DEFAULT wraps the encoded output into lines.
    compress(Bitmap.CompressFormat.JPEG, 100, baos)
    val b = baos.toByteArray()
    return Base64.encodeToString(b, Base64.DEFAULT)
}

fun processImageFile(fileUri: Uri, context: Context): Bitmap? {
    return try {
        // The uri is opened twice: first so ExifInterface can turn the orientation tag into this
        // matrix, then again to decode pixels, because use has closed the first stream.
        val m = Matrix()
        context.contentResolver.openInputStream(fileUri)?.use { stream ->
            val ei = ExifInterface(stream)
            when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_NORMAL -> {
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> m.setRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> m.setRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> m.setRotate(-90f)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> m.setScale(-1f, 1f)
                // Flip cases combine a rotation with a horizontal mirror; postScale applies the
                // mirror after the rotation already set.
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    m.setRotate(180f)
                    m.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    m.setRotate(90f)
                    m.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    m.setRotate(-90f)
                    m.postScale(-1f, 1f)
                }
            }
        }
        return context.contentResolver.openInputStream(fileUri)?.let {
            val image = BitmapFactory.decodeStream(it)
            it.close()
            // With filtering on, this yields an upright copy; for ORIENTATION_NORMAL the matrix
            // stays identity.
            Bitmap.createBitmap(image, 0, 0, image.width, image.height, m, true)
        }
    } catch (e: Throwable) {
        Log.e("MediaUtils", "Error processing image", e)
        null
    }
}

fun getCompressedBitmap(fileUri: Uri, context: Context): Bitmap? {
    val bitmap = processImageFile(fileUri, context)
    if (bitmap != null) {
        // Only JPEG and PNG content types are re-encoded; an unknown or missing type returns the
        // upright bitmap unchanged.
        context.contentResolver.getType(fileUri)?.let {
            val contentType = MediaType.parse(it)
            if (contentType != null) {
                when {
                    contentType == MediaType.JPEG -> {
                        val baos = ByteArrayOutputStream()
                        // Quality 60 drops JPEG detail, while PNG is lossless and ignores it; if
                        // decoding the compressed bytes fails, the uncompressed bitmap is
                        // returned.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos)
                        return BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray())) ?: bitmap
                    }
                    contentType == MediaType.PNG -> {
                        val baos = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.PNG, 60, baos)
                        return BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray())) ?: bitmap
                    }
                    else -> {
                        return bitmap
                    }
                }
            }
        }
        return bitmap
    }
    return null
}

fun createImageFile(context: Context): File {
    // createTempFile appends a random part to the timestamped prefix, so two calls in the same
    // second still get distinct names.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    return File.createTempFile(
        "image_${timeStamp}",
        ".jpg",
        getAppMediaDirectory(context)
    )
}

fun createVideoFile(context: Context): File {
    // Same naming as createImageFile with an .mp4 suffix; compressVideo copies its result into
    // such a file.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    return File.createTempFile(
        "video_${timeStamp}",
        ".mp4",
        getAppMediaDirectory(context)
    )
}

/**
 * A null color leaves the drawable untouched; setTint changes this drawable in place, and it is
 * returned for chaining.
 */
fun Drawable.applyTintColor(color: Int?): Drawable {
    if (color != null) {
        setTint(color)
    }
    return this
}

@JvmName("applyTintColorTo")
fun applyTintColor(drawable: Drawable, color: Int?) = drawable.applyTintColor(color)

fun getImageDimensions(imageUri: Uri, context: Context): Pair<Int, Int>? {
    return try {
        context.contentResolver.openInputStream(imageUri)?.use {
            val sizeOptions = BitmapFactory.Options()
            // Only the header is read, so no pixel memory is allocated; outWidth and outHeight are
            // -1 when the stream could not be decoded.
            sizeOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(it, null, sizeOptions)
            Pair(sizeOptions.outWidth, sizeOptions.outHeight)
        }
    } catch (e: Throwable) {
        Log.e("MediaUtils", "Error getting image dimension for $imageUri", e)
        null
    }
}

fun getSnapshotFromVideo(videoFile: Uri, context: Context): Bitmap? {
    return try {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(context, videoFile)
            // Asks for a frame at or near time zero; release runs in finally so the native
            // retriever is freed even when setDataSource throws.
            val bitmap = mediaMetadataRetriever.getFrameAtTime(0L)
            bitmap
        } finally {
            mediaMetadataRetriever.release()
        }
    } catch (e: Throwable) {
        Log.e("ImageUtils", "Error extracting frame from video", e)
        null
    }
}

/**
 * Re-encodes the video into the app media directory and returns a FileProvider uri
 * for the result, or null when the re-encode did not succeed.
 */
suspend fun compressVideo(
    videoUri: Uri,
    appContext: Context,
    width: Int,
    height: Int,
    deleteOriginalWhenDone: Boolean
): Uri? = withContext(Dispatchers.IO) {
    val startTime = System.currentTimeMillis()
    var resultUri: Uri? = null
    try {
        val cursor = appContext.contentResolver.query(videoUri, null, null, null, null)
        // A null cursor skips compression entirely and the function returns null.
        cursor?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex("_size")
            cursor.moveToFirst()
            cursor.getLong(sizeIndex)
            // 4 MiB bitrate
            val compressedPath = SiliCompressor.with(appContext)
                .compressVideo(videoUri, getAppMediaDirectory(appContext).absolutePath, width, height, 4194304)
            // The compressor writes into the media directory; its output is then copied into a
            // freshly named video file and the intermediate is deleted.
            val compressedFile = File(compressedPath)
            if (compressedFile.exists()) {
                val outputFile = createVideoFile(appContext)
                FileInputStream(compressedFile).use { input ->
                    FileOutputStream(outputFile).use { output ->
                        input.copyTo(output)
                    }
                }
                // Delete failures are only logged, so the copied file is still returned.
                try {
                    compressedFile.delete()
                    if (deleteOriginalWhenDone) {
                        appContext.contentResolver.delete(videoUri, null, null)
                    }
                } catch (e: Throwable) {
                    Log.e("MediaUtils", "Error deleting files", e)
                }
                // The authority must match a FileProvider declared for the app, otherwise
                // getUriForFile throws and the outer catch leaves the result null.
                resultUri = FileProvider.getUriForFile(appContext, "com.fifa.player.fileprovider", outputFile)
            }
        }
    } catch (e: Throwable) {
        Log.e("MediaUtils", "Video re-encode for $videoUri failed", e)
    }
    // Whole seconds by integer division, e.g. 2500 ms logs 2.
    Log.i(
        "MediaUtils",
        "Video re-encode completed in ${(System.currentTimeMillis() - startTime) / 1000} seconds"
    )
    resultUri
}

/**
 * Entries are sized in KiB, so the 60 * 1024 limit caps the cache at about 60 MiB of bitmap bytes;
 * e.g. a 1000x1000 ARGB_8888 bitmap of 4,000,000 bytes counts as 3906.
 */
val localResourcesCache: LruCache<String, BitmapDrawable> = object : LruCache<String, BitmapDrawable>(60 * 1024) {
    override fun sizeOf(key: String?, value: BitmapDrawable): Int {
        return value.bitmap.byteCount / 1024
    }
}
