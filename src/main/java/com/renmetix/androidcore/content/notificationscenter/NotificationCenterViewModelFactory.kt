/*
 * Creates a NotificationCenterViewModel from navigation destination variables. It restores the
 * context from its parcelable form and decodes the optional params JSON with the shared Moshi
 * instance.
 */
package com.renmetix.androidcore.content.notificationscenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class NotificationCenterViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // checkNotNull throws IllegalStateException when the context cannot be restored.
        val context: Context = checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext))
        // Null params stay null; otherwise the JSON is parsed and cast to a map.
        val params: Map<String, Any?>? = navDestinationVariables.params?.let { moshiSingleton.adapter<Any>(rawJsonType).fromJson(it) as Map<String, Any?>? }
        return NotificationCenterViewModel(context, params) as T
    }
}
