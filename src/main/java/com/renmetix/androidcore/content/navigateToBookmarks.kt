/*
 * Navigates the content NavController found from the given view to the bookmarks screen, passing
 * the caller's bundle unchanged.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.View

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe

fun ContentNavigation.openBookmarksView(view: View, bundle: Bundle) {
    findContentNavController(view).navigateSafe(R.id.to_bookmarksFragment, bundle)
}
