/*
 * Builds the article detail view model from navigation arguments. It rebuilds an ArticleContext
 * from the parcelable context and root context, and decodes an optional JSON string of params into
 * a map.
 */
package com.renmetix.androidcore.content.article.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.getMoshiSingleton
import com.renmetix.androidcore.json.getRawJsonType

class ArticleDetailViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rebuilding the context against the root context must yield an ArticleContext; a null
        // result or any other context type throws, so the view model is never built without one.
        val context = Context.fromParcelable(navDestinationVariables.context, rootContext)
            as? ArticleContext
            ?: throw IllegalStateException("Required value was null.")

        // Only a String is parsed, as raw JSON through the shared Moshi adapter. Any other value,
        // null included, leaves params null.
        val params: Map<String, Any?>? = when (val rawParams: Any? = navDestinationVariables.params ) {
            is String -> {
                getMoshiSingleton()
                    .adapter<Any>(getRawJsonType())
                    .fromJson(rawParams) as Map<String, Any?>?
            }
            else -> null
        }

         // modelClass is ignored: this factory always returns an ArticleDetailViewModel, cast
         // unchecked to T.
         return ArticleDetailViewModel(context, params) as T
    }
}
