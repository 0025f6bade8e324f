/*
 * Yields the context, then each successive baseContext, stopping after the first context that is
 * not a ContextWrapper; with includeSelf false it starts one step up.
 */
package com.renmetix.androidcore.android

import android.content.Context
import android.content.ContextWrapper

internal class ContextAncestryIterator(includeSelf: Boolean, start: Context): Iterator<Context> {
    var current: Context? = (if (includeSelf) start else (start as? ContextWrapper)?.baseContext)

    override fun hasNext() = current != null

    override fun next() = current.apply {
        current = (current as? ContextWrapper)?.baseContext
    }!!
}
