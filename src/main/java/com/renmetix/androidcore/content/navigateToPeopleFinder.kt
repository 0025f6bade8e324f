/*
 * Opens the people finder screen for a profiles collection: flags the context so the tab bar is
 * hidden, builds the destination bundle, then navigates using the content controller found from
 * the view.
 */
package com.renmetix.androidcore.content

import android.view.View

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext

/**
 * Unlike the channel openers, no context params are passed, so the bundle comes from the context
 * alone, and the controller is looked up from onView.
 */
fun openProfilesCollection(context: ProfilesCollectionContext, onView: View) {
    // Force hide tab bar
    context.rendererShouldHideTabBar = true

    // Bundle
    val bundle = ContentNavigation.prepareDestinationVariablesBundle(
        context = context
    )

    // Nav
    findContentNavController(onView).navigateSafe(R.id.to_peopleFinderFragment, bundle)
}
