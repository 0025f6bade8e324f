/*
 * Click handler that opens post editing on the calling thread and passes it the clicked view, the
 * context and the params.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context

internal class OpenEditPostClick(
    private val context: Context,
    private val params: Map<String, Any>
) : (View) -> Unit {

    override fun invoke(it: View) {
        context.contentNavigation.openEditPost(it, context, params)
    }
}
