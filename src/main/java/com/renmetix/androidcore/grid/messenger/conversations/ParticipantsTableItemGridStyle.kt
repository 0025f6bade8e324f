/*
 * Lays out conversation participant profiles as rows that support swipe actions. The scroll
 * indicator and section overrides read private flags that start false, so both report off unless
 * those flags are changed.
 */
package com.renmetix.androidcore.grid.messenger.conversations

import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle

class ParticipantsTableItemGridStyle(
    context: ProfilesCollectionContext,
    fixedData: Map<String, Any?>?,
) : ProfileGridStyle(context, fixedData) {

    private var scrollIndicatorShown = false
    override val showScrollIndicator: Boolean
        get() = scrollIndicatorShown

    private var sectionsShown = false
    override val showSections: Boolean
        get() = sectionsShown

    override val layoutType = GridLayoutType.ROWS
    override val supportsSwipeAction = true
}
