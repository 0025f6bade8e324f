/*
 * Click handler that passes the clicked view and context to the search screen of the content
 * navigation.
 */
package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.engine.context.Context

class OpenSearchClick(private val context: Context): (android.view.View) -> Unit {

    override fun invoke(v: android.view.View) {
        context.contentNavigation.openSearch(v, context)
    }

}
