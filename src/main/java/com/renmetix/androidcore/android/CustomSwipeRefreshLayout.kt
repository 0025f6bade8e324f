/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it has moved sideways past the
 * system touch slop, leaving that gesture to horizontally scrolling children.
 */
package com.renmetix.androidcore.android

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SwipeRefreshLayout(
    context,
    attrs,
) {
    private var mPrevX = 0f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // Horizontal drags beyond the touch slop are left to the children instead of triggering a refresh
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only the down event records x, so sideways distance is measured from where the
                // gesture began.
                mPrevX = ev.x
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: with a slop of 16px, a move 20px left of the down point returns false
                // without consulting the parent class.
                if (abs(ev.x - mPrevX) > touchSlop) {
                    false
                } else {
                    super.onInterceptTouchEvent(ev)
                }
            }
            else -> super.onInterceptTouchEvent(ev)
        }
    }
}
