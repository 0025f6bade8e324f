/*
 * Acts as the ViewModelProvider factory for the basic table screen. It restores the engine
 * `Context` from the navigation variables and decodes the optional JSON params into a map. It then
 * builds a `BasicTableViewModel` with the given table parcelable.
 */
package com.renmetix.androidcore.content.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class BasicTableViewModelFactory(private val navDestinationVariables: NavDestinationVariables,
                                 private val rootContext: RootContext,
                                 private val tableParcelable: BasicTableParcelable): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // decode parameters
        val context = checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext))
        // If no params string was passed, the params are null.
        val params = navDestinationVariables.params?.let {
            moshiSingleton.adapter<Map<String, Any>>(rawJsonType).fromJson(it)
        }

        // `modelClass` is ignored. The unchecked cast always returns a `BasicTableViewModel`,
        // whatever class was requested.
        return BasicTableViewModel(
            context,
            params,
            tableParcelable) as T
    }
}
