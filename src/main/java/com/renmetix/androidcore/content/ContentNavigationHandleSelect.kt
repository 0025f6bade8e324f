/*
 * Loads the profile behind a selected profile context and opens it with handleSelectOnProfile, or
 * shows an unknown-error alert when neither the local database nor the remote client returns it;
 * any thrown exception comes back as a failed Result.
 */
package com.renmetix.androidcore.content

import android.view.View
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.BasicProfileContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfileContext

internal suspend fun ContentNavigation.handleSelectCatching(context: Context, onView: View) =
    runCatching {
        // A context that is not a BasicProfileContext throws here, and runCatching turns that into
        // a failure.
        val profileContext = (context as BasicProfileContext)
        val uid = profileContext.profile.uid
        // Prefer the locally stored profile, fall back to loading it remotely
        val profile = database.profileDao().getProfileById(uid)
            ?: rootContext.platform.profilesClient.loadProfileByUid(uid)
        if (profile != null) {
            val newContext = ProfileContext(
                profile,
                context.parent ?: context.root
            )
            handleSelectOnProfile(newContext, onView)
        } else {
            context.alerts.show(
                AlertParams.Factory.unknownError(context.localize)
            )
        }
    }
