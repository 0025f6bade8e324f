/*
 * Creates the EditPostViewModel with a SavedStateHandle supplied by
 * AbstractSavedStateViewModelFactory. It turns the navigation variables' parcelable context into a
 * Context through the root context, and parses their optional JSON params into a map with Moshi.
 */
package com.renmetix.androidcore.content.reporter

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class EditPostViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ) : T {
        val context = checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext))
        // Null params text gives a null map, while JSON that fails to parse makes Moshi throw.
        val params = navDestinationVariables.params?.let {
            moshiSingleton.adapter<Map<String, Any?>>(rawJsonType).fromJson(it)
        }
        // The cast assumes modelClass is EditPostViewModel.
        return EditPostViewModel(context, params, handle) as T
    }
}
