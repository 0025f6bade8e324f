/*
 * Creates a PluginViewModel from navigation destination variables. It restores the Context from
 * its parcelable form against the root context and decodes the params JSON string into a map. It
 * then builds the WebViewTabStyle from the params' "style" entry.
 */
package com.renmetix.androidcore.content.plugin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.navbar.WebViewTabStyle
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt

class PluginViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalStateException when the context cannot be restored.
        val context: Context = checkNotNull(
            Context.fromParcelable(navDestinationVariables.context, rootContext),
        )
        // When no params string is present, params stays null; otherwise the raw JSON value is
        // treated as a string-keyed map.
        val params = navDestinationVariables.params?.let { (moshiSingleton.adapter<Any>(rawJsonType).fromJson(it) as Map<String, Any?>?) }
        val style = WebViewTabStyle(context, params?.valueAt("style")?.cast<Map<String, Any?>>(true))

        // modelClass is never consulted; the result is a PluginViewModel cast to T.
        return PluginViewModel(context, params, style) as T
    }
}
