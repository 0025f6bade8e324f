/*
 * Suspending extension that opens a filtered collection: it builds a FilteredChannel from the
 * channel context and sources, wraps it, and hands it to handleSelectOnChannel.
 */
package com.renmetix.androidcore.content

import android.view.View
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.models.FilteredChannel

suspend fun ContentNavigation.openFilteredCollectionCoroutine(
    context: ChannelContext,
    sources: List<Source>,
    view: View
) {
    val contextForId = FilteredChannel.create(
        context,
        sources
    )
    // The nav controller comes from the same view that is passed along.
    handleSelectOnChannel(
        contextForId.wrapInContext(),
        view,
        view.findContentNavController()
    )
}
