/*
 * Models one image page of the media viewer, with a layout, a show-image-only flag that starts
 * false, and a skipProxy flag read from params. Pages are matched by media item, and onTouch
 * decides who handles gestures.
 */
package com.renmetix.androidcore.content.mediaviewer

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.media.mediaItems.ImageMediaItem
import com.renmetix.androidcore.json.valueAt

class ImageMediaPage(
    val mediaItem: ImageMediaItem,
    val params: Map<String, Any>? = null
) {
    private val _showImageOnly = MutableLiveData(false)

    val showImageOnly: LiveData<Boolean> = _showImageOnly

    val skipProxy = params?.let { it.valueAt("skipProxy") }?.parseBoolean() ?: false

    val layoutResource = R.layout.media_image_page

    fun areItemsTheSame(other: ImageMediaPage) = this.mediaItem == other.mediaItem

    /**
     * Any two pages with the same media item are always reported as unchanged.
     */
    fun areContentsTheSame(other: ImageMediaPage) = true

    // While pinching or panning inside a zoomed image, keep the parent from taking over the gesture
    fun onTouch(view: View, event: MotionEvent) = when {
        // Example: one finger on an image that cannot scroll both ways returns true and leaves the
        // parent alone. Two fingers, or one finger on a zoomed image, fall through to the branch
        // below.
        event.pointerCount < 2 && !(view.canScrollHorizontally(1) && view.canScrollHorizontally(-1)) -> true
        else -> when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                view.parent.requestDisallowInterceptTouchEvent(true);
                false
            }
            // Lifting the finger ends the lock so the parent gets later gestures back.
            MotionEvent.ACTION_UP -> {
                view.parent.requestDisallowInterceptTouchEvent(false);
                true
            }
            else -> true
        }
    }
}
