/*
 * Rebuilds the engine context from the navigation variables, decodes the optional JSON params into
 * a map, and builds the group-creation view model from them.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.getMoshiSingleton
import com.renmetix.androidcore.json.getRawJsonType

class NewGroupConversationViewModelFactory(
        private val navDestinationVariables : NavDestinationVariables,
        private val rootContext : RootContext) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws if the context cannot be rebuilt or is not a ProfilesCollectionContext.
        val context = requireNotNull(Context.fromParcelable(navDestinationVariables.context,
                rootContext) as? ProfilesCollectionContext)
        // Params stay null when absent, and also when the JSON is the literal null.
        val params = navDestinationVariables.params?.let {
            getMoshiSingleton().adapter<Map<String, Any>>(getRawJsonType()).fromJson(it)
        }
        context.rendererShouldHideTabBar = true
        // modelClass is never consulted, so this factory fits only requests for
        // NewGroupConversationViewModel.
        @Suppress("UNCHECKED_CAST")
        return NewGroupConversationViewModel(context, params) as T
    }
}
