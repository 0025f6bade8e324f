/*
 * A paged list in a reversed linear layout that scrolls to the top when it gets shorter without
 * its right edge moving.
 */
package com.renmetix.androidcore.grid

import android.content.Context
import android.util.AttributeSet

class ReversePagedRowsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : PagedGridView(context, attrs, defStyleAttr) {

    /**
     * While this is true, every layout pass in onLayout calls scrollToTop, and each of those calls
     * queues another delayed scroll.
     */
    var keepScrollingToTop = false

    init {
        this.setHasFixedSize(true)

        this.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom < oldBottom && oldRight == right) {
                this.scrollToTop()
            }
        }
    }

    override fun getDefaultLayoutType(): GridLayoutType {
        return GridLayoutType.REVERSED_LINEAR
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (this.keepScrollingToTop) {
            this.scrollToTop()
        }
    }
}
