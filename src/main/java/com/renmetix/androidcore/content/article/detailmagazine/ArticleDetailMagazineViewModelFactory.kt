/*
 * Builds an ArticleDetailMagazineViewModel from navigation arguments. The parcelled context is
 * restored against the root context and must be an ArticleContext. The optional params string is
 * parsed as raw JSON into a map. The requested modelClass is not checked; the result is simply
 * cast to T.
 */
package com.renmetix.androidcore.content.article.detailmagazine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class ArticleDetailMagazineViewModelFactory(
        private val navDestinationVariables: NavDestinationVariables,
        private val rootContext: RootContext
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalStateException when the restored context is not an ArticleContext.
        val context = Context.fromParcelable(navDestinationVariables.context, rootContext) as? ArticleContext ?: throw IllegalStateException("Required value was null.")
        return ArticleDetailMagazineViewModel(
                context,
                navDestinationVariables.params?.let { moshiSingleton.adapter<Map<String, Any?>>(rawJsonType).fromJson(it) }) as T
    }
}
