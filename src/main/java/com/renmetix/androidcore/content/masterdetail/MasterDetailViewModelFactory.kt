/*
 * Builds a MasterDetailViewModel from navigation arguments. It restores the channel context from
 * its parcelable form against the root context and decodes the optional params JSON into a map.
 */
package com.renmetix.androidcore.content.masterdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

@Suppress("UNCHECKED_CAST")
class MasterDetailViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {
    /**
     * Returns a MasterDetailViewModel whatever modelClass asks for. checkNotNull throws
     * IllegalStateException when the restored context is null or not a ChannelContext. params
     * stays null when none were passed.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val context = checkNotNull(
            Context.fromParcelable(
                navDestinationVariables.context,
                rootContext
            ) as? ChannelContext
        )
        val params = navDestinationVariables.params?.let { params ->
            moshiSingleton.adapter<Map<String, Any>>(rawJsonType).fromJson(params)
        }
        return MasterDetailViewModel(context, params) as T
    }
}
