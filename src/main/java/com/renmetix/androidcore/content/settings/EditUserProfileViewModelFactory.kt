/*
 * Creates EditUserProfileViewModel from navigation destination variables. It restores the Context
 * from its parcelled form against rootContext and parses the optional params string into a raw
 * JSON map with the shared Moshi adapter. The requested modelClass is not consulted; the result is
 * cast to T.
 */
package com.renmetix.androidcore.content.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class EditUserProfileViewModelFactory(
    private val title: String?,
    private val initiateFullRefreshIfNeeded: Boolean,
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // checkNotNull throws IllegalStateException if the context cannot be restored from the
        // parcelled form.
        return EditUserProfileViewModel(
            context = checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext)),
            argumentsJSON = navDestinationVariables.params?.let {
                // A null params string skips parsing and passes null arguments.
                moshiSingleton.adapter<Map<String, Any?>>(rawJsonType).fromJson(it)
            },
            title = title,
            initiateFullRefreshIfNeeded = initiateFullRefreshIfNeeded
        ) as T
    }

}
