package com.renmetix.androidcore.content.agenda

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

/**
 * Creates disposable instances of [AgendaItemsListViewModel] and injects contextual state into them.
 *
 * @property navDestinationVariables Receives parameters for navigating to this screen.
 * @property rootContext The root context for the app.
 *
 * @see AgendaItemsListViewModel
 */
class AgendaItemsListViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: RootContext
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and this factory always builds an AgendaItemsListViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the parcel does not yield a ChannelContext, as? gives null and checkNotNull throws
        // IllegalStateException.
        val channelContext =
            checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext) as? ChannelContext)

        // Absent params give a null map, so the view model falls back to its defaults.
        @Suppress("UNCHECKED_CAST")
        val overrideParams =
            navDestinationVariables.params?.let { moshiSingleton.adapter<Any>(rawJsonType).fromJson(it) } as Map<String, Any?>?

        @Suppress("UNCHECKED_CAST")
        return AgendaItemsListViewModel(channelContext, overrideParams) as T
    }
}
