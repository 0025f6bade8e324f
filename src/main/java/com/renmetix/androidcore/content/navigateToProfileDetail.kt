/*
 * Opens the profile detail screen for any engine Context. It bundles that context as the
 * destination's arguments and navigates on the NavController found from the given view.
 */
package com.renmetix.androidcore.content

import android.view.View

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.engine.context.Context

fun ContentNavigation.selectOnProfile(context: Context, onView: View) {
    val contextBundle =
        ContentNavigation.prepareDestinationVariablesBundle(context)
    (findContentNavController(onView)).navigateSafe(
        R.id.to_profileDetailFragment,
        contextBundle
    )
}
