/*
 * Builds MediaViewerViewModel from navigation variables. It restores the Context from its
 * parcelable form against the root context, and checkNotNull throws IllegalStateException if that
 * yields null. It parses the optional params JSON string into an untyped map with the shared Moshi
 * adapter, then casts the result to the requested T.
 */
package com.renmetix.androidcore.content.mediaviewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class MediaViewerViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MediaViewerViewModel(
            checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext)),
            navDestinationVariables.params?.let {
                // A null params string gives a null map without parsing; otherwise the JSON text
                // is read as raw nested maps and lists.
                moshiSingleton.adapter<Map<String, Any>>(rawJsonType)
                    .fromJson(it)
            }
        ) as T
    }
}
