/*
 * Creates IndexViewModel from navigation arguments: the parcelled context is restored against the
 * root context, throwing IllegalStateException if that yields null, and optional params JSON is
 * parsed by Moshi into a raw map. The requested class is unchecked; the result is cast to T.
 */
package com.renmetix.androidcore.content.index

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class IndexViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IndexViewModel(
            navDestinationVariables.let {
                checkNotNull(Context.fromParcelable(it.context, rootContext))
            },
            navDestinationVariables.params?.let {
                moshiSingleton.adapter<Map<String, Any>>(rawJsonType).fromJson(
                    it
                )
            }
        ) as T
    }
}
