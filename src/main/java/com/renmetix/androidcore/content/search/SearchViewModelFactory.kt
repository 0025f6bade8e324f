/*
 * Builds a SearchViewModel from navigation arguments by rebuilding the parcelable context against
 * the root context and parsing the optional JSON params into a map with Moshi.
 */
package com.renmetix.androidcore.content.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.getMoshiSingleton
import com.renmetix.androidcore.json.getRawJsonType

class SearchViewModelFactory(private val navDestinationVariables: NavDestinationVariables,
                             private val rootContext: RootContext): ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the result is cast without a check. A context that cannot be
     * rebuilt throws, and null params give a null map.
     */
    override fun <T : ViewModel> create(modelClass: java.lang.Class<T>) =
        SearchViewModel(
            Context.fromParcelable(navDestinationVariables.context, rootContext)
                ?: error("Required value was null."),
            navDestinationVariables.params?.let { getMoshiSingleton().adapter<Any>(getRawJsonType()).fromJson(it) } as Map<String, Any?>?) as T
}
