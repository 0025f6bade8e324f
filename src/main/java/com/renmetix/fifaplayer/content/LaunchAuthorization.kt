/*
 * Launches the app's Chrome tabs authorization grant from a match sections fragment.
 */
package com.renmetix.fifaplayer.content

import com.renmetix.androidcore.getAppComponents

internal suspend fun MatchSectionsFragment.launchAuthorization() {
    // requireContext throws if the fragment is not attached.
    val appComponents = requireContext().getAppComponents()

    appComponents.chromeTabsAuthorizationGrant.launch("https://portal.example")
}
