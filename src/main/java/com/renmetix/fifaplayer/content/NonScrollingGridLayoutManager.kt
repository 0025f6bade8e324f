/*
 * A grid layout manager whose scroll checks both return false, so the RecyclerView cannot scroll
 * its grid in either direction.
 */
package com.renmetix.fifaplayer.content

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Takes spanCount before context, the reverse of GridLayoutManager's parameter order.
 */
class NonScrollingGridLayoutManager(
    spanCount: Int,
    context: Context?,
) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false
    override fun canScrollHorizontally(): Boolean = false
}
