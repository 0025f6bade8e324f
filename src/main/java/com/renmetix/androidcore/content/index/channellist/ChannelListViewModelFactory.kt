/*
 * Supplies ChannelListViewModel instances from navigation destination variables. The context is
 * restored from its parcelable form against the root context, and the optional params JSON string
 * is parsed into a map with the shared Moshi adapter.
 */
package com.renmetix.androidcore.content.index.channellist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class ChannelListViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {

    /**
     * checkNotNull throws when the context cannot be restored. The unchecked cast returns this
     * view model whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChannelListViewModel(
            checkNotNull(
                Context.fromParcelable(
                    navDestinationVariables.context,
                    rootContext
                )
            ),
        navDestinationVariables.params?.let {
            // Null params become null, so every flag in the view model falls back to false.
            moshiSingleton.adapter<Map<String, Any?>>(rawJsonType)
                    .fromJson(it)
        }
    ) as T
}
