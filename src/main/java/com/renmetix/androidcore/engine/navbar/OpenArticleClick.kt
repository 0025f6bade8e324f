/*
 * Clicks read an article selector id from the optional params and hand it, with the view, to the
 * context's content navigation in a coroutine.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class OpenArticleClick(
    private val params: Map<String, Any>?,
    private val context: Context
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Nothing happens when params is null, has no "article" value, or cast yields null.
        params?.valueAt("article")?.cast(String::class.java, true)?.let { articleSelectorId ->
            GlobalScope.launch { supervisorScope { context.contentNavigation.handleSelectForArticleSelectorId(context, view, articleSelectorId) } }
        }
    }
}
