/*
 * Lets a user attach one image or one video, taken with the camera or picked from the device, and
 * exposes the result as observable fields for data binding and as a map for upload. onClick shows
 * a menu whose choices start the camera or document-picker flows. Each flow submits an
 * ActivityCommand that launches the activity, and an ActivityResultResolver that later writes the
 * returned URI into localImageUri or localVideoUri through replaceLocalMediaFile. tempUri carries
 * the capture URI from the command to its resolver, and deleteMediaAfterUpload decides whether
 * replaced local files are deleted. getMediaData then turns whichever value is present into the
 * upload description.
 */
package com.renmetix.androidcore.engine.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.Constants
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.ActivityResultResolver
import com.renmetix.androidcore.android.RequestPermissionResultResolver
import com.renmetix.androidcore.android.createImageFile
import com.renmetix.androidcore.android.createVideoFile
import com.renmetix.androidcore.android.getImageDimensions
import com.renmetix.androidcore.android.getSnapshotFromVideo
import com.renmetix.androidcore.engine.alerts.AlertMenuParams
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.feature.ReporterConfiguration
import com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the picker state for one media slot. With no configuration, images are allowed and videos
 * are not. The allowImage and allowVideo pair selects which menu onClick shows and which MIME
 * types the gallery picker offers.
 */
class MediaPicker(
    val cellMediaItem: CellRepresentableMediaItem? = null,
    val localUriString: String? = null,
    val deleteMediaWhenDone: Boolean = false,
    val configuration: ReporterConfiguration? = null,
    private val allowImage: Boolean = configuration?.userCanAddImage ?: true,
    private val allowVideo: Boolean = configuration?.userCanAddVideo ?: false,
    internal val context: Context,
    val style: Style
) {
    companion object {
        const val TAG = "MediaPicker"
    }

    val addImageIcon = Icon.ADD_IMAGE.imageResource
    val addImageIconColor get() = style.getColor(StyleProperty.THEME_COLOR)
    val videoButtonPlayIcon = Icon.PLAY.imageResource
    val videoButtonPauseIcon = Icon.PAUSE.imageResource
    val videoButtonIconTint = Color.WHITE

    /**
     * True if either a hosted URL or a local URI is set. The menus receive it as their second
     * argument.
     */
    val hasMedia
        get() = imageUrl.get() != null || localImageUri.get() != null ||
                videoUrl.get() != null || localVideoUri.get() != null

    private var capturedMediaPath: String? = null
    /**
     * Set by a camera command to the FileProvider URI of the new file, and read later by that
     * flow's result resolver. Each flow resets it to null first, so if creating the file fails,
     * the resolver writes null rather than a URI left from an earlier capture.
     */
    private var tempUri: Uri? = null

    // URL for image already hosted
    val imageUrl = ObservableField<String>()

    // URL for video already hosted
    val videoUrl = ObservableField<String>()

    // URL for locally, recently selected image (from library or captured with camera), not yet uploaded
    val localImageUri = ObservableField<Uri>()

    // URL for locally, recently selected video (from library or captured with camera), not yet uploaded
    val localVideoUri = ObservableField<Uri>()

    /**
     * Set to true whenever a video becomes the current local media, and to false when an image
     * replaces it or media is removed.
     */
    val showVideoPlayer = MutableLiveData(false)

    val videoPlayerPlaying = MutableLiveData(false)

    private val requiredCameraPermission = Manifest.permission.CAMERA

    /**
     * Marks that the user changed the media. getMediaData falls back to cellMediaItem data only
     * while this is false.
     */
    var valueHasChanged = false

    /**
     * When true, local files that are replaced or discarded are deleted through the content
     * resolver. Camera captures set it, gallery picks clear it, and init copies
     * deleteMediaWhenDone when a local URI is passed in.
     */
    var deleteMediaAfterUpload = false

    /**
     * Seeds the fields from a hosted item's cover link and from a passed-in local URI.
     */
    init {
        cellMediaItem?.let {
            imageUrl.set(it.coverImageLink)
        }

        // The type is guessed by substring, and "video" is tested first. For example, a string
        // containing "/video/" becomes localVideoUri. A string containing neither word sets no
        // URI, but it still marks the value as changed.
        localUriString?.let {
            if (it.contains("video")) {
                localVideoUri.set(it.toUri())
            } else if (it.contains("image")) {
                localImageUri.set(it.toUri())
            }
            valueHasChanged = true

            deleteMediaAfterUpload = deleteMediaWhenDone
        }
    }

    /**
     * Picks one of three menus from the allow flags. Both false falls through to the video-only
     * menu. Within each menu, any index beyond the capture and gallery choices triggers
     * removeMedia.
     */
    fun onClick(view: View) {
        if (allowImage && !allowVideo) {
            context.alerts.showMenuDialog(
                AlertMenuParams.importImage(
                    context.localize,
                    hasMedia
                )) { dialog, which ->
                when(which) {
                    0 -> openCamera(::getImageFromCamera)
                    1 -> getMediaFromGallery()
                    else -> removeMedia()
                }
            }
        } else if (allowImage && allowVideo){
            context.alerts.showMenuDialog(
                AlertMenuParams.importMedia(
                    context.localize,
                    hasMedia
                )) { dialog, which ->
                when(which) {
                    0 -> openCamera(::getImageFromCamera)
                    1 -> openCamera(::getVideoFromCamera)
                    2 -> getMediaFromGallery()
                    else -> removeMedia()
                }
            }
        } else {
            context.alerts.showMenuDialog(
                AlertMenuParams.importVideo(
                    context.localize,
                    hasMedia
                )) { dialog, which ->
                when (which) {
                    0 -> openCamera(::getVideoFromCamera)
                    1 -> getMediaFromGallery()
                    else -> removeMedia()
                }
            }
        }
    }

    fun onVideoPlayerButtonClick(view: View) {
        // Toggles the flag. If the value were null, it would set null.
        videoPlayerPlaying.setValue(videoPlayerPlaying.value?.not())
    }

    /**
     * Runs the callback at once when camera permission is held. Otherwise it registers a
     * permission resolver first and then submits the request command. The resolver runs the
     * callback only for REQUEST_CAMERA_PERMISSION with a first result of granted. A denial leaves
     * the callback unrun.
     */
    private fun openCamera(permissionGrantedCallback: () -> Unit) {
        // Verify that the camera permission has been granted.
        if (ContextCompat.checkSelfPermission(
                context.root.platform.applicationContext,
                requiredCameraPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            permissionGrantedCallback()
        } else {
            context.coreLiveData.submitRequestPermissionResultResolver(object : RequestPermissionResultResolver {
                override fun resolve(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
                    // Run the callback once the camera permission has been granted
                    if (requestCode == Constants.REQUEST_CAMERA_PERMISSION && grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionGrantedCallback()
                    }
                }
            })
            context.coreLiveData.submitActivityCommand(object : ActivityCommand {
                override fun execute(activity: FragmentActivity) {
                    activity.requestPermissions(
                        arrayOf(requiredCameraPermission),
                        Constants.REQUEST_CAMERA_PERMISSION
                    )
                }
            })
        }
    }

    /**
     * Requires a camera on the device. Otherwise it only logs. The launch and the result handling
     * are submitted separately, and both read the shared tempUri.
     */
    internal fun getImageFromCamera() {
        if (context.root.platform.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            tempUri = null
            context.coreLiveData.submitActivityCommand(object : ActivityCommand {
                override fun execute(activity: FragmentActivity) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                    // Ensure that there's a camera activity to handle the intent
                    takePictureIntent.resolveActivity(context.root.platform.packageManager)?.let {
                        // Create the File where the photo should go
                        val photoFile: File? = try {
                            createImageFile(context.root.platform.applicationContext)
                                .also { i ->
                                    capturedMediaPath = i.absolutePath
                                }
                        } catch (ex: IOException) {
                            // Error occurred while creating the File
                            Log.e(
                                TAG,
                                "Error creating image file"
                            )
                            null
                        }
                        // Continue only if the File was successfully created
                        photoFile?.also {
                            // The hard-coded authority must match a FileProvider declared in the
                            // manifest, or getUriForFile throws.
                            val photoURI: Uri = FileProvider.getUriForFile(
                                activity,
                                "com.fifa.player.fileprovider",
                                it
                            )
                            tempUri = photoURI
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        }

                        activity.startActivityForResult(takePictureIntent, Constants.REQUEST_IMAGE_CAPTURE_CODE)
                    }
                }
            })

            context.coreLiveData.submitActivityResultResolver(object : ActivityResultResolver {
                override fun resolve(requestCode: Int, resultCode: Int, data: Intent?) {
                    // Switches the slot to an image. Any local video is cleared first, then the
                    // captured file replaces the old local image. The deletion flag is set only
                    // after both replacements, so those files are deleted only if it was already
                    // true.
                    if (requestCode == Constants.REQUEST_IMAGE_CAPTURE_CODE && resultCode == Activity.RESULT_OK) {
                        showVideoPlayer.value = false
                        videoPlayerPlaying.value = false
                        replaceLocalMediaFile(null, localVideoUri)
                        replaceLocalMediaFile(tempUri,localImageUri)
                        deleteMediaAfterUpload = true
                    } else
                        Log.e(
                            TAG,
                            "Result from camera activity not OK"
                        )
                }
            })
        } else
            Log.e(
                TAG,
                "No camera found on device"
            )
    }

    /**
     * Mirrors getImageFromCamera for video, using the video file helper and ACTION_VIDEO_CAPTURE.
     */
    internal fun getVideoFromCamera() {
        if (context.root.platform.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            tempUri = null
            context.coreLiveData.submitActivityCommand(object : ActivityCommand {
                override fun execute(activity: FragmentActivity) {
                    val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

                    // Per MediaStore, quality 0 requests low-quality capture.
                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)

                    // Ensure that there's a camera activity to handle the intent
                    takeVideoIntent.resolveActivity(context.root.platform.packageManager)?.let {
                        // Create the File where the video should go
                        val videoFile: File? = try {
                            createVideoFile(context.root.platform.applicationContext).also { i ->
                                capturedMediaPath = i.absolutePath
                            }
                        } catch (ex: IOException) {
                            // Error occurred while creating the File
                            Log.e("MediaPicker", "Error creating image file")
                            null
                        }
                        // Continue only if the File was successfully created
                        videoFile?.also {
                            val videoURI: Uri = FileProvider.getUriForFile(
                                activity,
                                "com.fifa.player.fileprovider",
                                it
                            )
                            tempUri = videoURI
                            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI)
                        }

                        // Video capture launches and is resolved under the same request code as
                        // image capture.
                        activity.startActivityForResult(takeVideoIntent, Constants.REQUEST_IMAGE_CAPTURE_CODE)
                    }
                }
            })

            context.coreLiveData.submitActivityResultResolver(object : ActivityResultResolver {
                override fun resolve(requestCode: Int, resultCode: Int, data: Intent?) {
                    // Switches the slot to a video. The new URI goes into localVideoUri, the local
                    // image is cleared, and the player is shown but left paused.
                    if (requestCode == Constants.REQUEST_IMAGE_CAPTURE_CODE && resultCode == Activity.RESULT_OK) {
                        showVideoPlayer.value = true
                        videoPlayerPlaying.value = false
                        videoPlayerPlaying.value = false
                        replaceLocalMediaFile(tempUri, localVideoUri)
                        replaceLocalMediaFile(null,localImageUri)
                        deleteMediaAfterUpload = true
                    } else
                        Log.e(
                            TAG,
                            "Result from camera activity not OK"
                        )
                }
            })
        } else
            Log.e(
                TAG,
                "No camera found on device"
            )
    }

    /**
     * Opens the system document picker for the allowed types. The result handler works out from
     * the picked document whether it is an image or a video.
     */
    private fun getMediaFromGallery() {
        tempUri = null
        context.coreLiveData.submitActivityCommand(object : ActivityCommand {
            override fun execute(activity: FragmentActivity) {
                val pickMediaIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    val mediaTypes = ArrayList<String>()
                    if (allowImage)
                        mediaTypes.add("image/*")
                    if (allowVideo)
                        mediaTypes.add("video/*")
                    type = mediaTypes.joinToString(" ")
                    putExtra(Intent.EXTRA_MIME_TYPES, mediaTypes.toTypedArray())
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // Ensure that there's an activity to handle the intent
                pickMediaIntent.resolveActivity(context.root.platform.packageManager)?.let {
                    activity.startActivityForResult(pickMediaIntent, Constants.REQUEST_IMAGE_IMPORT_CODE)
                }
            }
        })

        context.coreLiveData.submitActivityResultResolver(object : ActivityResultResolver {
            override fun resolve(requestCode: Int, resultCode: Int, data: Intent?) {
                if (requestCode == Constants.REQUEST_IMAGE_IMPORT_CODE && resultCode == Activity.RESULT_OK) {
                    // The selected document is returned as the URI in the Intent's data.
                    val imageUri = data?.data

                    // Asks for persistable read access, so the picked URI stays readable after
                    // this activity result, for example during a later upload.
                    imageUri?.let {
                        // Keep read access to this URI.
                        context.root.platform.applicationContext.contentResolver.takePersistableUriPermission(
                            imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )

                        // Check if the selected URI refers to a Video or Image
                        val mimeType = context.root.platform.applicationContext.contentResolver.getType(imageUri)
                            ?: imageUri.toString()
                        // A document that matches neither word leaves both URIs unchanged. The
                        // flags below still reset and mark the value as changed.
                        if (mimeType.contains("video")) {
                            showVideoPlayer.value = true
                            replaceLocalMediaFile(imageUri, localVideoUri)
                            replaceLocalMediaFile(null , localImageUri)
                        } else if (mimeType.contains("image")) {
                            showVideoPlayer.value = false
                            replaceLocalMediaFile(null, localVideoUri)
                            replaceLocalMediaFile(imageUri, localImageUri)
                        }
                        videoPlayerPlaying.value = false
                        // Picked documents belong to another provider, so clearing this stops
                        // replaceLocalMediaFile and discardLocalMedia from deleting them later.
                        deleteMediaAfterUpload = false
                        valueHasChanged = true
                    }
                } else {
                    Log.e(
                        TAG,
                        "Result from import image activity not OK"
                    )
                }
            }
        })
    }

    /**
     * Clears both local URIs without touching hosted URLs or valueHasChanged. Each file is deleted
     * only when deleteMediaAfterUpload is true.
     */
    fun discardLocalMedia() {
        localImageUri.get()?.let {
            localImageUri.set(null)
            if(deleteMediaAfterUpload) deleteLocalMediaFile(it)
        }
        localVideoUri.get()?.let {
            localVideoUri.set(null)
            if(deleteMediaAfterUpload) deleteLocalMediaFile(it)
        }
    }

    /**
     * Clears hosted URLs and local URIs alike. Local files go through replaceLocalMediaFile, so
     * they are deleted under the same flag rule, and the value is always marked as changed.
     */
    private fun removeMedia() {
        imageUrl.get()?.let {
            imageUrl.set(null)
            valueHasChanged = true
        }
        replaceLocalMediaFile(null, localImageUri)

        videoUrl.get()?.let {
            videoUrl.set(null)
            valueHasChanged = true
        }
        replaceLocalMediaFile(null, localVideoUri)

        showVideoPlayer.value = false
    }

    /**
     * Central setter for local media. The previous URI, if any, is deleted when the flag is set,
     * then the new value, possibly null, is stored. The value is marked as changed even when both
     * old and new are null.
     */
    private fun replaceLocalMediaFile(fileUri: Uri?, mediaValue: ObservableField<Uri>) {
        mediaValue.get()?.let { if (deleteMediaAfterUpload) deleteLocalMediaFile(it) }
        mediaValue.set(fileUri)
        valueHasChanged = true
    }

    /**
     * Deletes on the IO dispatcher in GlobalScope, so the call returns at once and the deletion is
     * not tied to any lifecycle. Failures are only logged.
     */
    private fun deleteLocalMediaFile(fileUri: Uri): Job = GlobalScope.launch (
        Dispatchers.IO ) {
            try {
                context.root.platform.applicationContext.contentResolver.delete(fileUri, null, null)
            } catch (e: Throwable) {
                Log.e(TAG, "Error deleting media file", e)
            }
        }

    /**
     * Returns one description, checked in priority order: a local image, then a local video, then
     * the unchanged hosted item's own data. It returns null when none apply, including when the
     * image dimensions or the video snapshot cannot be read, or when no video add-in id is
     * configured.
     */
    fun getMediaData(): Map<String, Any>? {
        val localImageUriValue = localImageUri.get()
        val localVideoUriValue = localVideoUri.get()
        if (localImageUriValue != null) {
            getImageDimensions(localImageUriValue, context.root.platform.applicationContext)?.let { (width, height) ->
                return mapOf(
                    "isLocal" to true,
                    "type" to "img",
                    "featured" to true,
                    "url" to localImageUriValue.toString(),
                    "w" to width,
                    "h" to height,
                    "deleteMediaAfterUpload" to deleteMediaAfterUpload)
            }
        } else if (localVideoUriValue != null) {
            // A local video is described only when the configuration provides this id, which is
            // sent along as "vimeoAddInId".
            val videoIntegrationId = configuration?.vimeoVideoUploadMediaAddInId
            if (videoIntegrationId != null) {
                // A frame from the video becomes the cover image. It is JPEG-compressed at quality
                // 100 into a new image file, and that file's FileProvider URI goes out as "cover",
                // with the frame's width and height.
                getSnapshotFromVideo(
                    localVideoUriValue,
                    context.root.platform.applicationContext
                )?.let { snapshot ->
                    val imageFile = createImageFile(context.root.platform.applicationContext)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    snapshot.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        byteArrayOutputStream
                    )
                    val bitmapData: ByteArray = byteArrayOutputStream.toByteArray()

                    FileOutputStream(imageFile).use { it.write(bitmapData) }
                    return mapOf(
                        "isLocal" to true,
                        "featured" to true,
                        "type" to "addin-vimeo",
                        "url" to localVideoUriValue.toString(),
                        "cover" to FileProvider.getUriForFile(
                            context.root.platform.applicationContext,
                            "com.fifa.player.fileprovider",
                            imageFile
                        ).toString(),
                        "w" to snapshot.width,
                        "h" to snapshot.height,
                        "deleteMediaAfterUpload" to deleteMediaAfterUpload,
                        "vimeoAddInId" to videoIntegrationId
                    )
                }
            }
        } else if (cellMediaItem != null && !valueHasChanged) {
            // Hosted URLs set from cellMediaItem are not read here. The item's own data map is
            // returned unchanged, with its value types cast without checking.
            @Suppress("UNCHECKED_CAST")
            return cellMediaItem.data as Map<String, Any>
        }
        return null
    }
}
