/*
 * Supplies the participant-picker view model. It restores the context from the navigation
 * variables and requires it to be a profiles collection. It parses the optional JSON params into a
 * map with Moshi, marks the context to hide the tab bar, and returns the view model regardless of
 * which class was requested.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class AddGroupConversationParticipantsViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A context of any other type, or a null one, ends in IllegalStateException.
        val collectionContext = (Context.fromParcelable(
            navDestinationVariables.context, rootContext
        ) as? ProfilesCollectionContext)
            ?: throw IllegalStateException("Required value was null.".toString())
        // When there is no params string, params stays null.
        val params = navDestinationVariables.params?.let {
            moshiSingleton.adapter<Map<String, Any>>(rawJsonType)
                .fromJson(it) as Map<String, Any>?
        }

        // The flag is set on the context before the view model that receives it is built.
        collectionContext.rendererShouldHideTabBar = true

        return AddGroupConversationParticipantsViewModel(collectionContext, params) as T
    }
}
