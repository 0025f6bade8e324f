/*
 * Builds a PeopleFinderViewModel from a destination's parcelled context and optional JSON
 * parameters. Whatever class is requested, create returns a PeopleFinderViewModel cast to T. The
 * context must resolve to a ProfilesCollectionContext or creation fails.
 */
package com.renmetix.androidcore.content.peoplefinder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class PeopleFinderViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The safe cast turns a context of any other type into null, which then throws
        // IllegalStateException.
        val context = Context.fromParcelable(
            navDestinationVariables.context, rootContext
        ) as? ProfilesCollectionContext
            ?: throw IllegalStateException("Required value was null.")
        // No params string gives null params; otherwise Moshi parses it as raw JSON, and a
        // non-object result such as a JSON array fails the Map cast with ClassCastException.
        @Suppress("UNCHECKED_CAST") val params = when(val json = navDestinationVariables.params) {
            null -> null
            else -> moshiSingleton.adapter<Any>(rawJsonType).fromJson(
                json
            ) as Map<String, Any?>?
        }
        // modelClass is not consulted.
        @Suppress("UNCHECKED_CAST") return PeopleFinderViewModel(
            context, params
        ) as T
    }
}
