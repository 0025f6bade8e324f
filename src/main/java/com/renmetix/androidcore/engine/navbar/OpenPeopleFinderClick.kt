/*
 * Click handler that passes the clicked view, the context and the params to people-finder
 * navigation on the calling thread.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context

internal class OpenPeopleFinderClick(
    private val context: Context,
    private val params: Map<String, Any>
) : (View) -> Unit {

    override fun invoke(it: View) {
        context.contentNavigation.openPeopleFinder(it, context, params)
    }
}
