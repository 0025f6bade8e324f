/*
 * Builds a UserProfileViewModel from navigation arguments. The engine context is restored from the
 * parcelled context against the root context, and checkNotNull throws if that gives null. The
 * params JSON is parsed into a map with Moshi. modelClass is never checked, so the result is
 * always a UserProfileViewModel cast to T.
 */
package com.renmetix.androidcore.content.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

@Suppress("UNCHECKED_CAST")
class UserProfileViewModelFactory(private val title: String?,
                                  private val initiateFullRefreshIfNeeded: Boolean,
                                  private val navDestinationVariables: NavDestinationVariables,
                                  private val rootContext: RootContext)
    : ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        val context: Context = checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext))
        // Params stay null when no JSON was passed.
        val params: Map<String, Any?>? = navDestinationVariables.params?.let {
            moshiSingleton.adapter<Any>(rawJsonType).fromJson(it) as Map<String, Any?>?
        }
        return UserProfileViewModel(context, params, title, initiateFullRefreshIfNeeded) as T
    }

}
