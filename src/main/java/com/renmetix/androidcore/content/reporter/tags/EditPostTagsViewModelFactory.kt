/*
 * Builds an EditPostTagsViewModel from navigation destination variables, whatever modelClass is
 * requested. The context is rebuilt from its parcelable form against the root context, and a null
 * result throws IllegalStateException. The optional params JSON string is parsed into a map with
 * the shared Moshi adapter, and a missing string gives null params.
 */
package com.renmetix.androidcore.content.reporter.tags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class EditPostTagsViewModelFactory(
        private val navDestinationVariables: NavDestinationVariables,
        private val rootContext: RootContext
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val ctx = checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext))
        return EditPostTagsViewModel(
                ctx,
                navDestinationVariables.params?.let {
                    moshiSingleton.adapter<Map<String, Any>>(rawJsonType).fromJson(it)
                }
        ) as T
    }
}
