/*
 * Builds the comments view model from navigation variables by restoring the screen's Context and
 * decoding optional JSON parameters into a map.
 */
package com.renmetix.androidcore.content.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class CommentsViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // checkNotNull throws IllegalStateException when the Context cannot be restored, so
        // creation fails instead of passing null on.
        val context = checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext))
        // Params stay null when no JSON string was passed.
        val params = navDestinationVariables.params?.run {
            moshiSingleton.adapter<Map<String, Any>>(rawJsonType).fromJson(this)
        }

        return CommentsViewModel(context, params) as T
    }
}
