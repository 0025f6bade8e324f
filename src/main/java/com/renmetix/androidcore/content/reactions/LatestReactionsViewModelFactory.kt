/*
 * Builds LatestReactionsViewModel from navigation arguments. It restores the parcelled context
 * against the root context and parses the optional params string as JSON into a map.
 */
package com.renmetix.androidcore.content.reactions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class LatestReactionsViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the context cannot be restored, creation fails with IllegalStateException instead of
        // producing a view model without one.
        val context = checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext))
        val params =
            navDestinationVariables.params?.let {
                moshiSingleton.adapter<Any>(rawJsonType).fromJson(it) as Map<String, Any?>?
            }
        // Ignores modelClass and always returns this view model type through an unchecked cast.
        return LatestReactionsViewModel(context, params) as T
    }
}
