/*
 * Turns navigation arguments into a MagazineViewModel. It rebuilds the context from its parcelable
 * form against the root context, requires that context to be a ChannelContext, and parses the
 * optional JSON params string into a map with Moshi.
 */
package com.renmetix.androidcore.content.magazine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.getMoshiSingleton
import com.renmetix.androidcore.json.getRawJsonType

class MagazineViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A context of any other type casts to null, and checkNotNull then throws.
        val context = checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext) as? ChannelContext)
        // Absent params stay null, and so does a JSON literal null.
        val params: Map<String, Any>? = navDestinationVariables.params?.let { getMoshiSingleton().adapter<Map<String, Any>?>(getRawJsonType()).fromJson(it) }
        // modelClass is not consulted, and the result is always a MagazineViewModel cast to T.
        return MagazineViewModel(context, params) as T
    }
}
