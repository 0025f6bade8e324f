/*
 * Builds an ArticleLikesViewModel from navigation arguments. create rebuilds the Context from the
 * parcel against the root context and throws IllegalStateException unless the result is an
 * ArticleContext. The params JSON, when present, is parsed into a map with the shared Moshi
 * adapter.
 */
package com.renmetix.androidcore.content.likes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class ArticleLikesViewModelFactory(
        private val navDestinationVariables: NavDestinationVariables,
        private val rootContext: RootContext
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val context = Context.fromParcelable(navDestinationVariables.context, rootContext)
                .let { it as? ArticleContext }
                ?: throw IllegalStateException(
                        "Required value was null."
                )
        
        return ArticleLikesViewModel(
                context,
                navDestinationVariables.params
                        ?.let {
                            // Absent params give a null map, so the view model's style is built
                            // with a null style map.
                            moshiSingleton.adapter<Any>(rawJsonType)
                                    .fromJson(it) as Map<String, Any>?
                        }
        ) as T
    }
}
