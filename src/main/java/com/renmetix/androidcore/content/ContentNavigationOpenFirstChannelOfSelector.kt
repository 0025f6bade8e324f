/*
 * Opens the first channel of the selector with the given id, built against the root context;
 * nothing happens when create or first returns null.
 */
package com.renmetix.androidcore.content

import android.view.View
import com.renmetix.androidcore.engine.context.ChannelContextSelector
import com.renmetix.androidcore.engine.context.Context

internal suspend fun ContentNavigation.openFirstChannelOfSelector(
    selectorId: String,
    context: Context,
    onView: View
) {
    ChannelContextSelector.create(
        selectorId,
        context.root
    )?.run {
        first()?.run {
            handleSelectOnChannel(this, onView, null)
        }
    }
}
