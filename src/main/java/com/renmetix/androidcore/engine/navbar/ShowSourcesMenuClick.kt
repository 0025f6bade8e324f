/*
 * Click handler that shows a popup menu of a channel's sources, anchored at the clicked view. A
 * coroutine loads the sources from the database and adds one menu item per source, using the
 * source's index as the item order. On the main thread, a listener maps the chosen item's order
 * back to its source and opens a collection filtered to that source.
 */
package com.renmetix.androidcore.engine.navbar

import android.widget.PopupMenu
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowSourcesMenuClick(private val context: Context): (android.view.View) -> Unit {

    override fun invoke(v: android.view.View) {
        val popupMenu = PopupMenu(v.context, v)
        // For any context that is not a ChannelContext, nothing happens and no menu is shown.
        val menuChannelContext = context as? ChannelContext
        if(menuChannelContext != null) {
            GlobalScope.launch {
                val sources = menuChannelContext.database.sourceDao().getChannelSources(menuChannelContext.channel.id, menuChannelContext.channel.category)
                // Items get orders 0, 1, 2 in list order. For example, the third source gets order
                // 2, and the listener later uses that as its index.
                sources.forEachIndexed { index, it ->
                    popupMenu.menu.add(0, 0, index, it.localizedTitle(context.localize))
                }

                // Listener setup and show run on Dispatchers.Main because the loading above runs
                // on GlobalScope's default dispatcher.
                withContext(Dispatchers.Main) {
                    popupMenu.setOnMenuItemClickListener {
                        // The bounds check stops an item order outside the list from indexing past
                        // sources.
                        if(it.order < sources.size) {
                            context.contentNavigation.openFilteredCollection(menuChannelContext, listOf(sources[it.order]), v)
                        }
                        return@setOnMenuItemClickListener true
                    }
                    popupMenu.show()
                }
            }
        }
    }

}
