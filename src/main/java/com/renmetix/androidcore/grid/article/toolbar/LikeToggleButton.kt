/*
 * Shows an icon-only toggle button whose image switches between an icon and a selected icon as its
 * checked state changes. Both images are scaled to a 24dp square and tinted once at construction.
 * The initial image is set directly, and a checked-change listener keeps the image in step
 * afterwards. Button text is blanked so that only the icon shows.
 */
package com.renmetix.androidcore.grid.article.toolbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.setPadding

import com.renmetix.androidcore.android.applyTintColor
import com.renmetix.androidcore.android.dpToPx
import com.renmetix.androidcore.engine.styling.Icon

class LikeToggleButton(
        icon: Icon,
        initialState: Boolean = false,
        tintColor: Int? = null,
        iconLayoutParams: LinearLayout.LayoutParams,
        clickHandler: ((View) -> Unit)? = null,
        context: Context) : AppCompatToggleButton(context) {
    private fun getDp(dp: Int): Int {
        return dpToPx(this, dp)
    }

    /**
     * At a density of 2, getDp(24) gives 48, so the bitmap becomes 48 by 48 pixels.
     */
    private val defaultDrawable = BitmapDrawable(context.resources, icon.getImageDrawable(context).toBitmap().let { bitmap ->
                Bitmap.createScaledBitmap(bitmap, getDp(24), getDp(24), true)
            }).applyTintColor(tintColor)

    /**
     * Stays null when the icon has no selected image, and in that case a checked button shows no
     * compound drawable.
     */
    private val checkedDrawable: Drawable? = icon.getSelectedImageDrawable(context)?.let { drawable ->
        drawable.toBitmap()?.let { bitmap ->
            Bitmap.createScaledBitmap(bitmap, getDp(24), getDp(24), true)
        }?.let { scaledBitmap ->
            BitmapDrawable(context.resources, scaledBitmap).applyTintColor(tintColor)
        }
    }

    init {
            isAllCaps = false
            // This runs before the listener is registered, so the starting image is chosen by the
            // explicit branch below.
            isChecked = initialState

            setBackgroundColor(Color.TRANSPARENT)

            setPadding(getDp(8))

            // This changes the caller's params object itself, setting a 1dp bottom margin and a
            // content-sized width.
            layoutParams = iconLayoutParams.apply {
                    setMargins(0, 0, 0, getDp(1))
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // Both the TextView and View minimum widths are cleared, so the button can shrink to
            // 24dp plus 8dp padding per side, 40dp in total.
            setMinWidth(getDp(0))
            setMinimumWidth(getDp(0))

            if (initialState) {
                setCompoundDrawablesWithIntrinsicBounds(checkedDrawable, null, null, null)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null)
            }

            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setCompoundDrawablesWithIntrinsicBounds(checkedDrawable, null, null, null)
                } else {
                        setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null)
                }
            }

            // Empty on and off texts stop the toggle from showing state labels next to the icon.
            textOn = ""
            textOff = ""
            text = ""

            setOnClickListener(clickHandler?.let { View.OnClickListener(it) })
        }
}
