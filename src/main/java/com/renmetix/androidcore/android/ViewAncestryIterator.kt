/*
 * Yields the view, then each parent that is itself a View, stopping at a null or non-View parent.
 */
package com.renmetix.androidcore.android

import android.view.View

internal class ViewAncestryIterator(includeSelf: Boolean, start: View): Iterator<View> {
    var current: View? = if (includeSelf) start else start.parent as? View

    override fun hasNext() = current != null

    override fun next() = current.apply {
        current = current?.parent as? View
    }!!
}
