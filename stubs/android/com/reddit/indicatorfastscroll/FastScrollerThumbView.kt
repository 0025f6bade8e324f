// Stand-in for com.reddit.indicatorfastscroll's FastScrollerThumbView (no registry serves the library): a bubble
// showing the letter being touched on a FastScrollerView, beside it, until the touch ends.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * Jumps straight to each touched letter's height and shows only text, where the library's thumb
 * springs there and can also show icons.
 */
class FastScrollerThumbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    var thumbColor: ColorStateList? = null
        set(value) {
            field = value
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                color = value
            }
        }

    init {
        gravity = Gravity.CENTER
        visibility = INVISIBLE
    }

    fun setupWithFastScroller(fastScrollerView: FastScrollerView) {
        fastScrollerView.itemIndicatorSelectedCallbacks.add(object : FastScrollerView.ItemIndicatorSelectedCallback {
            override fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, indicatorCenterY: Int, itemPosition: Int) {
                text = (indicator as FastScrollItemIndicator.Text).text
                translationY = fastScrollerView.y + indicatorCenterY - top - height / 2f
                visibility = VISIBLE
            }
        })
        fastScrollerView.touchEndListeners.add { visibility = INVISIBLE }
    }
}
