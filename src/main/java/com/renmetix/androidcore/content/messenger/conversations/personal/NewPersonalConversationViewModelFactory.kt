/*
 * Builds NewPersonalConversationViewModel from navigation destination variables. It restores the
 * parcelled context against the root context and requires a ProfilesCollectionContext; any other
 * result, or null, makes checkNotNull throw IllegalStateException. Optional params arrive as JSON
 * text and are parsed with Moshi into a map.
 */
package com.renmetix.androidcore.content.messenger.conversations.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class NewPersonalConversationViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) :
    ViewModelProvider.Factory {
    /**
     * The unchecked cast is needed because this factory returns the same view model type whatever
     * modelClass is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        NewPersonalConversationViewModel(
            checkNotNull(
                Context.fromParcelable(navDestinationVariables.context, rootContext) as? ProfilesCollectionContext
            ),
            navDestinationVariables.params?.run {
                // If the params text is null, the view model gets null params; otherwise
                // fromJson's result, which may also be null, is passed on as the map.
                moshiSingleton.adapter<Map<String, Any>>(rawJsonType).fromJson(this) as Map<String, Any>?
            }
        ) as T
}
