package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.engine.context.Context

/**
 * Navigation bar style with collapsing enabled.
 */
open class CollapsibleNavigationBarStyle(context: Context): NavigationBarStyle(context) {
    /**
     * Subclasses inherit collapsing turned on and may override it.
     */
    override val collapsibleNabBar = true
}
