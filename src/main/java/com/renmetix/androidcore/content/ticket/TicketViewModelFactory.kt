/*
 * Builds a TicketViewModel from navigation arguments. It restores the context from its parcelable
 * form with the root context and throws unless the result is a ChannelContext. The optional params
 * JSON string is parsed into a raw map with the shared Moshi instance.
 */
package com.renmetix.androidcore.content.ticket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class TicketViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val context = Context.fromParcelable(navDestinationVariables.context, rootContext) as? ChannelContext
            ?: throw IllegalStateException("Required value was null.")
        // No params string gives a null map, which the view model treats as no style, no QR text.
        val params: Map<String, Any>? = navDestinationVariables.params?.let {
            moshiSingleton.adapter<Map<String, Any>>(rawJsonType).fromJson(it)
        }
        // The result is cast to the requested type without checking modelClass.
        return TicketViewModel(context, params) as T
    }
}
