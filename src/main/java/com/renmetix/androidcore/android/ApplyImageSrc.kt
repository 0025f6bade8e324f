/*
 * Sets an ImageView's drawable and uses the image resource's filename as the view's transition
 * name.
 */
package com.renmetix.androidcore.android

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.renmetix.androidcore.engine.styling.LocalImageResource

fun applyImageSrc(
    imageView: ImageView,
    drawable: Drawable?,
    resource: LocalImageResource,
) {
    imageView.setImageDrawable(drawable)
    imageView.transitionName = resource.filename
}
