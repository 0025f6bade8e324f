/*
 * Builds the ConversationViewModel with a saved-state handle. It resolves the conversation context
 * from the navigation variables against the root context and decodes the optional JSON params into
 * a map.
 */
package com.renmetix.androidcore.content.messenger.conversations

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class ConversationViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultState: Bundle?,
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : AbstractSavedStateViewModelFactory(owner, defaultState) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Find context
        val context =
            Context.fromParcelable(
                navDestinationVariables.context,
                rootContext
            ) as? ConversationContext ?: throw IllegalStateException("Required value was null.")

        // Extract params as JSON to use in the content
        val params: Map<String, Any>? =
            navDestinationVariables.params?.let {
                // When the navigation variables carry no params, params stays null and no decoding
                // happens.
                moshiSingleton.adapter<Map<String, Any>>(rawJsonType).fromJson(it)
            }

        // Unchecked cast: whatever model class is requested, a ConversationViewModel is returned.
        return ConversationViewModel(context, params, handle) as T
    }
}
