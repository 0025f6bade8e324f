/*
 * Builds a BookmarksViewModel from navigation arguments. It restores the context from its
 * parcelable form, parses the optional params JSON into a map, and passes that map's "style" entry
 * to BookmarksGridStyle.
 */
package com.renmetix.androidcore.content.bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.grid.styling.BookmarksGridStyle
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt

class BookmarksViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalStateException when the restored context is absent or is not a
        // ChannelContext.
        val context = Context.fromParcelable(navDestinationVariables.context, rootContext) as? ChannelContext
            ?: error("Required value was null.")
        val params = navDestinationVariables.params?.let {
            moshiSingleton.adapter<Map<String, Any?>>(rawJsonType).fromJson(it)
        }
        // When params are absent or have no style entry, styleMap stays null.
        val styleMap = params?.valueAt("style")?.cast<Map<String, Any?>>(true)
        val style = BookmarksGridStyle(context, styleMap)
        // The cast is unchecked: a BookmarksViewModel is returned whatever modelClass requests.
        return BookmarksViewModel(context, style) as T
    }
}
