/*
 * Reuses profile grid styling and turns on check marks for profiles that are included in the
 * parent.
 */
package com.renmetix.androidcore.grid.messenger.conversations

import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle

class NewGroupParticipantsGridStyle(
    context: ProfilesCollectionContext,
    fixedData: Map<String, Any?>?,
) : ProfileGridStyle(context, fixedData) {
    override val showCheckMarksForProfileIncludedInParent = true
}
