/*
 * Builds SettingsViewModel instances for ViewModelProvider by restoring the engine context from
 * the parcelled navigation variables against the root context and parsing the optional JSON params
 * string into a map.
 */
package com.renmetix.androidcore.content.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class SettingsViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalStateException when the parcelled context cannot be restored.
        val context = checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext))

        return SettingsViewModel(
            context,
            navDestinationVariables.params?.let {
                // Null params give a null map, and the view model then uses the "main" settings
                // config.
                moshiSingleton.adapter<Map<String, Any?>>(rawJsonType).fromJson(it)
            }
        ) as T
    }
}
