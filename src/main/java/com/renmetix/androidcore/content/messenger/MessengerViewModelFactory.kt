/*
 * Creates the messenger view model from navigation data: it restores the engine Context from the
 * parcelled context using the root context, and decodes the optional params string as a raw JSON
 * object into a map using the shared Moshi instance. The requested model class is not consulted; a
 * MessengerViewModel is returned for every request.
 */
package com.renmetix.androidcore.content.messenger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.getMoshiSingleton
import com.renmetix.androidcore.json.getRawJsonType

class MessengerViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext): ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A context that cannot be restored stops creation with an IllegalStateException.
        val context: Context = Context.fromParcelable(navDestinationVariables.context, rootContext)
            ?: error("Required value was null.")
        @Suppress("UNCHECKED_CAST")
        val jsonParams = navDestinationVariables.params?.let {
            getMoshiSingleton().adapter<Map<String, Any?>>(getRawJsonType()).fromJson(it) as Map<String, Any?>?
        }
        val viewModel: ViewModel = MessengerViewModel(context, jsonParams)
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
