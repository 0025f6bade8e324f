/*
 * Turns a local image resource into a circular bitmap drawable for a CircularImageView, storing it
 * in a shared cache before the tint is applied.
 */
package com.renmetix.androidcore.android

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import com.renmetix.androidcore.engine.styling.LocalImageResource

// Loads the resource as a circular bitmap, caches it under cacheName and applies the tint
fun loadImageDrawable(
    resource: LocalImageResource,
    imageView: ImageView,
    tintColor: Int?,
    cacheName: String?,
): Drawable? {
    // Fails with ClassCastException when the view is not a CircularImageView.
    imageView as CircularImageView
    // If the resource yields no drawable, nothing is cached and null is returned.
    return resource.load(imageView.context)?.toBitmap()?.let { foreground ->
        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.resources, foreground).apply {
            isCircular = true
        }
        val bitmapDrawable = BitmapDrawable(imageView.resources, circularBitmapDrawable.toBitmap())
        // The cache is shared, so the write is made while holding its lock.
        synchronized(localResourcesCache) {
            localResourcesCache.put(cacheName, bitmapDrawable)
        }
        bitmapDrawable
    }?.applyTintColor(tintColor)
}
